/*
 * Loads one order's details for the view: it reads the order id from the view, has
 * OrderDetailsModel post the request, and in the response handler parses the JSON into
 * DataBean<ShopOrderDetails> and picks one view state. A network failure, an unparsable body or an
 * unsuccessful result shows the error state; success with a result fills the view and hides the
 * overlay; success without a result shows the no-data state.
 */
package com.quamevex.shop.mao.activity.shop.order.details;

import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopOrderDetails;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

public class OrderDetailsPresenter extends MyBasePresenter<OrderDetailsContract.IOrderDetailsView, OrderDetailsContract.IOrderDetailsModel> implements OrderDetailsContract.IOrderDetailsPresenter {
    public OrderDetailsPresenter(OrderDetailsContract.IOrderDetailsView mvpView) {
        super(mvpView);
    }

    @Override
    public OrderDetailsContract.IOrderDetailsModel getMvpModel() {
        // OrderDetailsModel has no fields, so a new instance each time carries nothing over.
        return new OrderDetailsModel();
    }

    @Override
    public void getOrderDetailsData() {
        TextHttpResponseHandler handler=new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                // Toast plus error overlay; the overlay's click handler lets the user retry.
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.showEmptyViewError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                TLog.log("OrderDetails", response);
                // The anonymous subclass keeps the generic argument, so Gson builds a
                // ShopOrderDetails inside the DataBean rather than a plain map.
                Type listType = new TypeToken<DataBean<ShopOrderDetails>>() {
                }.getType();
                Gson gson = AppOperator.createGson();
                DataBean<ShopOrderDetails> dataBean;
                // A JsonParseException, which covers malformed syntax too, becomes null so it
                // takes the same error branch as an empty parse.
                try {
                    dataBean = gson.fromJson(response, listType);
                } catch (JsonParseException ex) {
                    dataBean = null;
                }
                if (dataBean == null) {
                    mvpView.showEmptyViewError();
                    return;
                }
                if (dataBean.isSuccess()) {
                    if (dataBean.getResult() != null) {
                        // setData runs before hideEmptyView so the fields are filled before the
                        // overlay is removed.
                        mvpView.setData(dataBean.getResult());
                        mvpView.hideEmptyView();
                    } else {
                        mvpView.showEmptyViewNoData();
                    }
                }else{
                    mvpView.showEmptyViewError();
                }
            }
        };
        String orderId = mvpView.getOrderId();
        // With a null or empty id no request is sent and no callback runs, so the view keeps its
        // current overlay state.
        if(!TextUtils.isEmpty(orderId)){
            mvpModel.getOrderDetailsData(mvpView.getContext(),orderId,handler);
        }
    }

}
