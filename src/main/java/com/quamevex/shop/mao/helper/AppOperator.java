package com.quamevex.shop.mao.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AppOperator {

    /**
     * Field names equal JSON keys; the envelopes need no custom adapters.
     */
    public static Gson createGson() {
        return new GsonBuilder().create();
    }
}
