/*
 * Sends the complaint details screen's requests through ApiHttpClient.post with form parameters,
 * and image uploads through MaoApi.upLoadImage. Results reach the caller only through the handler
 * it passes in. upImage makes no request at all.
 */
package com.quamevex.shop.mao.activity.shop.complaint.details;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;
import com.quamevex.shop.mao.utils.MaoApi;

import java.io.IOException;

public class ShopComplaintDetailsModel implements ShopComplaintDetailsContract.IShopComplaintDetailsModel {

    @Override
    public void getComplaintDetailsData(Context context, String reviewId, String storeReviewId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The screen's reviewId goes out as reportId and storeReviewId as storeReportId. The
        // latter is null when the launch bundle lacked it.
        params.put("reportId", reviewId);
        params.put("storeReportId", storeReviewId);
        ApiHttpClient.post(context, "storeapp/v2/qureyMerchantsStoreReportInfo", params, handler);
    }

    @Override
    public void upHandle(Context context, String id, String result, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("reportId", id);
        // The given id is sent as reportId, together with the reply text as processingContent.
        params.put("processingContent", result);
        ApiHttpClient.post(context, "storeapp/v2/storeHandleReport", params, handler);
    }

    @Override
    public void upImageNew(Context context, String reviewId, String type, String file, String accessToken, TextHttpResponseHandler handler) {
        // The argument order differs from this method's: type comes before reviewId, and a fixed
        // "3" is inserted before the token and the file.
        MaoApi.upLoadImage(context, type, reviewId, "3", accessToken, file, handler);
    }

    @Override
    public String upImage(String reviewId, String type, String file, String accessToken) throws IOException {
        // Makes no request and returns an empty string without using its arguments.
        return "";
    }

}
