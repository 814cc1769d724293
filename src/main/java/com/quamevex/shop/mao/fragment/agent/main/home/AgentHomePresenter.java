/*
 * Drives the agent home screen. Each public method builds a response handler and asks the model to
 * send the request with the current user's ids. The handler parses the JSON reply with Gson into a
 * ResultBean and updates the view. Store pages are requested 20 items at a time, and a page
 * shorter than 20 ends load-more. A banner reply only updates the carousel or shows a toast, while
 * a store info reply opens the details screen behind a dialog the user cannot cancel. mvpView and
 * mvpModel come from MyBasePresenter, with the model supplied by getMvpModel.
 */
package com.quamevex.shop.mao.fragment.agent.main.home;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.AgentStore;
import com.quamevex.shop.mao.bean.old.AgentStoreItem;
import com.quamevex.shop.mao.bean.old.CycleImageURL;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class AgentHomePresenter
        extends MyBasePresenter<AgentHomeContract.IAgentHomeView, AgentHomeContract.IAgentHomeModel>
        implements AgentHomeContract.IAgentHomePresenter
{

    public AgentHomePresenter(AgentHomeContract.IAgentHomeView mvpView) {
        super(mvpView);
    }

    @Override
    public AgentHomeContract.IAgentHomeModel getMvpModel() {
        return new AgentHomeModel();
    }

    @Override
    public void getAgentStoreData(int pageStart, final boolean isRefresh) {
        // isRefresh is final so the callbacks can read it; it decides whether items replace or
        // extend the list and whether the load-more footer is shown.
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Only load-more shows the footer spinner; a refresh already shows the pull-down
                // spinner started by the fragment.
                if (!isRefresh)
                    mvpView.loadShow();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                mvpView.loadError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The anonymous TypeToken keeps the nested generic types, so Gson builds
                // AgentStoreItem objects rather than generic maps.
                ResultBean<PageBean<AgentStoreItem>> resultBean = AppOperator.createGson()
                        .fromJson(responseString,
                                new TypeToken<ResultBean<PageBean<AgentStoreItem>>>() {

                                }.getType());
                if (resultBean.isSuccess()) {
                    if (resultBean.getResult() != null) {
                        if (resultBean.getResult().getItems() != null) {
                            mvpView.setListData(resultBean.getResult().getItems(), isRefresh);
                            // Pages are requested 20 items long, so a shorter page is the last
                            // one. For example, 20 items keeps load-more on, while 7 or 0 items
                            // shows the end footer and turns load-more off.
                            if (resultBean.getResult().getItems().size() < 20) {
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            } else {
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        } else {
                            // A missing item list or result ends loading and turns load-more off.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    } else {
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                } else {
                    // When the server reports failure, its message is shown along with the error
                    // state, and setCanLoadMore is not called, so load-more stays as it was.
                    ToastUtils.showLongToast(resultBean.getMsg());
                    mvpView.loadError();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either success or failure, so both spinners are cleared whenever a
                // request completes.
                mvpView.refreshAndLoadMoreHide();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.refreshAndLoadMoreHide();
            }
        };

        // pageStart is sent as the numStart string, and the page size is fixed at "20", matching
        // the threshold used above.
        mvpModel.getAgentStoreData(mvpView.getContext(),
                AccountHelper.getUser().getAgentId(),""+ pageStart,
                "20",
                responseHandler);
    }

    @Override
    public void getCycleImageURL() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed request only shows a toast; the carousel keeps its previous images.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResultBean<CycleImageURL> resultBean = AppOperator.createGson()
                        .fromJson(responseString,
                                new TypeToken<ResultBean<CycleImageURL>>() {

                                }.getType());
                if (resultBean.isSuccess()) {
                    // The items array goes straight to setRollViewImg, which needs it to be
                    // non-null.
                    mvpView.setRollViewImg(resultBean.getResult().getItems());
                } else {
                    ToastUtils.showLongToast(resultBean.getMsg());
                }
            }
        };

        mvpModel.getCycleImageURL(mvpView.getContext(),"1",responseHandler);
    }

    @Override
    public void getStoreInfo(String storeId) {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Shown before the request goes out and hidden in onFinish or onCancel; since the
                // dialog cannot be cancelled, those callbacks are the only way it closes.
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                ResultBean<AgentStore> resultBean = AppOperator.createGson()
                        .fromJson(responseString,
                                new TypeToken<ResultBean<AgentStore>>() {
                                }.getType());
                if (resultBean.isSuccess()) {
                    // Only the basic information part of the reply is passed on, as the Store that
                    // the details screen receives.
                    mvpView.toStoreInfoActivity(resultBean.getResult().getStoreBasicInformationMap());
                    } else {
                    ToastUtils.showLongToast(resultBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mvpView.hideProgressDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideProgressDialog();
            }
        };

        mvpModel.getStoreInfo(mvpView.getContext(), AccountHelper.getUser().getUserId(),
                storeId, responseHandler);
    }
}
