/*
 * Describes one poster style offered for selection: a preview image id, a style name, a second
 * image id and a selection flag. The three constructors differ only in how many of these they set.
 * isSelect is the only field meant to change while the item is displayed.
 */
package com.quamevex.shop.mao.bean;

public class ShopPosterItem {

    private int imgId;

    /**
     * The accessors are named isSelect and setSelect, and the field shares the name of its getter.
     */
    private  boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private String styleName;
    private int useImgId;

    /**
     * Leaves useImgId at 0 and isSelect false, so callers using this form must not rely on a
     * second image id.
     */
    public ShopPosterItem(int imgId, String styleName) {
        this.imgId = imgId;
        this.styleName = styleName;
    }

    public ShopPosterItem(int imgId, String styleName, int useImgId,boolean isSelect) {
        this.imgId = imgId;
        this.styleName = styleName;
        this.useImgId = useImgId;
        this.isSelect=isSelect;
    }

    /**
     * Sets both image ids but leaves isSelect false. The four-argument constructor is the only one
     * that sets the flag.
     */
    public ShopPosterItem(int imgId, String styleName, int useImgId) {
        this.imgId = imgId;
        this.styleName = styleName;
        this.useImgId = useImgId;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getUseImgId() {
        return useImgId;
    }

    public void setUseImgId(int useImgId) {
        this.useImgId = useImgId;
    }
}
