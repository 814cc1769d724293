/*
 * Fetches one page of queued refund orders for the logged-in user's selected store, 20 rows per
 * page. The handler shows the load-more indicator only for load-more requests. A successful page
 * goes to the view, and the row count decides whether more pages exist. A failure or a result that
 * is not a success shows a toast and the error state. onFinish and onCancel both hide the refresh
 * and load-more indicators, so no spinner is left running.
 */
package com.quamevex.shop.mao.activity.agent.refund;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.QrOrder;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class QRCodeRefundPresenter extends MyBasePresenter<QRCodeRefundContract.IQRCodeRefundView, QRCodeRefundContract.IQRCodeRefundModel> implements QRCodeRefundContract.IQRCodeRefundPresenter {

    /**
     * This value is both the page size sent to the server and the threshold for the last page.
     * Example: 20 rows means more may follow, and 13 rows ends loading. A last page of exactly 20
     * rows costs one more request, which returns fewer rows.
     */
    private int pageSize = 20;


    public QRCodeRefundPresenter(QRCodeRefundContract.IQRCodeRefundView mvpView) {
        super(mvpView);
    }

    @Override
    public QRCodeRefundContract.IQRCodeRefundModel getMvpModel() {
        return new QRCodeRefundModel();
    }

    @Override
    public void getQRCodeRefundData(int numStart,final boolean isRefresh) {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();

                // A refresh already shows the pull spinner, so only a load-more shows the footer
                // indicator.
                if(!isRefresh){
                    mvpView.loadShow();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String mString) {
                ResultBean<PageBean<QrOrder>> mReturnBean = AppOperator.createGson().fromJson(mString,
                        new TypeToken<ResultBean<PageBean<QrOrder>>>(){}.getType());
                if(mReturnBean.isSuccess()){
                    if(mReturnBean.getResult()!= null){
                        // A null result or a null item list calls loadNoMore without touching the
                        // list and turns load-more off.
                        if (mReturnBean.getResult().getItems() != null){
                            // The rows are handed over before load-more is switched, so a short
                            // last page is still shown.
                            mvpView.setListData(mReturnBean.getResult().getItems(), isRefresh);
                            if(mReturnBean.getResult().getItems().size() < pageSize){
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            }else{
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        }else {
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    }else{
                        // 服务器返回"result":null 的处理
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                }else{
                    // An unsuccessful result shows the error state but leaves the load-more
                    // setting as it was.
                    ToastUtils.showLongToast(mReturnBean.getMsg());
                    mvpView.loadError();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mvpView.refreshAndLoadMoreHide();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.refreshAndLoadMoreHide();
            }
        };
        //NOTE 调用接口所需参数
        mvpModel.getQRCodeRefundData(mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper.getUser().getUserType(), AccountHelper.getUser().getStoreSelected(), numStart, pageSize, handler);
    }
}
