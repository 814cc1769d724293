/*
 * Carries two int counts for the shop side; getMsgCount recomputes their sum on every call instead
 * of storing a total, so 4 and 1 give 5.
 */
package com.quamevex.shop.mao.bean.even;

public class ShopMsgCount {
    private int nums;
    private int openStoreCount;

    public int getOpenStoreCount() {
        return openStoreCount;
    }

    public void setOpenStoreCount(int openStoreCount) {
        this.openStoreCount = openStoreCount;
    }


    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getMsgCount(){
        return openStoreCount+nums;
    }
}
