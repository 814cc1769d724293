/*
 * Serializable holder of two content addresses, one named for use and one for registration, each a
 * string stored and returned unchanged, null until set.
 */
package com.quamevex.shop.mao.bean.old;

import java.io.Serializable;

public class Rule implements Serializable{
    private String useContentURL;
    private String registerContentURL;

    public String getRegisterContentURL() {
        return registerContentURL;
    }

    public void setRegisterContentURL(String registerContentURL) {
        this.registerContentURL = registerContentURL;
    }

    public String getUseContentURL() {
        return useContentURL;
    }

    public void setUseContentURL(String useContentURL) {
        this.useContentURL = useContentURL;
    }
}
