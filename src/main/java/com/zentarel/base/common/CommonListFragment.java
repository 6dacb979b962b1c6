/*
 * Fragment version of the paged list base. It sets a page size of 50 before the base view setup
 * runs. It then builds each page's request by taking the subclass's Single and writing page and
 * size into its base parameters. Unlike the activity version, injectPageParams is protected here,
 * so subclasses can change how page data is added.
 */
package com.zentarel.base.common;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.reactivex.Single;

import java.util.List;

import pers.lizechao.android_lib.net.api.ApiRequestCreater;
import pers.lizechao.android_lib.net.params.FormParams;
import pers.lizechao.android_lib.ui.common.BaseListFragment;
import pers.lizechao.android_lib.ui.manager.paging.PageNumberRequest;

public abstract class CommonListFragment<T extends ViewDataBinding, LD> extends BaseListFragment<T, LD> {

    @Override
    protected void initExtraView(View view) {
        // Assigned before super.initExtraView(view), so anything the base setup reads from
        // pageSize is already 50.
        pageSize = 50;
        super.initExtraView(view);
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
        // Load-more uses the refresh request unless a subclass overrides this; both paths then go
        // through injectPageParams.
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
    protected Single<List<LD>> injectPageParams(Single<List<LD>> requestSingle, int page, int size) {
        // Only an ApiRequestCreater.ApiSingle is accepted; any other Single throws
        // ClassCastException here. The request's base params are replaced by a rebuilt copy with
        // "size" and "page" added as strings. For example, page 3 and size 50 give "page"="3" and
        // "size"="50".
        ApiRequestCreater.ApiSingle apiSingle = (ApiRequestCreater.ApiSingle) requestSingle;
        //将静态参数对象改造为新建参数对象，主要更新分页参数，保持其他的不变，再注入网络请求
        apiSingle.getApiRequest()
                .setBaseParams(apiSingle.getApiRequest().getBaseParams().newBuilder()
                .putParams(new FormParams.Builder().put("size", size + "").put("page", page + "").build()).build());
        // The same instance is returned; the page data lives in its mutated request, not in a new
        // Single.
        return requestSingle;
    }

    /**
     * 获取页数请求单例
     *
     * @return 网络请求单例
     */
    protected abstract Single<List<LD>> getRequestSingle();


}
