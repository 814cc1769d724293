/*
 * Carries one boolean, set by the constructor and replaceable through setChange, then read back
 * with isChange.
 */
package com.quamevex.shop.mao.bean.even;

public class StoreChangeEven {
    private boolean isChange;

    public StoreChangeEven(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
