/*
 * View contract that receives its presenter and reports network errors by integer code.
 */
package com.quamevex.shop.improve.base;

public interface BaseView<Presenter extends BasePresenter> {
    /*设置presenter*/
    void setPresenter(Presenter presenter);

    void showNetworkError(int code);
}
