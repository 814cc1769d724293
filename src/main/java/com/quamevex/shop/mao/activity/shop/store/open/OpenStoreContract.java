package com.quamevex.shop.mao.activity.shop.store.open;

import com.quamevex.shop.mao.frame.MyBaseView;

/**
 * Contract with no methods of its own for view, model or presenter.
 */
public class OpenStoreContract {

    protected interface IOpenStorePresenter {

    }

    protected interface IOpenStoreModel {

    }

    protected interface IOpenStoreView extends MyBaseView {

    }
}
