/*
 * Holds one entry of the makeup panel: the category it sits under, its material and a checked
 * flag. The download state is not stored here but is asked of MakeupHelper on each call.
 */
package com.elrovio.camera.makeup;

import com.renvozo.puckerrecyclerview.PuckerGroup;

/**
 * 美妆面板分类下的一个素材；素材为 null 的一项是该分类的"无"。
 */
public class MakeupMaterialItem {

    public static class MaterialItem {
        private final PuckerGroup category;
        private final MakeupEntity material;
        private boolean checked;

        public MaterialItem(PuckerGroup category, MakeupEntity material) {
            this.category = category;
            this.material = material;
        }

        public PuckerGroup getCategory() {
            return category;
        }

        public MakeupEntity getMaterial() {
            return material;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Package-private, so only code in this package can change the checked state.
         */
        void setChecked(boolean checked) {
            this.checked = checked;
        }

        /** 素材还没下载到本地时为 true。 */
        public boolean needDownload() {
            // False for the null "None" entry too, since needsDownload rejects a null material.
            return MakeupHelper.needsDownload(material);
        }
    }
}
