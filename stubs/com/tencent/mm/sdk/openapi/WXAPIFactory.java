// Stand-in for the old WeChat SDK: answers as a device without WeChat, so no payment is ever made.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                // No WeChat to send to: the request is dropped and the order stays unpaid.
                return false;
            }
        };
    }
}
