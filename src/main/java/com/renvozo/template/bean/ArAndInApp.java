/*
 * Item exposes its two private strings through getters only; this code declares no setter or
 * constructor that fills them.
 */
package com.renvozo.template.bean;

/**
 * 内购 AR 套装：付费信息 items 字段里的每一项是套装包含的一个素材
 */
public class ArAndInApp {

    public static class Item {

        /** 素材编号 */
        private String number;

        /** 购买弹窗里展示的大图 */
        private String samplePicture;

        public String getNumber() {
            return number;
        }

        public String getSamplePicture() {
            return samplePicture;
        }
    }
}
