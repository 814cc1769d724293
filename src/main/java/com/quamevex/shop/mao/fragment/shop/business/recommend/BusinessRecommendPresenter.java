/*
 * Fetches the business recommendation data for the selected store and turns the outcome into view
 * states. getBusinessRecommendData builds a response handler and hands it to the model. While the
 * request runs, the handler shows the loading layout. It then fills the view and hides the empty
 * layout, shows the no-data layout, or shows the error layout with a toast.
 */
package com.quamevex.shop.mao.fragment.shop.business.recommend;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopBusinessRecommend;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

@Deprecated
public class BusinessRecommendPresenter extends
        MyBasePresenter<BusinessRecommendContract.IBusinessRecommendView, BusinessRecommendContract.IBusinessRecommendModel>
        implements BusinessRecommendContract.IBusinessRecommendPresenter {
    
    public BusinessRecommendPresenter(
            BusinessRecommendContract.IBusinessRecommendView iBusinessRecommendView) {
        super(iBusinessRecommendView);
    }
    
  
    
    @Override
    public BusinessRecommendContract.IBusinessRecommendModel getMvpModel() {
        return new BusinessRecommendModel();
    }
    
    @Override
    public void getBusinessRecommendData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showEmptyViewLoading();
            }
            
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.showEmptyViewError();
            }
            
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                DataBean<ShopBusinessRecommend> bean = AppOperator.createGson()
                        .fromJson(responseString, new TypeToken<DataBean<ShopBusinessRecommend>>() {
                        }.getType());
                if (bean.isSuccess()) {
                    if (bean.getResult() != null) {
                        // setData runs before hideEmptyView, so the figures and the list are
                        // filled in before the layout uncovers them.
                        mvpView.setData(bean.getResult());
                        mvpView.hideEmptyView();
                    } else {
                        mvpView.showEmptyViewNoData();
                    }
                } else {
                    // A response marked as failed shows its own message in a toast and then the
                    // error layout, and a tap on that layout retries.
                    ToastUtils.showLongToast(bean.getMsg());
                    mvpView.showEmptyViewError();
                }
                
            }
            
            @Override
            public void onCancel() {
                super.onCancel();
                // A cancelled request hides the empty layout rather than leaving the loading state
                // up.
                mvpView.hideEmptyView();
            }
        };
        
        // The store id is read from the logged-in user's selected store at call time.
        mvpModel.getBusinessRecommendData(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), handler);
    }
}
