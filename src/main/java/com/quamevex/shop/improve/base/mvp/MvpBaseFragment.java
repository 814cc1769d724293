/*
 * Here the view and the presenter have separate lifetimes. Bindings are made in onCreateView and
 * released in onDestroyView, while the presenter, built lazily by getP and attached to this
 * fragment, is detached only in onDestroy. context holds the host activity from onAttach for the
 * lazily built VDelegate.
 */
package com.quamevex.shop.improve.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Fragment of the IView/IPresent pair: inflates getLayoutId and binds the views, then runs
 * initData and, when useEventBus, bindEvent once the view exists.
 */
public abstract class MvpBaseFragment<P> extends Fragment implements IView<P> {

    protected Activity context;
    private P p;
    private VDelegate vDelegate;
    private Unbinder unbinder;
    private RxPermissions rxPermissions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context stays null when the host is not an Activity, and getvDelegate then passes null
        // on.
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        bindUI(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views exist when initData uses them.
        initData(savedInstanceState);
        if (useEventBus()) {
            bindEvent();
        }
    }

    @Override
    public void bindUI(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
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

    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            // getActivity is non-null only while the fragment is attached, so call this between
            // onAttach and onDetach.
            rxPermissions = new RxPermissions(getActivity());
        }
        return rxPermissions;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled because the view can be destroyed and rebuilt while the fragment lives, for
            // example on the back stack; each onCreateView binds anew.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (p instanceof IPresent) {
            ((IPresent) p).detachV();
        }
        p = null;
    }
}
