/*
 * Loads one page of a clerk's details and maps the response onto the header total and the list's
 * paging state. getPromotionDetailsData builds a handler tied to isRefresh and reads the clerk id
 * from the view. Only with a non-empty id does it ask PromotionDetailsModel to post the request,
 * with a page size of 20. A successful result sets the header count, hands the rows to the view,
 * and ends paging once a page comes back shorter than 20 rows.
 */
package com.quamevex.shop.mao.activity.shop.vip.promotion.details;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.ShopVIPPromotiondetails;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class PromotionDetailsPresenter extends MyBasePresenter<PromotionDetailsContract.IPromotionDetailsView,PromotionDetailsContract.IPromotionDetailsModel>
        implements PromotionDetailsContract.IPromotionDetailsPresenter {
    public PromotionDetailsPresenter(PromotionDetailsContract.IPromotionDetailsView mvpView) {
        super(mvpView);
    }

    @Override
    public PromotionDetailsContract.IPromotionDetailsModel getMvpModel() {
        return new PromotionDetailsModel();
    }

    @Override
    public void getPromotionDetailsData(int numStart, final boolean isRefresh) {
        TextHttpResponseHandler httpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Only load-more shows the footer; a refresh uses the pull-to-refresh spinner.
                if (!isRefresh)
                    mvpView.loadShow();     //开始加载
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // The activity's numStart is left unchanged, so a retried load-more requests the
                // same page.
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();    //加载失败
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ResultBean<ShopVIPPromotiondetails> bean = AppOperator.createGson().fromJson(s,
                        new TypeToken<ResultBean<ShopVIPPromotiondetails>>() {
                        }.getType());
                TLog.log("feng","店员详情"+s+"这是店员详情信息");
                if (bean.isSuccess()) {
                    if (bean.getResult()!=null) {

                        // The header total is rewritten on every successful page, load-more pages
                        // included.
                        String storeBindingCount = Integer.toString(bean.getResult().getBindingCount());
                        mvpView.setHeaderData(storeBindingCount);
                        TLog.log("feng",storeBindingCount+"这是店员推广详情数~~~");

                        if (bean.getResult().getItems()!=null){
                            // Here only page size ends paging. With 45 rows, pages of 20, 20 and 5
                            // arrive and the third stops it. With exactly 40, a third request is
                            // made, and its short or empty page stops it.
                            mvpView.setListData(bean.getResult().getItems(), isRefresh);
                            //判断数据是否获取完全
                            if (bean.getResult().getItems().size() < 20) {
                                mvpView.loadNoMore();
                                //不让加载更多
                                mvpView.setCanLoadMore(false);
                            } else {
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        }else{
                            // With null items loadNoMore is called and canLoadMore is turned off.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    }else{
                        // A null result ends paging and leaves the header text as it was.
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                } else {
                    // The server's message is toasted; onFinish then hides the indicators.
                    ToastUtils.showLongToast(bean.getMsg());
                    mvpView.loadError();    //错误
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
        String memberId = mvpView.getMemberId();
        TLog.log("feng",memberId+"获取到的参数店员id");
        //没有此项参数不允许请求接口
        if (! TextUtils.isEmpty(memberId)){
            // Reached only with a non-empty clerk id; otherwise nothing is sent and none of the
            // handler's callbacks run. The page size 20 matches the full-page test in onSuccess.
            mvpModel.getPromotionDetailsData(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(),memberId, numStart, 20, httpResponseHandler);
        }
    }
}
