package pers.lizechao.android_lib.support.protocol.broadcast;

/**
 * 广播代理对象常量
 */

public class BroadcastConstant {
    // 存储数据在intent中的 tag
    final static String DATA_TAG = "stubData";
    // 发送进程id
    final static String PROCESS_ID_TAG = "ProcessId_TAG";
    // 发送进程用户id
    final static String USER_ID_TAG = "UID_TAG";
}
