/*
 * Profile of the signed-in user with getters only. Every field is a String, so Java serialization
 * needs nothing more than the Serializable marker.
 */
package com.quamevex.shop.mao.bean.old;

import java.io.Serializable;

/**
 * Profile of the signed-in user.
 */
public class CatUserData implements Serializable {
    private String userName;
    private String userPhone;
    private String userSex;
    /**
     * The birth date is plain text; no format is checked here.
     */
    private String userBirth;
    private String userAddress;
    private String userImage;

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserBirth() {
        return userBirth;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserImage() {
        return userImage;
    }
}
