/*
 * Wraps a list of ImageReturn entries; the getter returns the same list the setter stored, or null
 * if never set.
 */
package com.quamevex.shop.mao.bean;

import java.util.List;

/**
 * 投诉--店铺上传照片Bean
 */
public class ImageReturnList {

    private List<ImageReturn> sysFileImageList;

    public List<ImageReturn> getSysFileImageList() {
        return sysFileImageList;
    }

    public void setSysFileImageList(List<ImageReturn> sysFileImageList) {
        this.sysFileImageList = sysFileImageList;
    }

}
