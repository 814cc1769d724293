/*
 * Base activity that, once destroyed, asks the shared ApiHttpClient to cancel requests tied to
 * this activity.
 */
package com.quamevex.shop.mao.frame;

import com.quamevex.shop.api.ApiHttpClient;

/*
* 基础Activity  网络请求取消
* */
public abstract class MyHttpActivity extends RootActivity {
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiHttpClient.getHttpClient().cancelRequests(this, true); //取消请求
    }
}
