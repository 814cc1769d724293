/*
 * Runs the update check and turns its reply into view calls. checkUpdate builds a response handler
 * and passes it with the view's context to the model; the handler shows the progress dialog on
 * start and hides it on finish or cancel. A successful reply is parsed with Gson into a ResultBean
 * of APKVersion. When the server's version is newer than the installed one, the view gets the
 * download URL, an update dialog and the update text; otherwise it gets an up-to-date message.
 */
package com.quamevex.shop.mao.fragment.above.about.app;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.old.APKVersion;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class AboutAppPresenter extends MyBasePresenter<AboutAppContract.IAboutAppView, AboutAppContract.IAboutAppModel>
        implements AboutAppContract.IAboutAppPresenter {

    public AboutAppPresenter(AboutAppContract.IAboutAppView mvpView) {
        super(mvpView);
    }

    @Override
    public AboutAppContract.IAboutAppModel getMvpModel() {
        // Returns a new AboutAppModel, which keeps no state of its own.
        return new AboutAppModel();
    }

    /**
     * 检查更新
     */
    @Override
    public void checkUpdate() {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                mvpView.showProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed request only shows a toast; the progress dialog still closes in
                // onFinish.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log(responseString);
                // The TypeToken keeps the generic type ResultBean<APKVersion>, so Gson fills the
                // result with an APKVersion.
                ResultBean<APKVersion> bean = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<ResultBean<APKVersion>>() {
                        }.getType());
                if (bean.isSuccess()) {
                    APKVersion result = bean.getResult();

                    String versionName = TDevice.getVersionName();
                    // Versions are compared part by part, numeric parts by value, so "1.9.0"
                    // sorts before "1.10.0". An empty
                    // server version is treated as up to date.
                    if (!(TextUtils.isEmpty(result.getAppVersion()))  && StringUtils.compareVersion(versionName, result.getAppVersion()) < 0) {
                        // The formatted content goes both to the dialog and to the text view on
                        // the page.
                        String updateContent = StringUtils.getNewLineText(result.getContent());
                        // The URL is stored before the dialog opens, so a download click can use
                        // it.
                        mvpView.setDownloadAPKUrl(result.getDownloadUrl());
                        // An install value of "1" gives an update dialog that is not forced; any
                        // other value, null included, gives a forced update.
                        mvpView.showUpdateDialog(!TextUtils.equals(result.getInstall(), "1"), updateContent);
                        mvpView.setUpdateContent(updateContent);

                    } else {
                        ToastUtils.showLongToast("当前是最新版本");
                        mvpView.setUpdateContent("当前是最新版本！");
                    }

                } else {
                    // A reply flagged as failed shows the server's message.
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
        mvpModel.checkUpdate(mvpView.getContext(), responseHandler);

}

}
