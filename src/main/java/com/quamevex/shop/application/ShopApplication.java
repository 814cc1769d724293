package com.quamevex.shop.application;

/**
 * The Application named in the manifest.
 */
public class ShopApplication extends BaiChiCatApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        _context = getApplicationContext();
    }
}
