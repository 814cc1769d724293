/*
 * Request builders for withdrawals, bank charges, sub-agents, profits and the message list. Each
 * one puts its arguments into RequestParams as form fields and hands them to ApiHttpClient.post
 * with a relative path. ApiHttpClient.post puts the base address in front and sends a POST.
 * Results reach the caller only through the given handler, and no method here returns or checks
 * anything.
 */
package com.quamevex.shop.api.remote;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.ApiHttpClient;

/**
 * Older request builders, in the style of QuamevexApi: fields into RequestParams, then a POST to a
 * relative path.
 */
public class BaichiCatApi {

    /**
     * 单笔提现
     */
    public static void withdrawSingle(String storeId, String bussDate, TextHttpResponseHandler handler) {
        // Both values go as form fields. Nothing checks them here, so the format of bussDate is
        // left to the caller and the server.
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("bussDate", bussDate);
        ApiHttpClient.post("storeapp/v2/withdrawSingle", params, handler);
    }

    /**
     * 银行通道手续费
     */
    public static void getBankCharges(TextHttpResponseHandler handler) {
        // An empty RequestParams still sends a POST, just with no fields.
        ApiHttpClient.post("storeapp/v2/getBankCharges", new RequestParams(), handler);
    }

    /**
     * 下级代理列表
     */
    public static void getSubAgentList(String userId, String userType, String numStart, String pageCount,
                                       TextHttpResponseHandler handler) {
        // Here the paging values arrive as strings, while getProfitList takes ints. Both reach the
        // server as text form fields.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("userType", userType);
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post("agentapp/v2/getSubAgentList", params, handler);
    }

    /**
     * 下级代理详情
     */
    public static void getSubAgentInfo(String userId, String agentId, String code, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        params.put("agentId", agentId);
        params.put("code", code);
        ApiHttpClient.post("agentapp/v2/getSubAgentInfo", params, handler);
    }

    /**
     * 收益列表
     */
    public static void getProfitList(String userId, int numStart, int pageCount, TextHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        // The int overload of put turns the number into text, so 0 and 20 are sent as "0" and
        // "20".
        params.put("numStart", numStart);
        params.put("pageCount", pageCount);
        ApiHttpClient.post("agentapp/v2/getProfitList", params, handler);
    }

    /**
     * Token-paged message list; null arguments are left out.
     */
    public static void getTweetList(String authorId, String tag, Integer type, int order, String pageToken,
                                    TextHttpResponseHandler handler) {
        // The order value is a primitive int, so it is always sent, while the other arguments may
        // be null.
        RequestParams params = new RequestParams();
        params.put("authorId", authorId);
        params.put("tag", tag);
        params.put("type", type);
        params.put("order", order);
        params.put("pageToken", pageToken);
        ApiHttpClient.post("storeapp/v2/getTweetList", params, handler);
    }
}
