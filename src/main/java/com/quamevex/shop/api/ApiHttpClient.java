package com.quamevex.shop.api;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.quamevex.shop.application.BaseApplication;
import com.quamevex.shop.mao.helper.AppConfig;
import com.quamevex.shop.mao.helper.TLog;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * One shared AsyncHttpClient. Relative paths are put after the base address of the AppConfig
 * setting {@link AppConfig#KEY_API_BASE_URL}, read at each request.
 */
public class ApiHttpClient {

    private static AsyncHttpClient sClient;

    public static synchronized AsyncHttpClient getHttpClient() {
        if (sClient == null) {
            sClient = new AsyncHttpClient() {
                // Each request runs in its own context on top of the shared one, so requests that
                // run at the same time do not read each other's connection from it.
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                        HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
                    return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
                            responseHandler, context);
                }
            };
        }
        return sClient;
    }

    public static String getBaseUrl() {
        Context context = BaseApplication.context();
        if (context == null) return AppConfig.DEFAULT_API_BASE_URL;
        return AppConfig.getAppConfig(context).getApiBaseUrl();
    }

    public static String getAbsoluteApiUrl(String partUrl) {
        if (partUrl.startsWith("http://") || partUrl.startsWith("https://")) return partUrl;
        return getBaseUrl() + partUrl;
    }

    public static void post(String partUrl, RequestParams params, ResponseHandlerInterface handler) {
        String url = getAbsoluteApiUrl(partUrl);
        TLog.log("POST " + url);
        getHttpClient().post(url, params, handler);
    }

    /**
     * The request is tagged with the context, so cancelRequests(context, true) cancels it.
     */
    public static void post(Context context, String partUrl, RequestParams params, ResponseHandlerInterface handler) {
        String url = getAbsoluteApiUrl(partUrl);
        TLog.log("POST " + url);
        getHttpClient().post(context, url, params, handler);
    }
}
