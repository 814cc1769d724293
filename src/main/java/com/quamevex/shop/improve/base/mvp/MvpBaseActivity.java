/*
 * The activity owns its presenter and its view bindings and releases both in onDestroy, detaching
 * the presenter from this view first. context is set before initData so the lazily built VDelegate
 * and any presenter work done in initData can use it.
 */
package com.quamevex.shop.improve.base.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity of the IView/IPresent pair: sets getLayoutId, binds the views, then initData and, when
 * useEventBus, bindEvent. The presenter from newP (may be null) is attached on first getP.
 */
public abstract class MvpBaseActivity<P> extends AppCompatActivity implements IView<P> {

    protected Activity context;
    private P p;
    private VDelegate vDelegate;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // A layout id of 0 or less skips setContentView and binding and leaves unbinder null,
        // which onDestroy checks for.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            bindUI(null);
        }
        initData(savedInstanceState);
        if (useEventBus()) {
            bindEvent();
        }
    }

    @Override
    public void bindUI(View rootView) {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void bindEvent() {
    }

    @SuppressWarnings("unchecked")
    public P getP() {
        // If newP returns null, the next call tries newP again.
        if (p == null) {
            p = newP();
            if (p instanceof IPresent) {
                ((IPresent) p).attachV(this);
            }
        }
        return p;
    }

    public VDelegate getvDelegate() {
        if (vDelegate == null) {
            vDelegate = VBaseDelegate.create(context);
        }
        return vDelegate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (p instanceof IPresent) {
            ((IPresent) p).detachV();
        }
        // Cleared so a later getP builds and attaches a new presenter instead of reusing the
        // detached one.
        p = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
