package com.quamevex.shop.mao.frame.template.list;

import com.quamevex.shop.mao.frame.MyBaseView;

import java.util.List;

/*
* 数据列表视图对象
* */
public interface IDataListView<T> extends MyBaseView {

    /**
     * refreshLayout加载完成
     */
    void refreshAndLoadMoreHide();

    //设置列表数据
    void setListData(List<T> dataList, boolean isLoadMore);

    //显示加载Loading
    void loadShow();

    //显示加载错误
    void loadError();

    //显示无更多数据
    void loadNoMore();

    //隐藏视图
    void loadMoreHide();

    //是否可上拉加更多
    void setCanLoadMore(boolean b);

}
