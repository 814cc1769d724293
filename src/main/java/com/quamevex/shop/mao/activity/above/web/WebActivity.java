/*
 * Shows a web page whose starting URL, display mode and VIP agreement URL come from a bundle in
 * the launching intent, and reports false when the bundle or its URL is missing. The mode field
 * decides which overlay views are visible and which script is injected after each page finishes
 * loading. Overlay clicks change the mode before loading the next page. The VIP agree click goes
 * through WebPresenter, which calls webLoad with a new URL and marks the result as OK; that result
 * is set when the user leaves through back or the title-bar left button. Links to the starting or
 * current host stay in the WebView, and other links are handed to external apps.
 */
package com.quamevex.shop.mao.activity.above.web;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.activity.above.web.js.MyWebJSInterface;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.IntentUtils;

public class WebActivity extends MyMVPActivity<WebPresenter> implements WebContract.IWebView {

    /**
     * Starting URL; its host is also the first reference host checked by isSameHost.
     */
    private String mCurrentUrl;
    private WebView webView;
    private ProgressDialog mDialog;
    private ProgressBar progressBar;
    public static final String WEB_BUNDLE_KEY = "web_view";
    public static final String WEB_URL_KEY = "web_url";
    public static final String WEB_TYPE_KEY = "web_type";
    public static final String WEB_AGREE_KEY = "vip_agree";
    public static final int WEB_TYPE_VIP = 1;
    public static final int WEB_TYPE_VIP_APPLYING = 2;
    public static final int WEB_TYPE_VIP_AGREE = 3;
    public static final int WEB_TYPE_REGISTER_AGREE = 4;
    private TextView vipTV;
    private String vipAgreeUrl;
    /**
     * Display mode, where -1 means no special mode and gets the default script that makes images
     * clickable and adds a viewport tag; onWebClick and webLoad change it before loading a new
     * page.
     */
    private int type = -1;
    private RelativeLayout agreeRL;
    private FrameLayout agreeFL;
    /**
     * Set only in webLoad, so onWebBack reports RESULT_OK only after a VIP application has
     * succeeded.
     */
    private boolean isResultOK = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean getIntentBundle() {
        Bundle bundle = getIntent().getBundleExtra(WEB_BUNDLE_KEY);
        if (bundle != null) {
            mCurrentUrl = bundle.getString(WEB_URL_KEY, "");
            type = bundle.getInt(WEB_TYPE_KEY, -1);
            vipAgreeUrl = bundle.getString(WEB_AGREE_KEY, "");
            // Only a non-empty URL counts as valid; a missing type falls back to -1 and a missing
            // agreement URL to an empty string.
            return !TextUtils.isEmpty(mCurrentUrl);
        }
        return false;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        vipTV = (TextView) findViewById(R.id.web_vip_tv);
        agreeRL = (RelativeLayout) findViewById(R.id.vip_disagree_rl);
        agreeFL = (FrameLayout) findViewById(R.id.register_agree_fl);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A cached copy is used whenever one exists, regardless of age, and the network only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(true); // 缩放控制
        webSettings.setUseWideViewPort(true);
        // setDisplayZoomControls exists only from API 11; turning it off keeps pinch zoom but
        // hides the on-screen zoom buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);
        }
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // The name must match the injected default script, which calls
        // window.onImageListener.openImage for each tapped image.
        webView.addJavascriptInterface(new MyWebJSInterface(this), "onImageListener");
        webView.loadUrl(mCurrentUrl);
        TLog.log(mCurrentUrl);
        // The dialog cannot be dismissed by the user, so it stays up until hideProgressDialog runs
        // from the presenter's request callbacks or onDestroy.
        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        initChildView();
    }

    /**
     * Sets only the initial overlay state; addLoadJS sets visibility again after every finished
     * page.
     */
    private void initChildView() {
        switch (type) {
            case WEB_TYPE_VIP:
                vipTV.setVisibility(View.VISIBLE);
                break;
            case WEB_TYPE_REGISTER_AGREE:
                agreeFL.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null)
            webView.onPause();
    }

    @Override
    public WebPresenter getPresenter() {
        return new WebPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressDialog();
        if (webView != null)
            webView.destroy();
    }

    /**
     * Dispatches overlay clicks by view id, changing the mode first so that the next
     * onPageFinished shows the matching overlay.
     */
    public void onWebClick(View view) {
        switch (view.getId()) {
            case R.id.web_vip_tv:
                // In agree mode, the next finished page hides the VIP button and shows the
                // agree/disagree bar.
                type = WEB_TYPE_VIP_AGREE;
                webView.loadUrl(vipAgreeUrl);
                break;
            case R.id.vip_disagree_tv:
                // Going back to the previous page with the VIP mode restored brings the VIP button
                // back and hides the bar once that page finishes.
                type = WEB_TYPE_VIP;
                webView.goBack();
                break;
            case R.id.vip_agree_tv:
                presenter.applyVIP();
                break;
            case R.id.register_agree_tv:
                IntentUtils.returnResultActivityFinish(this);
                break;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.VISIBLE);
            // For example, a tel: link, or an http link to a host other than the starting or
            // current page, takes the else branch and is offered to other apps.
            if ((url.startsWith("http:") || url.startsWith("https:")) && isSameHost(view, url)) {
                view.loadUrl(url);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The BROWSABLE category limits resolution to activities that accept links
                    // from a browser, and setSelector exists only from API 15, hence the check.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.setSelector(null);
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    return true;
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // The script is injected after every finished page, so the mode at that moment decides
            // both the overlays and the script.
            addLoadJS(view);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Takes the title from the WebView rather than from the title argument.
            if (webView != null)
                setTitleTV(webView.getTitle());
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100, which matches the bar's default maximum.
            progressBar.setProgress(newProgress);
        }
    }

    /**
     * Compares hosts without regard to case, first with the starting URL and then with the
     * WebView's current URL. A URL without a host, such as mailto:, yields false. For example,
     * with starting host A and current host B, a link to B is kept and a link to C goes out.
     */
    private boolean isSameHost(WebView view, String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        if (host.equalsIgnoreCase(Uri.parse(mCurrentUrl).getHost())) return true;
        String current = view.getUrl();
        return current != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    private void addLoadJS(WebView view) {
        String jsStr = "";
        switch (type) {
            case WEB_TYPE_VIP:
                vipTV.setVisibility(View.VISIBLE);
                agreeRL.setVisibility(View.GONE);
                // Removes the padding of the first element with class rich_media_area_primary and
                // makes the first img block-level; querySelector touches only the first match.
                jsStr = "document.querySelector(\".rich_media_area_primary\").style.padding=\"0\"; document.querySelector(\"img\").style.display=\"block\";";
                break;
            case WEB_TYPE_VIP_APPLYING:
                vipTV.setVisibility(View.GONE);
                agreeRL.setVisibility(View.GONE);
                jsStr = "document.querySelector(\".rich_media_area_primary\").style.padding=\"0\"; document.querySelector(\"img\").style.display=\"block\";";
                break;
            case WEB_TYPE_VIP_AGREE:
                vipTV.setVisibility(View.GONE);
                agreeRL.setVisibility(View.VISIBLE);
                jsStr = "";
                break;
            // Also covers the register-agree mode and -1. It attaches an onclick to every img that
            // passes its src to the Java bridge.
            default:
                jsStr = "var obj=document.getElementsByTagName(\"img\");" +
                        " for(var i=0;i<obj.length;i++){" +
                        " obj[i].onclick=function(){" +
                        " window.onImageListener.openImage(this.src);" +
                        " }" +
                        " }";
                // Adds a viewport meta tag that allows zoom between 0.5 and 3 times.
                jsStr += "var meta=document.createElement(\"meta\"); " +
                        "meta.content=\"width=device-width,initial-scale=1.0,minimum-scale=.5,maximum-scale=3\"; " +
                        "meta.name=\"viewport\"; " +
                        "document.getElementsByTagName(\"head\")[0].appendChild(meta);";
                break;
        }
        // Wrapping the script in a function keeps its var declarations out of the page's global
        // scope; an empty script still runs as an empty function.
        view.loadUrl(String.format("javascript:(function(){%s})()", jsStr));
    }

    @Override
    public void showProgressDialog(String msg) {
        // When the dialog is already showing, the new message is ignored.
        if (!mDialog.isShowing()) {
            mDialog.setMessage(msg);
            mDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Called by the presenter after a successful application. The mode is set before loading so
     * the finished page hides both overlays.
     */
    @Override
    public void webLoad(String url) {
        type = WEB_TYPE_VIP_APPLYING;
        webView.loadUrl(url);
        isResultOK = true;
    }

    @Override
    public void onBackPressed() {
        onWebBack();
    }

    @Override
    public void leftBtnClick() {
        onWebBack();
    }

    /**
     * Both the back key and the title-bar left button finish the activity directly instead of
     * stepping back through WebView history.
     */
    private void onWebBack() {
        if (isResultOK)
            setResult(RESULT_OK);
        finish();
    }
}
