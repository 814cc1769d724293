/*
 * Only a holder for MerchantTypeInfo, a pair of category number and display name that cannot be
 * changed after construction.
 */
package com.quamevex.shop.improve;

/**
 * Store (merchant) types offered when opening a store.
 */
public class MerchantType {

    public static class MerchantTypeInfo {
        private String categoryNo;
        private String category;

        public MerchantTypeInfo(String categoryNo, String category) {
            this.categoryNo = categoryNo;
            this.category = category;
        }

        public String getCategoryNo() {
            return categoryNo;
        }

        public String getCategory() {
            return category;
        }

        // The picker shows toString.
        @Override
        public String toString() {
            // The list shows the display name; a null category makes this return null.
            return category;
        }
    }
}
