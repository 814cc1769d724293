/*
 * Runs the clerk binding screen's network calls: it reads ids and the status from the view, passes
 * them to ClerkModel, and turns each response into view updates. Gson parses each response into a
 * DataBean. The outer success flag is checked first, and for the three actions the inner
 * SubmitStatus flag as well. The list request also counts the rows loaded since the last refresh
 * to decide whether more pages exist. The actions depend on view fields set before the call, such
 * as the binding id from a row tap or the member chosen on the search screen.
 */
package com.quamevex.shop.mao.fragment.shop.vip.clerk;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopVipClerkBanding;
import com.quamevex.shop.mao.bean.SubmitStatus;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class ClerkPresenter extends MyBasePresenter<ClerkContract.IClerkView,ClerkContract.IClerkModel> implements ClerkContract.IClerkPresenter{

    /**
     * Number of rows loaded since the last refresh. A refresh page resets it to that page's size,
     * each load-more page adds to it, and it is then compared with bindingCount.
     */
    private int loadedCount;

    public ClerkPresenter(ClerkContract.IClerkView mvpView) {
        super(mvpView);
    }

    @Override
    public ClerkContract.IClerkModel getMvpModel() {
        return new ClerkModel();
    }


    @Override
    public void getClerkBandingData(final int currentPage,final boolean isRefresh) {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler(){
            @Override
            public void onStart() {
                super.onStart();
                // Only load-more shows the loader in the footer. A refresh relies on the
                // pull-to-refresh spinner the fragment already started.
                if (!isRefresh)
                    mvpView.loadShow();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the loading state set up in onStart after either success or failure.
                // onCancel does the same for a cancelled request.
                mvpView.refreshAndLoadMoreHide();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.refreshAndLoadMoreHide();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.refreshAndLoadMoreHide();
                // A failed request changes neither the list nor loadedCount. The fragment's
                // pageStart stays the same, so the next load-more asks for the same page again.
                mvpView.loadError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                DataBean<ShopVipClerkBanding> dataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<DataBean<ShopVipClerkBanding>>(){}.getType());
                if(dataBean.isSuccess()){
                    if(null != dataBean.getResult()){
                        // The server's total binding count, which the check below uses as the
                        // paging limit.
                        int size = dataBean.getResult().getBindingCount();
                        if(null != dataBean.getResult().getItems()){
                            mvpView.setListData(dataBean.getResult().getItems(), isRefresh);
                            // Must run after setListData. A refresh restarts the count from this
                            // page. For example, a refresh page of 20 gives 20, and a load-more
                            // page of 20 after it gives 40.
                            loadedCount = (isRefresh ? 0 : loadedCount) + dataBean.getResult().getItems().size();
                            // Paging stops on a short page or when the rows loaded so far reach
                            // bindingCount. For example, with bindingCount 45 the pages hold 20,
                            // 20 and 5, and the third page stops paging. With bindingCount 20, a
                            // full first page of 20 stops paging without requesting an empty
                            // second page.
                            if(dataBean.getResult().getItems().size() < 20 || loadedCount >= size){
                                mvpView.loadNoMore();
                                mvpView.setCanLoadMore(false);
                            }else{
                                mvpView.loadMoreHide();
                                mvpView.setCanLoadMore(true);
                            }
                        }else{
                            // Null items show "no more" and stop further loading.
                            mvpView.loadNoMore();
                            mvpView.setCanLoadMore(false);
                        }
                    }else {
                        // A missing result counts as an empty list, so paging stops.
                        mvpView.loadNoMore();
                        mvpView.setCanLoadMore(false);
                    }
                }else{
                    // When the server reports failure, its message is shown along with the error
                    // state, and the list stays as it was.
                    ToastUtils.showLongToast(dataBean.getMsg());
                    mvpView.loadError();
                }
            }
        };
        // The page size "20" here must match the 20 in the short-page check. With a page size of
        // 10, every full page would count as short, so paging would stop after page 1.
        mvpModel.getClerkBandingData(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(),mvpView.getStatus(),currentPage+"","20",responseHandler);
    }

    @Override
    public void untieClerk() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler(){

            @Override
            public void onStart() {
                super.onStart();
                // The dialog stays up until onFinish or onCancel hides it. The user cannot cancel
                // it, so the screen is blocked while the request runs.
                mvpView.showProgressDialog("解绑中...");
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

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DataBean<SubmitStatus> dataBean = AppOperator.createGson().fromJson(responseString,new TypeToken<DataBean<SubmitStatus>>(){}.getType());
                if(dataBean.isSuccess()){
                    // Outer success only means the call went through. The inner SubmitStatus must
                    // also report success before the lists reload. Otherwise a failure toast is
                    // shown.
                    if(dataBean.getResult() != null && dataBean.getResult().isSuccess()){
                        ToastUtils.showLongToast("解绑成功！");
                        //刷新
                        mvpView.refreshList();
                        // After this list reloads from page 1, the broadcast lets other screens
                        // listening for the same action reload too.
                        mvpView.refreshPassList();
                    }else{
                        ToastUtils.showLongToast("解绑失败！");
                    }
                }else{
                    ToastUtils.showLongToast(dataBean.getMsg());
                }
            }
        };
        // getBandingId returns the id stored by the last row tap, so this call must follow
        // onStatusClick.
        mvpModel.untieClerk(mvpView.getContext(),mvpView.getBandingId(),responseHandler);
    }


    @Override
    public void bandingClerk() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler(){

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("邀请中...");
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

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failure only shows a toast. The chosen clerk stays in the view and no list
                // changes.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DataBean<SubmitStatus> dataBean = AppOperator.createGson().fromJson(responseString,new TypeToken<DataBean<SubmitStatus>>(){}.getType());
                if(dataBean.isSuccess()){
                    if(dataBean.getResult() != null && dataBean.getResult().isSuccess()){
                        ToastUtils.showLongToast("邀请成功！");
                        //刷新前列表
                        mvpView.refreshPassList();
                    }else{
                        ToastUtils.showLongToast("邀请失败！");
                    }
                }else{
                    ToastUtils.showLongToast(dataBean.getMsg());
                }
            }
        };
        // The member id comes from the search result that the fragment stores just before this
        // call. A successful invitation only sends the broadcast and does not reload this list,
        // unlike untieClerk and againBandingClerk.
        mvpModel.bandingClerk(mvpView.getContext(),AccountHelper.getUser().getStoreSelected(),mvpView.getMemberId(),responseHandler);
    }

    @Override
    public void againBandingClerk() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler(){

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("邀请中...");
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

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DataBean<SubmitStatus> dataBean = AppOperator.createGson().fromJson(responseString,new TypeToken<DataBean<SubmitStatus>>(){}.getType());
                if(dataBean.isSuccess()){
                    if(dataBean.getResult() != null && dataBean.getResult().isSuccess()){
                        ToastUtils.showLongToast("邀请成功，等待对方确认！");
                        //刷新列表
                        mvpView.refreshList();
                    }else{
                        ToastUtils.showLongToast("邀请失败！");
                    }
                }else{
                    ToastUtils.showLongToast(dataBean.getMsg());
                }
            }
        };
        // Sends the binding id and the member id that the same re-invite row tap stored. On
        // success only this list reloads from page 1, and no broadcast is sent.
        mvpModel.againBandingClerk(mvpView.getContext(),AccountHelper.getUser().getStoreSelected(),mvpView.getBandingId(),mvpView.getPassMemberId(),responseHandler);
    }
}
