/*
 * Holds badge counters: merchOpenStatus as text, plus openStoreCount and nums as ints, which read
 * 0 when never set.
 */
package com.quamevex.shop.mao.bean;

public class MessageRedDot {

    private String merchOpenStatus;
    private int openStoreCount;
    private int nums;

    public String getMerchOpenStatus() {
        return merchOpenStatus;
    }

    public void setMerchOpenStatus(String merchOpenStatus) {
        this.merchOpenStatus = merchOpenStatus;
    }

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
}
