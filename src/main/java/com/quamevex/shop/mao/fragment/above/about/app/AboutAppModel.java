/*
 * Sends the update-check request through MaoApi with the caller's context and handler; results
 * arrive only through that handler.
 */
package com.quamevex.shop.mao.fragment.above.about.app;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.utils.MaoApi;

public class AboutAppModel implements AboutAppContract.IAboutAppModel {

    @Override
    public void checkUpdate(Context context, TextHttpResponseHandler responseHandler) {
        MaoApi.checkUpdate(context,responseHandler);
    }

}
