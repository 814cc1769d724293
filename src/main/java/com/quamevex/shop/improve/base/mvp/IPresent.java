/*
 * Contract for attaching a view to a presenter and detaching it.
 */
package com.quamevex.shop.improve.base.mvp;

public interface IPresent<V> {

    void attachV(V view);

    void detachV();
}
