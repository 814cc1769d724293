package com.quamevex.shop.mao.frame;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/*
* 基础 Presenter: holds the view and the model
* */
public abstract class MyBasePresenter<V, M> {
    protected V mvpView;
    protected M mvpModel;
    private CompositeDisposable mCompositeDisposable;

    public MyBasePresenter(V mvpView) {
        this.mvpView = mvpView;
        this.mvpModel = getMvpModel();
    }

    // 获取对应的Model
    public abstract M getMvpModel();

    /**
     * Keeps an Rx subscription so that unSubscribe can dispose it.
     */
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Disposes every subscription added so far; called when the view is destroyed.
     */
    public void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
