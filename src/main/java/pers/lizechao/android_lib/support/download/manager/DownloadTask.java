/*
 * Each task keeps its TaskMsg in static Storage and rewrites it in every setter, so a uuid from
 * create can be turned back into a task after a restart. startDownload queues one OkHttp call,
 * resuming with a Range header when part of the file exists, and the OkHttp thread streams the
 * bytes to the file. Every event reaches the registered callbacks through the main looper, and the
 * last event of a run is kept in end and replayed to listeners that come later. While a call is
 * live the task sits in running, so getByUuid hands out that same object.
 */
package pers.lizechao.android_lib.support.download.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import pers.lizechao.android_lib.net.okhttp.OkHttpInstance;
import pers.lizechao.android_lib.storage.db.Storage;
import pers.lizechao.android_lib.support.download.comm.DownLoadConfig;
import pers.lizechao.android_lib.support.download.comm.TaskMsg;

/**
 * 下载任务：经 OkHttp 下载到目标文件，任务信息按 uuid 存入 Storage，重启后可由 getByUuid 找回
 */
public class DownloadTask {
    /**
     * Storage key prefix; the full key is KEY followed by the uuid.
     */
    private static final String KEY = "download_task_";
    // 正在下载的任务，使 getByUuid 取回同一对象
    private static final Map<String, DownloadTask> running = new HashMap<>();

    private final TaskMsg msg;
    /**
     * Copy-on-write, so listeners can be added or removed on one thread while post iterates on the
     * main thread.
     */
    private final List<DownloadMsgCallBack> callBacks = new CopyOnWriteArrayList<>();
    /**
     * Non-null while a download runs; volatile because the OkHttp thread clears it.
     */
    private volatile Call call;
    // 已结束（完成或停止）的事件，在主线程记下，结束后注册的回调也会收到
    private Event end;

    private DownloadTask(TaskMsg msg) {
        this.msg = msg;
    }

    /**
     * Saved at once, so getByUuid already knows the new uuid.
     */
    public static DownloadTask create() {
        TaskMsg msg = new TaskMsg();
        msg.uuid = UUID.randomUUID().toString();
        DownloadTask task = new DownloadTask(msg);
        task.save();
        return task;
    }

    /**
     * @return 未知的 uuid 返回 null
     */
    public static synchronized DownloadTask getByUuid(String uuid) {
        if (uuid == null) {
            return null;
        }
        // A live task is returned as the same object, so its callbacks and call are shared.
        // Otherwise every call builds a new, idle object from storage.
        DownloadTask task = running.get(uuid);
        if (task != null) {
            return task;
        }
        TaskMsg msg = Storage.getStaticInstance().load(TaskMsg.class, KEY + uuid);
        return msg == null ? null : new DownloadTask(msg);
    }

    private void save() {
        Storage.getStaticInstance().store(msg, KEY + msg.uuid);
    }

    public TaskMsg getDownLoadMsg() {
        return msg;
    }

    public String getUrl() {
        return msg.url;
    }

    /**
     * Each setter writes the whole TaskMsg back, so the change survives a restart.
     */
    public void setUrl(String url) {
        msg.url = url;
        save();
    }

    public void setTargetFilePath(String path) {
        msg.targetFilePath = path;
        save();
    }

    public void setConfig(DownLoadConfig config) {
        msg.config = config;
        save();
    }

    public File getDownloadFile() {
        return new File(msg.targetFilePath);
    }

    public boolean isDownLoading() {
        return call != null;
    }

    /**
     * Both the saved flag and the file are needed; a file deleted from outside makes this false.
     */
    public boolean checkDownLoadFinish() {
        return msg.finish && getDownloadFile().exists();
    }

    public void deleteDownLoad() {
        // Cancelling makes OkHttp report onFailure, which runs stop and posts onStop; the stored
        // entry is removed after that.
        if (call != null) {
            call.cancel();
            setCall(null);
        }
        if (msg.targetFilePath != null) {
            getDownloadFile().delete();
        }
        Storage.getStaticInstance().store(null, KEY + msg.uuid);
    }

