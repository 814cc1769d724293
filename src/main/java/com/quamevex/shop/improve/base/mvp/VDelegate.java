/*
 * Contract for showing and hiding a loading indicator.
 */
package com.quamevex.shop.improve.base.mvp;

public interface VDelegate {

    void showLoading();

    void hideLoading();
}
