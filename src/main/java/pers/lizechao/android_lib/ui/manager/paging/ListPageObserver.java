package pers.lizechao.android_lib.ui.manager.paging;

import java.util.List;

/**
 * Receives paged results, keeping refresh and load-more outcomes in separate callbacks.
 */
public interface ListPageObserver<T> {


    /**
     * 刷新的数据成功回调
     *
     * @param list 回调的数据
     * @param hasMore 是否还有更多的分页
     */
    void onRefreshSucceed(List<T> list, boolean hasMore);

    /**
     * 刷新失败的回调
     *
     * @param e 错误
     */
    void onRefreshError(Throwable e);

    /**
     * 加载更多的数据成功回调
     *
     * @param list    回调的数据
     * @param hasMore 是否还有更多的分页
     */
    void onLoadMoreSucceed(List<T> list, boolean hasMore);

    /**
     * 加载更多失败的回调 可适用于滑动到底部的的更多
     *
     * @param e 错误
     */
    void onLoadMoreError(Throwable e);
}
