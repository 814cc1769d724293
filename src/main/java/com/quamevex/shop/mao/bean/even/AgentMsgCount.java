/*
 * Keeps two unread counters that are set separately, and getMsgCount returns their plain int sum
 * on each call, so nums 3 and openStoreCount 2 give 5.
 */
package com.quamevex.shop.mao.bean.even;

public class AgentMsgCount {
    private int nums;           //未读消息数
    private int openStoreCount; //开业提示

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
