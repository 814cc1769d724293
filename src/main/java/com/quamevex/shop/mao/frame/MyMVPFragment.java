package com.quamevex.shop.mao.frame;

/*
* 基础 MVP模式 Fragment
* */
public abstract class MyMVPFragment<P extends MyBasePresenter> extends RootFragment {
    public P presenter;

    @Override
    protected void initData() {
        super.initData();
        // initData runs again when the view is recreated; the presenter is kept.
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
