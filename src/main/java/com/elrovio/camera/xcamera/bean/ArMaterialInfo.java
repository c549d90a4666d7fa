package com.elrovio.camera.xcamera.bean;

import com.renvozo.mtarruleparsesdk.RuleConfig;
import com.renvozo.template.bean.Filter;

/**
 * The configuration parsed from an AR material's files (ArMaterialInfoFactory.parseArMaterialInfo
 * fills it; MakeupParam and the camera read it).
 */
public class ArMaterialInfo {

    /** One entry per rule of the material's configuration.plist; null before it is parsed. */
    private RuleConfig[] ruleResult;

    private int validRatio;

    /** The "AR" key of the configuration: the folder that holds the AR plist ("ar" when unset). */
    private String arString;

    private boolean multiFace;

    /** The Filter1/Filter2 plist chosen for this device, when the configuration names both. */
    private String filterPath;

    private Integer specialFacelift;

    private boolean faceMesh;

    private int maxFaceCount = 5;

    /** Set when the configuration's TextType is "Date": the AR shows today's date. */
    private boolean textDate;

    /** The default text an AR with a text layer shows. */
    private String text;

    private Filter filter;

    /** Nothing in the material's configuration sets these; they stay false. */
    private boolean arCore;

    private boolean beautyDisabled;

    /** The material's rule entries, or null before they are parsed. */
    public RuleConfig[] b() {
        return ruleResult;
    }

    public void setRuleResult(RuleConfig[] ruleResult) {
        this.ruleResult = ruleResult;
    }

    public int getValidRatio() {
        return validRatio;
    }

    public void setValidRatio(int validRatio) {
        this.validRatio = validRatio;
    }

    public String getArString() {
        return arString;
    }

    public void setArString(String arString) {
        this.arString = arString;
    }

    /** The AR folder of the material, which the configuration names under its "AR" key. */
    public String getArSubDir() {
        return arString;
    }

    public boolean isMultiFace() {
        return multiFace;
    }

    public void setMultiFace(boolean multiFace) {
        this.multiFace = multiFace;
    }

    public String getFilterPath() {
        return filterPath;
    }

    public void setFilterPath(String filterPath) {
        this.filterPath = filterPath;
    }

    public Integer getSpecialFacelift() {
        return specialFacelift;
    }

    public void setSpecialFacelift(Integer specialFacelift) {
        this.specialFacelift = specialFacelift;
    }

    public boolean isFaceMesh() {
        return faceMesh;
    }

    public void setFaceMesh(boolean faceMesh) {
        this.faceMesh = faceMesh;
    }

    public int getMaxFaceCount() {
        return maxFaceCount;
    }

    public void setMaxFaceCount(int maxFaceCount) {
        this.maxFaceCount = maxFaceCount;
    }

    public void setTextDate(boolean textDate) {
        this.textDate = textDate;
    }

    public boolean isDateAr() {
        return textDate;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The text the AR starts with: the configuration's Text. */
    public String getDefaultArString() {
        return text;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public boolean isArCore() {
        return arCore;
    }

    public boolean isBeautyDisabled() {
        return beautyDisabled;
    }
}
