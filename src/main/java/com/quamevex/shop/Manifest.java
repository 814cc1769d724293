/*
 * Holds the app's custom permission name as a string constant.
 */
package com.quamevex.shop;

public final class Manifest {
    public static final class permission {
        public static final String ACCESS_UPDATE_RESULT = "com.quamevex.shop.ACCESS_UPDATE_RESULT";
    }
}
