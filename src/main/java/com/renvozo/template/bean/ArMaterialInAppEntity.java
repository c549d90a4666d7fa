/*
 * Mutable holder with no logic: fields start at 0 or null until setters fill them. Of its getters
 * only getBigImgPath overrides InfiniteViewPager.PageImage, so the big image is the one value the
 * pager can reach through that interface; the numbers and the small image need the concrete type.
 */
package com.renvozo.template.bean;

import com.elrovio.widget.InfiniteViewPager;

/**
 * 购买弹窗里展示的一个套装素材：套装编号、分组、素材编号和大小图
 */
public class ArMaterialInAppEntity implements InfiniteViewPager.PageImage {

    private int number;
    private int groupNumber;
    private int arNumber;
    private String bigImgPath;
    private String smallImgPath;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public int getArNumber() {
        return arNumber;
    }

    public void setArNumber(int arNumber) {
        this.arNumber = arNumber;
    }

    @Override
    public String getBigImgPath() {
        return bigImgPath;
    }

    public void setBigImgPath(String bigImgPath) {
        this.bigImgPath = bigImgPath;
    }

    public String getSmallImgPath() {
        return smallImgPath;
    }

    public void setSmallImgPath(String smallImgPath) {
        this.smallImgPath = smallImgPath;
    }
}
