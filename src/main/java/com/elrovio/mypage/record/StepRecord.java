/*
 * Plain data holder for one edit step, filled through constructors and setters and read back
 * through getters, for instance by Gson in RecordSerializer. children nests records of the same
 * type to any depth.
 */
package com.elrovio.mypage.record;

import java.util.ArrayList;
import java.util.List;

/**
 * 一步编辑的记录：工具名、数值，以及子项（如塑形的各项数值）
 */
public class StepRecord {

    private String name;
    /**
     * -1 means no index was given; only the three-argument constructor sets it, and there is no
     * setter.
     */
    private int index = -1;
    private float value;
    /**
     * Boxed, so that an unset slider or tone value stays null, which Gson leaves out of the JSON
     * by default. The primitive value, by contrast, always carries a number (0f when unset).
     */
    private Float sliderValue;
    private Integer toneValue;
    private String extra;
    private List<StepRecord> children;

    public StepRecord() {
    }

    public StepRecord(String name) {
        this.name = name;
    }

    public StepRecord(String name, float value) {
        this.name = name;
        this.value = value;
    }

    public StepRecord(String name, int index, float value) {
        this.name = name;
        this.index = index;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public Float getSliderValue() {
        return sliderValue;
    }

    public void setSliderValue(float sliderValue) {
        this.sliderValue = sliderValue;
    }

    public Integer getToneValue() {
        return toneValue;
    }

    public void setToneValue(int toneValue) {
        this.toneValue = toneValue;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public List<StepRecord> getChildren() {
        return children;
    }

    /**
     * The children list is created on the first add, so getChildren returns null, not an empty
     * list, for a record without children.
     */
    public void addChild(StepRecord child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }
}
