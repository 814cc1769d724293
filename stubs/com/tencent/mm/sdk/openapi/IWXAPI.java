// Stand-in for the old WeChat SDK: the app's handle to WeChat.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    /** Hands a request to WeChat; false when it could not be sent. */
    boolean sendReq(PayReq req);
}
