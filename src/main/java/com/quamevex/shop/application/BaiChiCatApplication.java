package com.quamevex.shop.application;

public abstract class BaiChiCatApplication extends AppContext {

    /**
     * True while a customer-service chat session is running; callers reset it when they quit it.
     */
    public static boolean isKFSDK = false;
}
