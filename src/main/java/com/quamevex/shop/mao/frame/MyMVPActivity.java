/*
 * Activity base that gets its presenter from the subclass in initData, then on destroy cancels
 * this activity's HTTP requests and calls the presenter's unSubscribe.
 */
package com.quamevex.shop.mao.frame;

import android.content.Context;

import com.quamevex.shop.api.ApiHttpClient;

/*
* 基础 MVP模式 Activity 中取消网络请求
* */
public abstract class MyMVPActivity<P extends MyBasePresenter> extends RootActivity {
    public P presenter;

    @Override
    protected void initData() {
        super.initData();
        presenter = getPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiHttpClient.getHttpClient().cancelRequests(this, true); //取消请求
        // Null when initData never ran, for example when getIntentBundle returned false and
        // onCreate finished early.
        if (presenter != null) {
            presenter.unSubscribe(); // 取消持有引用
        }
    }

    // 获取Context对象
    public Context getContext() {
        return this;
    }

    // 获取对应的Presenter
    public abstract P getPresenter();

}
