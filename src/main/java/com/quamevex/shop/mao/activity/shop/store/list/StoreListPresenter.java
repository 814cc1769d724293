package com.quamevex.shop.mao.activity.shop.store.list;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.NewShopAppInfo;
import com.quamevex.shop.improve.store.bean.StoreItem;
import com.quamevex.shop.mao.activity.shop.main.ShopMainActivity;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.MessageRedDot;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the store list screen. It loads the user's stores, fetches data for opening a
 * store, refreshes the message badge count and re-checks saved login details.
 */
public class StoreListPresenter extends MyBasePresenter<StoreListContract.IStoreListView, StoreListContract.IStoreListModel>
                                         implements StoreListContract.IStoreListPresenter{

    public StoreListPresenter(StoreListContract.IStoreListView mvpView) {
        super(mvpView);
    }

    @Override
    public StoreListContract.IStoreListModel getMvpModel() {
        return new StoreListModel();
    }

    @Override
    public void getStoreListData() {
        // The dialog shown in onStart is hidden in onFinish and also in onCancel.
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("加载店铺列表中", true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast("获取店铺列表失败。statusCode：" + statusCode);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                ResultBean<PageBean<StoreItem>> resultBean = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<ResultBean<PageBean<StoreItem>>>() {}.getType());
                // A null body, a failed result or a null item list all go to onFailure. That shows
                // only a toast with the status code, and the throwable passed is null.
                if (resultBean != null && resultBean.isSuccess() && resultBean.getResult().getItems() != null) {
                    List<StoreItem> storeItemList = resultBean.getResult().getItems();
                    // 没有店铺时直接到申请店铺的页面
                    if (storeItemList.size() == 0) {
                        mvpView.toOpenStoreActivityForResult();
                    } else {
                        mvpView.setData(storeItemList);
                    }
                } else {
                    onFailure(statusCode, headers, responseString, null);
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
        // The current account is dereferenced with no null check, so this must run only after a
        // user is logged in.
        mvpModel.getStoreListData(mvpView.getContext(),
                AccountHelper.getUser().getUserId(),
                AccountHelper.getUser().getUserPhone(),
                responseHandler);
    }

    @Override
    public void getNewShopAppInfo() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog("请稍后...", false);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                TLog.log(s);
                Type type = new TypeToken<ResultBean<NewShopAppInfo>>() {}.getType();
                // This Gson skips every field named "id" or "shopImageIds" at any depth. Those
                // JSON values are never read into NewShopAppInfo and keep the values the object is
                // built with.
                Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return TextUtils.equals(f.getName(), "id") ||
                                TextUtils.equals(f.getName(), "shopImageIds");
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        // No whole class is excluded; only the two field names above are skipped.
                        return false;
                    }
                }).create();

                ResultBean<NewShopAppInfo> resultBean = gson.fromJson(s, type);

                if (resultBean.isSuccess()){
                    mvpView.toOpenStoreActivity(resultBean.getResult());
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
        // The store id comes from the view's current selection, not from the account as in the
        // other requests.
        mvpModel.getNewShopAppInfo(mvpView.getContext(), mvpView.getSelectStoreId(), AccountHelper.getUserId(), responseHandler);
    }

    @Override
    public void getMsgRedPoint() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String result) {
                // The shared static badge object is updated in place and that same instance is
                // posted, so subscribers read the new count. The screen closes only after a
                // successful refresh; on failure it stays open and shows the server message.
                DataBean<MessageRedDot> bean = AppOperator.createGson().fromJson(result, new TypeToken<DataBean<MessageRedDot>>() {
                }.getType());
                if (bean.isSuccess()){
                    //小红点数量
                    if (bean.getResult() != null) {
                        ShopMainActivity.shopMsgCount.setNums(bean.getResult().getNums());
                    }
                    //发送事件
                    EventBus.getDefault().post(ShopMainActivity.shopMsgCount);
                    mvpView.finishActivity();
                } else {
                    ToastUtils.showLongToast(bean.getMsg());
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

        mvpModel.getMsgRedPoint(mvpView.getContext(),
                AccountHelper.getUser().getUserId(),
                AccountHelper.getUser().getUserType(),
                AccountHelper.getUser().getStoreSelected(), responseHandler);
    }

    /**
     * Re-checks credentials saved on the device before store selection. Username, password and
     * type must all be non-empty to send a request. Otherwise a username of "WeiXin" goes straight
     * to store selection, and anything else opens the login screen.
     */
    @Override
    public void login() {
        Bundle accountBundle = mvpView.getLocationAccount();
        // Missing keys read as empty strings, so the checks below never see null.
        final String username = accountBundle.getString("username", "");
        final String password = accountBundle.getString("password", "");
        final String type = accountBundle.getString("type", "");
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(type)) {

            TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    mvpView.showProgressDialog("请稍后...", true);
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ToastUtils.showLongToast(R.string.toast_request_failure);

                    //登录失败进入选择店铺页面
                    mvpView.selectStore();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String result) {
                    TLog.log(result);
                    ResultBean<User> bean = AppOperator.createGson().fromJson(result, new TypeToken<ResultBean<User>>() {
                    }.getType());
                    // A network failure still lets the user pick a store. A reply saying the login
                    // failed treats the saved password as expired and forces a new login.
                    if (bean.isSuccess()){
                        mvpView.selectStore();
                    } else {
                        ToastUtils.showLongToast("密码已失效，请重新登录！");
                        mvpView.toLoginActivity();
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

            mvpModel.login(mvpView.getContext(), username, password, type, responseHandler);

        } else if (!TextUtils.isEmpty(username) && "WeiXin".equals(username)){
            //微信登录进入选择店铺页面
            mvpView.selectStore();
        } else {
            mvpView.toLoginActivity();
        }
    }
}
