/*
 * Serializable holder for one list of FileOnServer entries, read and written through a plain
 * getter and setter pair.
 */
package com.quamevex.shop.improve.bean;

import java.io.Serializable;
import java.util.List;

public class FileOnServerList implements Serializable {

    private List<FileOnServer> sysFileImageList;

    public List<FileOnServer> getSysFileImageList() {
        return sysFileImageList;
    }

    public void setSysFileImageList(List<FileOnServer> sysFileImageList) {
        this.sysFileImageList = sysFileImageList;
    }
}
