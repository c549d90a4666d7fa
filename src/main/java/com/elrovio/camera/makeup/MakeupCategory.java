/*
 * Holds one panel group per makeup type as a PuckerGroup; its type id is fixed at construction,
 * and its marker flag is recomputed by the list that owns the group.
 */
package com.elrovio.camera.makeup;

import com.renvozo.puckerrecyclerview.PuckerGroup;

/**
 * 美妆面板的分类（口红、眉毛等，按美妆类型）：列表里的一组，展开后是它的素材。
 */
public class MakeupCategory {

    public static class CategoryItem extends PuckerGroup {
        private final int categoryId;
        /** 组内选了素材（非"无"）时为 true，分类上显示选中标记。 */
        private boolean hasSelection;

        public CategoryItem(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        /** 没有类型（0）的分类：不统计、不下载。 */
        public boolean isNoneCategory() {
            return categoryId == 0;
        }

        public boolean hasSelection() {
            return hasSelection;
        }

        /**
         * Package-private so that same-package code, such as MakeupCategoryList.updateState, is
         * what sets it.
         */
        void setHasSelection(boolean hasSelection) {
            this.hasSelection = hasSelection;
        }
    }
}
