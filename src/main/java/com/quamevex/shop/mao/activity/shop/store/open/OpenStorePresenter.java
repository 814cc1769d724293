package com.quamevex.shop.mao.activity.shop.store.open;

import com.quamevex.shop.mao.frame.MyBasePresenter;

/**
 * Presenter with no operations; it binds the view and returns a new OpenStoreModel on each
 * getMvpModel call.
 */
public class OpenStorePresenter extends MyBasePresenter<OpenStoreContract.IOpenStoreView, OpenStoreContract.IOpenStoreModel>
                                         implements OpenStoreContract.IOpenStorePresenter {

    public OpenStorePresenter(OpenStoreContract.IOpenStoreView mvpView) {
        super(mvpView);
    }

    @Override
    public OpenStoreContract.IOpenStoreModel getMvpModel() {
        return new OpenStoreModel();
    }
}
