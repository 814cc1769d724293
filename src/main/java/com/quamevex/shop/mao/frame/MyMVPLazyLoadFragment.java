package com.quamevex.shop.mao.frame;

/*
* 基础 MVP模式 懒加载Fragment
* */
public abstract class MyMVPLazyLoadFragment<P extends MyBasePresenter> extends MyLazyLoadFragment {
    public P presenter;

    @Override
    protected void initData() {
        super.initData();
        // Created before loadData can run, which needs the view to exist.
        if (presenter == null) {
            presenter = getPresenter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe(); // 取消持有引用
        }
    }

    // 获取对应的Presenter
    public abstract P getPresenter();
}
