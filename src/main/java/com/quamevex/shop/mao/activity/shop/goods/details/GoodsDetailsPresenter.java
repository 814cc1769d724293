/*
 * Runs the screen's three requests through GoodsDetailsModel and turns each JSON response into
 * view calls. Each response is parsed with Gson into a DataBean that wraps the expected type, and
 * its isSuccess flag decides the branch. Loading details drives the empty-layout states. The
 * delete and tag requests instead show a progress dialog, which both their failure and success
 * callbacks close. The merchId is read from the view when each request starts.
 */
package com.quamevex.shop.mao.activity.shop.goods.details;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopGoodsDetails;
import com.quamevex.shop.mao.bean.ShopGoodsTag;
import com.quamevex.shop.mao.bean.SubmitStatus;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

public class GoodsDetailsPresenter extends MyBasePresenter<GoodsDetailsContract.IGoodsDetailsView, GoodsDetailsContract.IGoodsDetailsModel>
        implements GoodsDetailsContract.IGoodsDetailsPresenter {

    public GoodsDetailsPresenter(GoodsDetailsContract.IGoodsDetailsView mvpView) {
        super(mvpView);
    }

    @Override
    public GoodsDetailsContract.IGoodsDetailsModel getMvpModel() {
        return new GoodsDetailsModel();
    }

    @Override
    public void getGoodsDetailsData() {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);

                mvpView.showEmptyViewError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
                // DataBean<ShopGoodsDetails>.
                Type jsonType = new TypeToken<DataBean<ShopGoodsDetails>>() {
                }.getType();
                DataBean<ShopGoodsDetails> bean = AppOperator.createGson().fromJson(responseString, jsonType);
                // There are three outcomes. Success with a result sets the data and then hides the
                // empty layout; success with no result shows no-data; anything else shows the
                // error state, as a network failure does.
                if (bean.isSuccess()) {
                    if (bean.getResult() != null) {
                        mvpView.setData(bean.getResult());
                        mvpView.hideEmptyView();
                    } else {
                        mvpView.showEmptyViewNoData();
                    }
                } else {
                    mvpView.showEmptyViewError();
                }
            }
        };
        // An empty merchId, such as the bundle default, shows the error state without sending a
        // request.
        String merchId = mvpView.getMerchId();
        if (!TextUtils.isEmpty(merchId)) {
            mvpModel.getGoodsDetailsData(mvpView.getContext(), merchId, handler);
        } else {
            mvpView.showEmptyViewError();
        }
    }

    @Override
    public void deleteGoods() {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);

                mvpView.hideProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                Type jsonType = new TypeToken<DataBean<SubmitStatus>>() {
                }.getType();

                DataBean<SubmitStatus> dataBean = AppOperator.createGson().fromJson(responseString, jsonType);
                // A deletion counts only when both the outer response and the returned
                // SubmitStatus report success; anything else leaves the screen open with a failure
                // toast.
                if (dataBean.isSuccess() && dataBean.getResult() != null && dataBean.getResult().isSuccess()) {
                    ToastUtils.showLongToast("删除成功！");

                    // finishActivity runs before the dialog is hidden, and hideProgressDialog
                    // still runs afterwards on both branches.
                    mvpView.finishActivity();
                } else {
                    ToastUtils.showLongToast("删除失败！");
                }
                mvpView.hideProgressDialog();
            }
        };
        String merchId = mvpView.getMerchId();
        // With an empty merchId nothing happens: no dialog, no request and no message.
        if (!TextUtils.isEmpty(merchId)) {
            mvpView.showProgressDialog("删除中...");
            mvpModel.deleteGoods(mvpView.getContext(), merchId, handler);
        }
    }

    @Override
    public void getGoodsTags() {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);

                mvpView.hideProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                Type jsonType = new TypeToken<DataBean<ShopGoodsTag>>() {
                }.getType();

                DataBean<ShopGoodsTag> dataBean = AppOperator.createGson().fromJson(responseString, jsonType);
                if (dataBean.isSuccess() && dataBean.getResult() != null) {
                    // Going on to the editor needs a non-null, non-empty tag list; an empty list
                    // shows a toast and stays on this screen.
                    if (dataBean.getResult().getMerchTagsList() != null && dataBean.getResult().getMerchTagsList().size() > 0) {
                        mvpView.toAddGoodsActivity(dataBean.getResult());
                    }else {
                        ToastUtils.showLongToast("无数据");
                    }
                }else {
                    ToastUtils.showLongToast("异常");
                }
                mvpView.hideProgressDialog();
            }
        };

        mvpView.showProgressDialog("加载中...");
        // The store id comes from the signed-in user's selected store, read at the time of the
        // call.
        mvpModel.getGoodsTags(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), handler);
    }
}
