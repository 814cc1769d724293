/*
 * Shows the about-us page by loading a server article into a WebView. The view is looked up in
 * initWidget, and loadData loads the page URL that ApiHttpClient builds from a relative path.
 */
package com.quamevex.shop.mao.fragment.above.about.us;

import android.view.View;
import android.webkit.WebView;

import com.quamevex.shop.R;
import com.quamevex.shop.api.ApiHttpClient;
import com.quamevex.shop.mao.frame.MyLazyLoadFragment;

/**
 * 关于我们
 */
public class AboutUsFragment extends MyLazyLoadFragment {

    private WebView mWebView;

    @Override
    public void loadData() {
        mWebView.loadUrl(ApiHttpClient.getAbsoluteApiUrl("article/view-3.html"));
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        mWebView = (WebView) view.findViewById(R.id.webView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }




}
