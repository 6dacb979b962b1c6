/*
 * Receives call data sent as Android broadcasts and dispatches it to the listener through
 * ThreadReceiver's scheduling. The action and optional permission come from a BroadcastMsg
 * annotation on T. Construction with a Context registers a receiver for that action, and
 * unregister must be called with a Context to remove it. The receiver reads the sender's pid and
 * uid as string extras and the call data as a Bundle under DATA_TAG.
 */
package pers.lizechao.android_lib.support.protocol.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import io.reactivex.Scheduler;

import pers.lizechao.android_lib.support.protocol.base.Stub;
import pers.lizechao.android_lib.support.protocol.base.ThreadReceiver;

/**
 * 通过广播来进行通信的 代理对象
 */

public class BroadcastStubReceiver<T> extends ThreadReceiver<T> {

    private BroadcastReceiver receiver;

    private String actionName;

    private String permissionName;

    public BroadcastStubReceiver(Context context, Class<T> clazz) {
        super(clazz);
        init(context, clazz);
    }

    public BroadcastStubReceiver(Context context, Class<T> clazz, T listener) {
        super(clazz, listener);
        init(context, clazz);
    }

    /**
     * 不注册广播的构造函数
     *
     * @param listener  对象
     * @param scheduler 调度器
     */
    public BroadcastStubReceiver(Class<T> clazz, T listener, Scheduler scheduler) {
        super(clazz, listener, scheduler);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param clazz   广播类接口对象
     */
    private void init(Context context, Class<T> clazz) {
        BroadcastMsg annotation = clazz.getAnnotation(BroadcastMsg.class);
        if (annotation != null) {
            actionName = annotation.action();

            permissionName = annotation.permission();
            // An empty permission becomes null, which registers without requiring any permission
            // from senders.
            if (TextUtils.isEmpty(permissionName)) {
                permissionName = null;
            }
        }

        initReceiver(context);
    }

    private void initReceiver(Context context) {
        // Without a BroadcastMsg annotation there is no action, so nothing is registered.
        if (actionName == null) {
            return;
        }

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 来自本进程或 UID 不匹配的广播，不做数据通知
                String pid = intent.getStringExtra(BroadcastConstant.PROCESS_ID_TAG);
                String uid = intent.getStringExtra(BroadcastConstant.USER_ID_TAG);
                // Ids are compared as strings: with own pid 1234, an intent carrying "1234" is
                // skipped. A missing uid extra never matches, so such intents are skipped too.
                if (ObjectsCompat.equals(String.valueOf(Process.myPid()), pid)) {
                    return;
                }

                if (!ObjectsCompat.equals(String.valueOf(Process.myUid()), uid)) {
                    return;
                }

                Bundle bundle = intent.getBundleExtra(BroadcastConstant.DATA_TAG);
                // The Bundle is rebuilt into StubData and routed through ThreadReceiver, so the
                // listener runs on the configured scheduler.
                callBackStubData(new Stub.StubData(bundle));
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(actionName);
        // Registered as not exported, so only broadcasts from this app's own uid reach it.
        // (androidx.core here is 1.5, before ContextCompat.registerReceiver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A null Handler makes onReceive run on the main thread.
            context.registerReceiver(receiver, intentFilter, permissionName, null, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter, permissionName, null);
        }
    }

    /**
     * 反注册这个广播
     */
    public void unregister(Context context) {
        // The receiver is only set when registration happened, and cleared once unregistered.
        if (null != receiver) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

}
