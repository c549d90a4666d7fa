/*
 * Gson-mapped record for one entry of an operation response: each field is bound to its JSON key
 * by SerializedName, and every field has a plain getter and setter that read or assign it
 * directly.
 */
package com.elrovio.beautyplus.operation.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationItem {


    /**
     * Gson fills fields directly rather than through the setters; a key missing from the JSON
     * leaves its string field null.
     */
    @SerializedName("icon_d")
    public String iconD;
    @SerializedName("title_d")
    public String titleD;
    @SerializedName("picture_d")
    public String pictureD;
    @SerializedName("content_d")
    public String contentD;
    /**
     * Package-private like deeplinkD, numS and weightS, so code outside this package reaches it
     * through the accessors; null when the key is absent.
     */
    @SerializedName("meepo_abcode")
    List<Integer> meepoAbcode;
    @SerializedName("beta_icon_d")
    public String betaIconD;
    @SerializedName("deeplink_d")
    String deeplinkD;
    @SerializedName("picture_s")
    public String pictureS;
    /**
     * Int fields such as this one, schedule and id stay 0 when their key is absent.
     */
    @SerializedName("num_s")
    int numS;
    @SerializedName("weight_s")
    int weightS;
    @SerializedName("title_s")
    public String titleS;
    @SerializedName("content_s")
    public String contentS;
    @SerializedName("schedule")
    public int schedule;
    @SerializedName("id")
    public int id;

    public void setTitleD(String titleD) {
        this.titleD = titleD;
    }

    public void setPictureD(String pictureD) {
        this.pictureD = pictureD;
    }

    public void setIconD(String iconD) {
        this.iconD = iconD;
    }

    public void setBetaIconD(String betaIconD) {
        this.betaIconD = betaIconD;
    }

    public void setContentD(String contentD) {
        this.contentD = contentD;
    }

    public void setDeeplinkD(String deeplinkD) {
        this.deeplinkD = deeplinkD;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPictureS(String pictureS) {
        this.pictureS = pictureS;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setTitleS(String titleS) {
        this.titleS = titleS;
    }

    public void setContentS(String contentS) {
        this.contentS = contentS;
    }

    public void setNumS(int numS) {
        this.numS = numS;
    }

    public void setWeightS(int weightS) {
        this.weightS = weightS;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getMeepoAbcode.
     */
    public void setMeepoAbcode(List<Integer> meepoAbcode) {
        this.meepoAbcode = meepoAbcode;
    }

    public String getIconD() {
        return iconD;
    }

    public String getTitleD() {
        return titleD;
    }

    public String getPictureD() {
        return pictureD;
    }

    public String getContentD() {
        return contentD;
    }

    public String getPictureS() {
        return pictureS;
    }

    public int getNumS() {
        return numS;
    }

    public int getWeightS() {
        return weightS;
    }

    public String getTitleS() {
        return titleS;
    }

    public String getContentS() {
        return contentS;
    }

    /**
     * Returns the stored list itself, which may be null; callers that modify it change this item.
     */
    public List<Integer> getMeepoAbcode() {
        return meepoAbcode;
    }

    public String getBetaIconD() {
        return betaIconD;
    }

    public String getDeeplinkD() {
        return deeplinkD;
    }

    public int getSchedule() {
        return schedule;
    }

    public int getId() {
        return id;
    }

}
