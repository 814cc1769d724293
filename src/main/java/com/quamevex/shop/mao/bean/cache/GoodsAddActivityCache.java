/*
 * Snapshot of the add-goods form, so typed input can be restored later. Serializable means every
 * field type must stay serializable, which String and String[] are. Prices stay as the raw typed
 * text, so half-typed values survive a round trip without parsing.
 */
package com.quamevex.shop.mao.bean.cache;

import java.io.Serializable;

/**
 * Unsaved input of the add-goods screen, kept by CacheManager.
 */
public class GoodsAddActivityCache implements Serializable {
    private String name;
    private String original;
    private String sale;
    private String summary;
    private String imagePath;
    private String tagId;
    /**
     * The setters store the array reference itself, so a caller that changes an array after
     * setting it also changes the cached value.
     */
    private String[] tagIds;
    private String[] tagNames;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String[] getTagIds() {
        return tagIds;
    }

    public void setTagIds(String[] tagIds) {
        this.tagIds = tagIds;
    }

    public String[] getTagNames() {
        return tagNames;
    }

    public void setTagNames(String[] tagNames) {
        this.tagNames = tagNames;
    }
}
