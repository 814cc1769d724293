/*
 * Loads one page of bound members for the selected store and drives the list view's refresh and
 * load-more states from the response. getClerkBandingData builds a response handler tied to the
 * isRefresh flag, then asks VIPListModel to post the request with a page size of 20. On success
 * the rows go to the view first. loadedCount is then updated and compared with the reported
 * bindingCount to decide whether another page may be loaded.
 */
package com.quamevex.shop.mao.activity.shop.vip.list;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopVipClerkBanding;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class VIPListPresenter extends MyBasePresenter<VIPListContract.IVIPListView, VIPListContract.IVIPListModel>
        implements VIPListContract.IVIPListPresenter {

    /**
     * Running count of rows received since the last refresh, kept on the presenter so it carries
     * over between page requests.
     */
    private int loadedCount;

    public VIPListPresenter(VIPListContract.IVIPListView mvpView) {
        super(mvpView);
    }

    @Override
    public VIPListContract.IVIPListModel getMvpModel() {
        return new VIPListModel();
    }

    @Override
    public void getClerkBandingData(int pageStart, final boolean isRefresh) {
        final TextHttpResponseHandler httpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Only a load-more shows the footer loader; a refresh relies on the
                // pull-to-refresh spinner.
                if (!isRefresh)
                    mvpView.loadShow();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // pageStart in the activity is left unchanged here, so the next load-more asks for
                // the same page again.
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                TLog.log(response);
                // The body is parsed into a DataBean whose result carries bindingCount and the
                // page items.
                DataBean<ShopVipClerkBanding> bean = AppOperator.createGson().fromJson(response,
                        new TypeToken<DataBean<ShopVipClerkBanding>>() {
                        }.getType());
                if (bean.isSuccess()) {
                    if (bean.getResult() != null) {
                        //判断数据是否获取完全
                        int bindingCount = bean.getResult().getBindingCount();
                        // With null items nothing is added, loadNoMore is called and
                        // canLoadMore is turned off.
                        if (bean.getResult().getItems()!=null){
                            mvpView.setListData(bean.getResult().getItems(), isRefresh);
                            // A refresh starts the count from zero and a load-more adds to it. A
                            // first page of 20 gives 20, and a following load-more page of 20
                            // gives 40.
                            loadedCount = (isRefresh ? 0 : loadedCount) + bean.getResult().getItems().size();
                            //判断数据是否获取完全
                            if (bean.getResult().getItems().size() >= 20) {
                                //如果当前返回集合大小为20， 同时 已加载数量 小于绑定总数 才有下一页，否则refresh
                                if (loadedCount >= bindingCount) {
                                    // bindingCount is compared with the rows loaded so far. With
                                    // 20 bound members, page 1 returns 20, which equals 20, so
                                    // paging stops. With 45, pages return 20, 20 and 5, and the
                                    // short third page stops paging.
                                    mvpView.loadNoMore();
                                    //不让加载更多
                                    mvpView.setCanLoadMore(false);
                                }else {
                                    // A full page with fewer rows loaded than the total allows
                                    // another page. With 40 members, page 1 leaves 20 of 40
                                    // loaded, so page 2 is requested; after it paging stops.
                                    mvpView.loadMoreHide();
                                    mvpView.setCanLoadMore(true);
                                }
                            } else {
                                // A page shorter than 20 rows is taken as the last one, whatever
                                // bindingCount says; an empty list lands here too.
                                mvpView.loadNoMore();
                                //不让加载更多
                                mvpView.setCanLoadMore(false);
                            }
                        }else{
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    }else{
                        // A successful response with a null result ends paging just as an empty
                        // page would.
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }

                } else {
                    // The server's message is shown and the view goes to its error state; onFinish
                    // then hides the indicators.
                    ToastUtils.showLongToast(bean.getMsg());
                    mvpView.loadError();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after onSuccess or onFailure, so the spinner and footer are hidden however
                // the request ends.
                mvpView.refreshAndLoadMoreHide();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.refreshAndLoadMoreHide();
            }
        };
        // The page size 20 sent here is the same number onSuccess uses to recognise a full page.
        // Both values go out as strings.
        mvpModel.getClerkBandingData(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), pageStart + "", "20", httpResponseHandler);
    }
}
