/*
 * Builds the app's POST requests to the storeapp/v2 endpoints. Each method copies its arguments
 * into a fresh RequestParams under fixed key names. It then passes them to ApiHttpClient.post with
 * the caller's Context, TextHttpResponseHandler and a path relative to that client, and the
 * response reaches only that handler. No method checks or converts its arguments or reads the
 * response, so validation and parsing are left to the callers, and the methods can be called in
 * any order.
 */
package com.quamevex.shop.mao.utils;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

/**
 * Request builders of the mao screens. Each request is tagged with the caller's context, so the
 * screen cancels it when it is destroyed.
 */
public class MaoApi {

    /**
     * 检查新版本
     */
    public static void checkUpdate(Context context, TextHttpResponseHandler handler) {
        // No parameters at all: the endpoint is picked by its path alone, and the empty
        // RequestParams still goes through the same post call.
        ApiHttpClient.post(context, "storeapp/v2/getUpgradeInfo", new RequestParams(), handler);
    }

    /**
     * The store's VIP promotion popup (not the app version).
     */
    public static void checkUpdate(Context context, String storeId, TextHttpResponseHandler handler) {
        // This overload shares the name checkUpdate with the one above, so Java picks the endpoint
        // by argument count alone. Adding or dropping storeId at a call site switches between
        // getUpgradeInfo and getStoreVipShow without any compile error.
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        ApiHttpClient.post(context, "storeapp/v2/getStoreVipShow", params, handler);
    }

    public static void login(Context context, String userName, String userPassword, String userType,
                             TextHttpResponseHandler handler) {
        // The password goes into the form exactly as the caller passes it; nothing here hashes or
        // trims it.
        RequestParams params = new RequestParams();
        params.put("userName", userName);
        params.put("userPassword", userPassword);
        params.put("userType", userType);
        ApiHttpClient.post(context, "storeapp/v2/login", params, handler);
    }

    public static void getUserData(Context context, String userId, String userType, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("userType", userType);
        ApiHttpClient.post(context, "storeapp/v2/getUserInfo", params, handler);
    }

    /**
     * storeId is the selected store, or the agent id on the agent side.
     */
    public static void getMessageRedDotFlg(Context context, String userId, String userType, String storeId,
                                           TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("userType", userType);
        params.put("storeId", storeId);
        ApiHttpClient.post(context, "storeapp/v2/getMessageRedDotFlg", params, handler);
    }

    /**
     * 获取短信验证码; mode "1" register, "2" reset password, "3" bind WeChat.
     */
    public static void getPhoneCode(Context context, String userPhone, String mode, TextHttpResponseHandler handler) {
        // mode is sent as whatever string the caller passes; nothing here limits it to the listed
        // values.
        RequestParams params = new RequestParams();
        params.put("userPhone", userPhone);
        params.put("mode", mode);
        ApiHttpClient.post(context, "storeapp/v2/sendVerificationCode", params, handler);
    }

    /**
     * uploadFile is the Base64 of the image.
     */
    public static void upLoadImage(Context context, String quamevexId, String reviewId, String imageType,
                                   String fileType, String uploadFile, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("quamevexId", quamevexId);
        params.put("reviewId", reviewId);
        params.put("imageType", imageType);
        params.put("fileType", fileType);
        params.put("uploadFile", uploadFile);
        // Every upload also carries code 0 through the int overload of put, whatever the caller
        // passed.
        params.put("code", 0);
        ApiHttpClient.post(context, "storeapp/v2/uploadFile", params, handler);
    }

    /**
     * 商品标签
     */
    public static void getGoodsTags(Context context, String storeId, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        ApiHttpClient.post(context, "storeapp/v2/getMerchTagsList", params, handler);
    }

    /**
     * 轮播图; type "0" shop side, "1" agent side.
     */
    public static void getCycleImageURL(Context context, String type, TextHttpResponseHandler handler) {
        // type is a String, so callers pass "0" or "1" rather than ints.
        RequestParams params = new RequestParams();
        params.put("type", type);
        ApiHttpClient.post(context, "storeapp/v2/getHomeBannerList", params, handler);
    }

    public static void getMessageData(Context context, String userId, String storeId, Integer msgType,
                                      Integer numStart, Integer pageCount, Integer userType,
                                      TextHttpResponseHandler handler) {
        // The paging and type values are boxed Integers and go in as given; numStart and pageCount
        // are neither checked nor related to each other here.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("storeId", storeId);
        params.put("msgType", msgType);
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        params.put("userType", userType);
        ApiHttpClient.post(context, "storeapp/v2/getMessage", params, handler);
    }

    /**
     * Marks a message read; the answer's result is "OK".
     */
    public static void messageReadAgo(Context context, String storeId, String msgId, String readFlag,
                                      String userType, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("msgId", msgId);
        params.put("readFlag", readFlag);
        params.put("userType", userType);
        ApiHttpClient.post(context, "storeapp/v2/updateMessageReadFlag", params, handler);
    }

    /**
     * 二维码买单信息
     */
    public static void getQRCodeBuyInfo(Context context, String getBuyCode, String userId, String userType,
                                        String storeId, TextHttpResponseHandler handler) {
        // The request key getBuyCode carries the first argument and matches the endpoint's path
        // name. The keys are put in a different order from the parameters, which makes no
        // difference to a form body.
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("userId", userId);
        params.put("getBuyCode", getBuyCode);
        params.put("userType", userType);
        ApiHttpClient.post(context, "storeapp/v2/getBuyCode", params, handler);
    }
}
