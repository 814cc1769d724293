/*
 * View contract for paged lists: receives lists of M from refresh or load-more, plus completion
 * callbacks.
 */
package com.quamevex.shop.improve.base;

import java.util.List;

public interface BaseListView<Presenter extends BaseListPresenter,M> extends BaseView<Presenter>{

    void onRefreshSuccess(List<M> ts);
    void onLoadMoreSuccess(List<M> ts);
    void onComplete();
    void showMoreMore();
}