    /**
     * The field is set before the map changes. The map is guarded by the class lock, which
     * getByUuid shares.
     */
    private void setCall(Call call) {
        this.call = call;
        synchronized (DownloadTask.class) {
            if (call == null) {
                running.remove(msg.uuid);
            } else {
                running.put(msg.uuid, this);
            }
        }
    }

    /**
     * 回调在主线程执行，owner 销毁时自动移除
     */
    public void registerMsgCallBack(LifecycleOwner owner, DownloadMsgCallBack callBack) {
        callBacks.add(callBack);
        // end is written on the main thread, so this read is reliable when registering happens
        // there. The replay is always posted and never run inline.
        Event ended = end;
        if (ended != null) {
            new Handler(Looper.getMainLooper()).post(() -> ended.on(callBack));
        }
        // The cast picks the LifecycleEventObserver form of the lambda. On ON_DESTROY the callback
        // is removed, but only from this task object.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                callBacks.remove(callBack);
            }
        });
    }

    public void startDownload(Context context) {
        // A second start while a call is running does nothing.
        if (call != null) {
            return;
        }
        // Cleared so that the result of an earlier run is not replayed to new listeners.
        end = null;
        DownLoadConfig config = msg.config != null ? msg.config : new DownLoadConfig(false, true);
        if (config.onlyWifi) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // No active network also counts as not Wi-Fi. The stop is posted as the run's final
            // event, and no call is made.
            if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
                post(c -> c.onStop(new IOException("not wifi")), true);
                return;
            }
        }
        File file = getDownloadFile();
        // Resume offset: 4096 bytes already on disk give "Range: bytes=4096-". A finished task or
        // one without breakPoint starts at 0.
        long done = config.breakPoint && !msg.finish && file.exists() ? file.length() : 0;
        // Cleared only in memory; it is saved again when the run finishes.
        msg.finish = false;
        Request.Builder builder = new Request.Builder().url(msg.url);
        if (done > 0) {
            builder.header("Range", "bytes=" + done + "-");
        }
        // Set before onStart is posted and before enqueue, so isDownLoading is already true when
        // startDownload returns.
        setCall(OkHttpInstance.getClient().newCall(builder.build()));
        post(c -> c.onStart(msg), false);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                stop(e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx answer goes through the catch to stop.
                        throw new IOException("HTTP " + response.code());
                    }
                    // 服务端不支持 Range 时（200）从头写
                    boolean append = response.code() == HttpURLConnection.HTTP_PARTIAL;
                    // loaded starts at the resume offset only for a 206, so progress counts the
                    // whole file.
                    long loaded = append ? done : 0;
                    // With done 4096 and contentLength 12288, total is 16384; after one 8192-byte
                    // read, loaded is 12288 and progress is 75. An unknown length (-1) on a fresh
                    // download makes total -1, so progress stays 0.
                    long total = body.contentLength() + loaded;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            loaded += n;
                            int progress = total > 0 ? (int) (loaded * 100 / total) : 0;
                            // Posts only when the whole percentage changes, which keeps progress
                            // events to about one per percent.
                            if (progress != last) {
                                last = progress;
                                post(cb -> cb.onProgress(progress), false);
                            }
                        }
                    }
                    // Order: save the finish flag, leave running, then post onFinish as the final
                    // event.
                    msg.finish = true;
                    save();
                    setCall(null);
                    post(cb -> cb.onFinish(file), true);
                } catch (IOException e) {
                    stop(e);
                }
            }
        });
    }

    /**
     * Common ending for network failure, cancel and write errors; onStop becomes the recorded
     * final event.
     */
    private void stop(Throwable e) {
        setCall(null);
        post(c -> c.onStop(e), true);
    }

    /**
     * One callback action, kept as an object so a final event can be replayed.
     */
    private interface Event {
        void on(DownloadMsgCallBack callBack);
    }

    /**
     * last marks a final event, which is stored in end on the main thread just before it is
     * dispatched.
     */
    private void post(Event event, boolean last) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (last) {
                end = event;
            }
            for (DownloadMsgCallBack callBack : callBacks) {
                event.on(callBack);
            }
        });
    }
}
