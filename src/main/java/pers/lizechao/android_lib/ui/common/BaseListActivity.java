/*
 * Page numbers start at 1, and the page field moves forward only when a response succeeds. A
 * failed loadMore therefore retries the same next page. Subclasses implement the ListPageObserver
 * callbacks and supply the request source.
 */
package pers.lizechao.android_lib.ui.common;

import androidx.databinding.ViewDataBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import pers.lizechao.android_lib.ui.manager.paging.ListPageObserver;
import pers.lizechao.android_lib.ui.manager.paging.PageNumberRequest;

/**
 * 分页列表页：initExtraView 时刷新第一页，loadMore 取下一页，结果交给 ListPageObserver 的回调。
 */
public abstract class BaseListActivity<T extends ViewDataBinding, LD> extends BaseActivity<T> implements ListPageObserver<LD> {
    protected int pageSize = 20;
    /**
     * The last page loaded successfully. It is 0 until the first refresh succeeds, so a loadMore
     * before that asks for page 1.
     */
    private int page;
    private Disposable request;

    protected abstract PageNumberRequest<LD> getPageNumberRequest();

    @Override
    protected void initExtraView() {
        super.initExtraView();
        // Runs during onCreate, so the first request starts before the page is shown.
        refresh();
    }

    public void refresh() {
        request(1, true);
    }

    public void loadMore() {
        request(page + 1, false);
    }

    /** 新请求取消未完成的旧请求；返回条数不足一页即没有更多。 */
    private void request(int target, boolean refresh) {
        if (request != null) request.dispose();
        request = getPageNumberRequest().request(target, pageSize, refresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    page = target;
                    // Example with pageSize 20: 20 items reports more, and 7 reports none. A last
                    // page of exactly 20 still reports more, and the next load returns fewer.
                    boolean hasMore = list.size() >= pageSize;
                    if (refresh) onRefreshSucceed(list, hasMore);
                    else onLoadMoreSucceed(list, hasMore);
                }, e -> {
                    if (refresh) onRefreshError(e);
                    else onLoadMoreError(e);
                });
        // Also added to the page's composite, so destroying the page cancels it.
        addDisposable(request);
    }
}
