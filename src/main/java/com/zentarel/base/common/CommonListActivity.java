/*
 * Base list screen that pages through a network request. It fixes the page size at 50 and gives
 * the paging manager a request factory. For each page, that factory takes the subclass's Single
 * and rewrites its base parameters to carry page and size, then hands back the same Single.
 * Subclasses supply getRequestSingle and may override getMoreRequestSingle for load-more.
 */
package com.zentarel.base.common;

import androidx.databinding.ViewDataBinding;

import io.reactivex.Single;

import java.util.List;

import pers.lizechao.android_lib.net.api.ApiRequestCreater;
import pers.lizechao.android_lib.net.params.FormParams;
import pers.lizechao.android_lib.ui.common.BaseListActivity;
import pers.lizechao.android_lib.ui.manager.paging.PageNumberRequest;

public abstract class CommonListActivity<T extends ViewDataBinding, LD> extends BaseListActivity<T, LD> {

    /**
     * 设置每页大小为50
     */
    @Override
    protected void initExtraView() {
        // Set before super.initExtraView runs, so any setup there that reads pageSize already sees
        // 50.
        pageSize = 50;
        super.initExtraView();
    }

    @Override
    protected PageNumberRequest<LD> getPageNumberRequest() {
        // A refresh uses getRequestSingle and a load-more getMoreRequestSingle; both get page and
        // size injected.
        return (page, size, refresh) -> injectPageParams(refresh ? getRequestSingle() : getMoreRequestSingle(), page, size);
    }

    /**
     * 上拉加载更多时调用的请求
     */
    protected Single<List<LD>> getMoreRequestSingle() {
        // By default, load-more reuses the refresh request; the injected page number is what tells
        // the two calls apart.
        return getRequestSingle();
    }

    /**
     * 在参数中注入页数、页大小参数
     *
     * @param requestSingle 单例网络请求
     * @param page          页数
     * @param size          页大小
     * @return 修改过后的单例网络请求
     */
    private Single<List<LD>> injectPageParams(Single<List<LD>> requestSingle, int page, int size) {
        // The cast throws ClassCastException unless the request methods return an
        // ApiRequestCreater.ApiSingle. Its request is edited in place: the base params are rebuilt
        // from a copy with size and page merged in as strings. For example, page 2 and size 50 add
        // "size"="50" and "page"="2".
        ApiRequestCreater.ApiSingle apiSingle = (ApiRequestCreater.ApiSingle) requestSingle;
        //将静态参数对象改造为新建参数对象，主要更新分页参数，保持其他的不变，再注入网络请求
        apiSingle.getApiRequest()
                .setBaseParams(apiSingle.getApiRequest().getBaseParams().newBuilder()
                .putParams(new FormParams.Builder().put("size", size + "").put("page", page + "").build()).build());
        // Returns the same Single it was given, so the change is only visible in the request
        // object it carries.
        return requestSingle;
    }

    /**
     * 获取页数请求单例
     *
     * @return 网络请求单例
     */
    protected abstract Single<List<LD>> getRequestSingle();

}
