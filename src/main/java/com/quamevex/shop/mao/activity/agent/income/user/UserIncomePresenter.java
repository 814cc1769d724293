/*
 * Fetches one page of income items and turns the response into view calls. getUserIncomeData
 * builds a response handler that captures isRefresh, then passes it to the model along with the
 * logged-in user's id, a fixed agent type and pageSize. On success the JSON is parsed by Gson into
 * ResultBean<PageBean<UserMoneyItem>>. A page shorter than pageSize ends load-more. Spinners are
 * hidden in onFinish, onCancel and onFailure, so every request ends with them closed.
 */
package com.quamevex.shop.mao.activity.agent.income.user;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.UserMoneyItem;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class UserIncomePresenter extends MyBasePresenter<UserIncomeContract.IUserIncomeView,
        UserIncomeContract.IUserIncomeModel> implements UserIncomeContract.IUserIncomePresenter {

    // 每页个数
    private int pageSize = 20;

    public UserIncomePresenter(UserIncomeContract.IUserIncomeView mvpView) {
        super(mvpView);
    }

    @Override
    public UserIncomeContract.IUserIncomeModel getMvpModel() {
        return new UserIncomeModel();
    }

    @Override
    public void getUserIncomeData(int numStart, boolean isRefresh) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Only load-more shows the footer loading state; a refresh already has the top
                // refresh spinner.
                if (!isRefresh) {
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
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The anonymous TypeToken subclass keeps the nested generic type, so Gson builds
                // the page and item beans and not plain maps.
                ResultBean<PageBean<UserMoneyItem>> bean = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<ResultBean<PageBean<UserMoneyItem>>>() {
                        }.getType());

                if (bean.isSuccess()) {
                    if (bean.getResult() != null) {
                        if (bean.getResult().getItems() != null) {
                            mvpView.setListData(bean.getResult().getItems(), isRefresh);
                            // With pageSize 20, a page of 20 items keeps load-more on, while 7
                            // items show the no-more footer and turn it off. A final page of
                            // exactly 20 costs one more request, which comes back short or empty.
                            if (bean.getResult().getItems().size() < pageSize) {
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            } else {
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        } else {
                            // A null item list or result shows no-more and turns load-more off.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    } else {
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                } else {
                    // A response the server marks as failed shows the server's own message, and
                    // the list is left as it was.
                    ToastUtils.showLongToast(bean.getMsg());
                    mvpView.loadError();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and after failure, so both indicators close
                // whichever way the request ends.
                mvpView.refreshAndLoadMoreHide();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.refreshAndLoadMoreHide();
            }
        };
        // The request starts only here, after the handler is built; the user comes from
        // AccountHelper and must be present.
        mvpModel.getUserIncomeData(mvpView.getContext(), AccountHelper.getUser().getUserId(), 2, numStart, pageSize, handler);
    }

}
