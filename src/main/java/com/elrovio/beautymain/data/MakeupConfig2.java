/*
 * Gson model of a makeup JSON object with four optional parts, blusher, brow, eye and lip, each
 * read through @SerializedName into a MakeupItem; a key absent from the JSON leaves its field
 * null, so callers check each part before use.
 */
package com.elrovio.beautymain.data;

import com.google.gson.annotations.SerializedName;

/**
 * 美妆json信息
 */
public class MakeupConfig2 {

    /**
     * 腮红的信息
     */
    @SerializedName("blusher")
    private MakeupItem blusher;

    /**
     * 眉毛的信息
     */
    @SerializedName("brow")
    private MakeupItem brow;

    /**
     * 眼影的信息
     */
    @SerializedName("eye")
    private MakeupItem eye;

    /**
     * 口红的信息
     */
    @SerializedName("lip")
    private MakeupItem lip;

    public MakeupItem getBlusher() {
        return blusher;
    }

    public MakeupItem getBrow() {
        return brow;
    }

    public MakeupItem getEye() {
        return eye;
    }

    public MakeupItem getLip() {
        return lip;
    }

    public void setBlusher(MakeupItem blusher) {
        this.blusher = blusher;
    }

    public void setBrow(MakeupItem brow) {
        this.brow = brow;
    }

    public void setEye(MakeupItem eye) {
        this.eye = eye;
    }

    public void setLip(MakeupItem lip) {
        this.lip = lip;
    }

    /**
     * One part's entry, read from the name, icon_path and slider_value keys; a missing
     * slider_value leaves the int at 0.
     */
    public static class MakeupItem {

        /**
         * 美妆名字
         */
        @SerializedName("name")
        private String name;

        /**
         * 美妆icon
         */
        @SerializedName("icon_path")
        private String iconPath;

        /**
         * 美妆程度
         */
        @SerializedName("slider_value")
        private int sliderValue;

        public String getIconPath() {
            return iconPath;
        }

        public String getName() {
            return name;
        }

        /**
         * No range is enforced here; whatever integer the JSON holds is returned.
         */
        public int getSliderValue() {
            return sliderValue;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSliderValue(int sliderValue) {
            this.sliderValue = sliderValue;
        }
    }
}
