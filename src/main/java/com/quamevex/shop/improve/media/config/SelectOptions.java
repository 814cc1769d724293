package com.quamevex.shop.improve.media.config;

/**
 * What SelectImageActivity picks and whom it tells. Built with the Builder.
 */
public final class SelectOptions {

    private boolean hasCam;
    private int selectCount;
    private int cropWidth, cropHeight;
    private Callback callback;

    private SelectOptions() {
    }

    public boolean isHasCam() {
        return hasCam;
    }

    public int getSelectCount() {
        return selectCount;
    }

    /**
     * True when the picked images are cut to cropWidth:cropHeight.
     */
    public boolean isCrop() {
        return cropWidth > 0 && cropHeight > 0;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public Callback getCallback() {
        return callback;
    }

    public interface Callback {
        /**
         * Local file paths of the picked images, at most selectCount of them.
         */
        void doSelected(String[] images);
    }

    public static class Builder {

        private SelectOptions options = new SelectOptions();

        public Builder() {
            options.selectCount = 1;
        }

        public Builder setHasCam(boolean hasCam) {
            options.hasCam = hasCam;
            return this;
        }

        public Builder setSelectCount(int selectCount) {
            options.selectCount = selectCount;
            return this;
        }

        /**
         * The aspect ratio the picked images are cut to, e.g. (1, 1).
         */
        public Builder setCrop(int width, int height) {
            options.cropWidth = width;
            options.cropHeight = height;
            return this;
        }

        public Builder setCallback(Callback callback) {
            options.callback = callback;
            return this;
        }

        public SelectOptions build() {
            return options;
        }
    }
}
