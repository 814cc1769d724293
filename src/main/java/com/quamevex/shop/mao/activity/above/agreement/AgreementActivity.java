/*
 * Displays contract terms for a user type passed in through the launching intent, rendering the
 * article in a WebView. getIntentBundle reads the type from the bundle stored under
 * AGREEMENT_BUNDLE_KEY, initWidget prepares the WebView and a loading dialog that cannot be
 * dismissed by the user, and initData asks the presenter to fetch the article. The presenter then
 * calls back into showProgressDialog, loadWeb and hideProgressDialog, and reads getUserType for
 * its request.
 */
package com.quamevex.shop.mao.activity.above.agreement;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.frame.MyMVPActivity;

/**
 * Description:合同条款
 */
public class AgreementActivity extends MyMVPActivity<AgreementPresenter> implements AgreementContract.IAgreementView {
  /**
   * Activity跳转到界面标记的Key
   */
  public static final String AGREEMENT_BUNDLE_KEY = "AgreementActivity";

  //WebView容器的控件标记
  private WebView wvContract;
  //正在加载对话框
  private ProgressDialog mDialog;

  private String userType;

  /**
   * 获取 Presenter
   *
   * @return AgreementPresenter
   */
  @Override
  public AgreementPresenter getPresenter() {
    return new AgreementPresenter(this);
  }

  @Override
  protected boolean getIntentBundle() {
    // Returns true only when the extras hold a bundle under AGREEMENT_BUNDLE_KEY; a bundle without
    // a "userType" entry still counts and leaves userType null.
    Bundle bundleExtra = getIntent().getBundleExtra(AGREEMENT_BUNDLE_KEY);
    if (null != bundleExtra) {
      //获取传递过来的类别
      userType = bundleExtra.getString("userType");
      return true;
    }
    return false;
  }

  /**
   * 视图的初始化
   */
  @Override
  protected void initWidget() {
    super.initWidget();

    //自定义标题栏
    createTitleBar();
    //合同的视图控件---WebView
    wvContract = (WebView) findViewById(R.id.wv_contract);

    setTitleTV("合同条款");

    wvContract.getSettings().setJavaScriptEnabled(true);
    wvContract.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading each clicked link in this same view keeps navigation inside the screen instead
        // of handing the URL to another app.
        view.loadUrl(url);
        return true;
      }
    });

    mDialog = new ProgressDialog(this);
    mDialog.setCancelable(false);
    mDialog.setCanceledOnTouchOutside(false);
    mDialog.setMessage("加载中...");
  }

  /**
   * 数据初始化和赋值操作
   */
  @Override
  protected void initData() {
    super.initData();

    presenter.getArticle();
  }

  /**
   * 显示加载对话框
   */
  @Override
  public void showProgressDialog() {
    if (!mDialog.isShowing())
      mDialog.show();
  }

  /**
   * 隐藏加载对话框
   */
  @Override
  public void hideProgressDialog() {
    // The null check lets this run from onDestroy even if initWidget never created the dialog.
    if (mDialog != null && mDialog.isShowing())
      mDialog.dismiss();
  }

  /**
   * 显示数据
   *
   * @param articleUrl 文章在线地址
   */
  @Override
  public void loadWeb(String articleUrl) {
    wvContract.loadUrl(articleUrl);
  }

  /**
   * 获取请求的商家类别
   *
   * @return 商户类别
   */
  @Override
  public String getUserType() {
    return userType;
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_agreement;
  }

  @Override
  protected void onDestroy() {
    hideProgressDialog();
    super.onDestroy();
  }
}
