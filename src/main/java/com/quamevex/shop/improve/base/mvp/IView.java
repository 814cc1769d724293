/*
 * Contract a view supplies: layout ID, event-bus choice, UI and event binding, data setup and
 * presenter creation.
 */
package com.quamevex.shop.improve.base.mvp;

import android.os.Bundle;
import android.view.View;

public interface IView<P> {

    int getLayoutId();

    boolean useEventBus();

    void bindUI(View rootView);

    void initData(Bundle savedInstanceState);

    void bindEvent();

    P newP();
}
