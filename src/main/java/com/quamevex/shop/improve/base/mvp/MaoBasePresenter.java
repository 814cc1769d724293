package com.quamevex.shop.improve.base.mvp;

/**
 * Presenter that holds its view between attachV and detachV.
 */
public class MaoBasePresenter<V> implements IPresent<V> {

    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    protected V getV() {
        return v;
    }
}
