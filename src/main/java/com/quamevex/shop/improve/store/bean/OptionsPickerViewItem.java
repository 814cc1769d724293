package com.quamevex.shop.improve.store.bean;

import com.quamevex.shop.mao.bean.ShopDiscountPrize;

import java.util.List;

/**
 * One picker choice: id is sent, text is shown. The discount pickers also carry counts
 * and the prize list of the choice.
 */
public class OptionsPickerViewItem {
    private String id;
    private String text;
    private String count;
    private String queueCount;
    private List<ShopDiscountPrize> ratioPreinstallList;

    public OptionsPickerViewItem(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getQueueCount() {
        return queueCount;
    }

    public void setQueueCount(String queueCount) {
        this.queueCount = queueCount;
    }

    public List<ShopDiscountPrize> getRatioPreinstallList() {
        return ratioPreinstallList;
    }

    public void setRatioPreinstallList(List<ShopDiscountPrize> ratioPreinstallList) {
        this.ratioPreinstallList = ratioPreinstallList;
    }

    // The picker shows toString.
    @Override
    public String toString() {
        return text;
    }
}
