package pers.lizechao.android_lib.ui.manager.paging;

import io.reactivex.Single;

import java.util.List;

/**
 * Supplies one page of data; refresh says whether the call restarts the list or appends to it.
 */
public interface PageNumberRequest<T> {

    /**
     * 请求数据
     *
     * @param page     当前页
     * @param pageSize 页大小
     * @param refresh  是否是刷新
     * @return single
     */
    Single<List<T>> request(int page, int pageSize, boolean refresh);
}
