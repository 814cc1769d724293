package com.quamevex.shop.mao.bean.even;

/**
 * Event: whether the shop main screen may show the VIP dialog.
 */
public class ShopVIPStatus {
    private boolean show;

    public ShopVIPStatus(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
