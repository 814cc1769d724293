/*
 * Declares the roles of the about-app update check: the view shows progress, update text and an
 * update dialog and stores the download URL; the presenter starts the check; the model sends the
 * request to a response handler.
 */
package com.quamevex.shop.mao.fragment.above.about.app;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

public class AboutAppContract {

    protected interface IAboutAppView extends MyBaseView{
        void showProgressDialog();
        void hideProgressDialog();

        void setUpdateContent(String updateContent);

        void showUpdateDialog(boolean isForceUpdate, String version);

        void setDownloadAPKUrl(String downloadAPKUrl);
    }

    protected interface IAboutAppPresenter {
        void checkUpdate();
    }

    protected interface IAboutAppModel{
        void checkUpdate(Context context, TextHttpResponseHandler responseHandler);
    }

}
