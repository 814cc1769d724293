/*
 * Empty marker interface that bounds the Presenter type parameter of BaseView.
 */
package com.quamevex.shop.improve.base;

public interface BasePresenter {
}
