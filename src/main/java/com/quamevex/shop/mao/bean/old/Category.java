/*
 * The list of store categories. catNmMap holds a List, not a map. Each CategoryInfo pairs one
 * parsed category with a selection flag that only the screen sets.
 */
package com.quamevex.shop.mao.bean.old;

import java.util.List;

/**
 * Store categories; scoreSelsect is the local pick flag of the category screen.
 */
public class Category {
    private List<CategoryInfo> catNmMap;

    public List<CategoryInfo> getCatNmMap() {
        return catNmMap;
    }

    public static class CategoryInfo {
        private String catId;
        private String catName;
        private String imageUrl;
        /**
         * It is not in the parsed data. As a primitive it reads false until setScoreSelsect flips
         * it.
         */
        private boolean scoreSelsect;

        public String getCatId() {
            return catId;
        }

        public String getCatName() {
            return catName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isScoreSelsect() {
            return scoreSelsect;
        }

        public void setScoreSelsect(boolean scoreSelsect) {
            this.scoreSelsect = scoreSelsect;
        }
    }
}
