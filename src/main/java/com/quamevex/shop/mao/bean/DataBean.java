package com.quamevex.shop.mao.bean;

/**
 * Server answer envelope: {"code":0,"success":true,"msg":"…","result":…,"time":"…"}.
 * A refusal carries success false, a non-zero code and msg; result may be null on success.
 */
public class DataBean<T> {
    private int code;
    private boolean success;
    private String msg;
    private T result;
    private String time;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }
}
