/*
 * Plain description of one edit step, carried by ImageStack and MixImageStack entries and read
 * back through their analytics step queues. Values are set through the constructors or setters and
 * returned exactly as stored. BaseEditor.applyFrame fills recordEntities before it commits a step.
 */
package com.elrovio.beautymain.nativecontroller;

import com.elrovio.mypage.record.StepRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 编辑栈中一步的描述：功能名、参数、编辑类型（editType，如 38 为 AR 素材）以及编辑记录
 */
public class ImageStackModel {

    private String name;
    /**
     * The list is kept by reference, so changes the caller makes to it afterwards show up here.
     */
    private ArrayList<Float> parameters;
    /** 1: 调节（可被后续调节替换），2: 人脸步骤 */
    private int operaMode;
    /**
     * Stays -1 until setEditType is called.
     */
    private int editType = -1;
    private int arID;
    private int arGroup;
    /**
     * Set and read only through its accessors; nothing here ties it to a stack index.
     */
    private int position;
    private int progress;
    private boolean arVideoReward;
    private String frameId;
    private String frameColor;
    /** 所选效果的统计名（如虚化效果） */
    private String itemName;
    private Map<String, String> makeupEffects;
    /**
     * BaseEditor.applyFrame sets this to the editor's base stepRecords plus whatever its
     * addStepRecords appends.
     */
    private List<StepRecord> recordEntities;

    public ImageStackModel() {
    }

    public ImageStackModel(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's list itself, with no name.
     */
    public ImageStackModel(ArrayList<Float> parameters) {
        this.parameters = parameters;
    }

    public ImageStackModel(String name, ArrayList<Float> parameters) {
        this.name = name;
        this.parameters = parameters;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Float> getParameters() {
        return parameters;
    }

    public void setParameters(ArrayList<Float> parameters) {
        this.parameters = parameters;
    }

    public int getOperaMode() {
        return operaMode;
    }

    public void setOperaMode(int operaMode) {
        this.operaMode = operaMode;
    }

    public int getEditType() {
        return editType;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public int getArID() {
        return arID;
    }

    public void setArID(int arID) {
        this.arID = arID;
    }

    public int getArGroup() {
        return arGroup;
    }

    public void setArGroup(int arGroup) {
        this.arGroup = arGroup;
    }

    /** 滑杆值（统计用） */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isArVideoReward() {
        return arVideoReward;
    }

    public void setArVideoReward(boolean arVideoReward) {
        this.arVideoReward = arVideoReward;
    }

    public String getFrameId() {
        return frameId;
    }

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(String frameColor) {
        this.frameColor = frameColor;
    }

    public Map<String, String> getMakeupEffects() {
        return makeupEffects;
    }

    public void setMakeupEffects(Map<String, String> makeupEffects) {
        this.makeupEffects = makeupEffects;
    }

    public List<StepRecord> getRecordEntities() {
        return recordEntities;
    }

    public void setRecordEntities(List<StepRecord> recordEntities) {
        this.recordEntities = recordEntities;
    }
}
