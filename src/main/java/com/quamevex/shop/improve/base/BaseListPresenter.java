/*
 * Presenter contract for paged lists, adding pull-to-refresh and load-more triggers.
 */
package com.quamevex.shop.improve.base;

public interface BaseListPresenter extends BasePresenter{
    /**
     * 下拉刷新
     */
    void onRefreshing();

    /**
     * 加载更多
     */
    void onLoadMore();
}
