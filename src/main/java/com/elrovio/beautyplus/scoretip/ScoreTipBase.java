/*
 * Base for rating-dialog configs. It fills most of ScoreDialogConfig from an optional
 * OperationItem given through setConfig, and subclasses only supply getTypeId, which also serves
 * as the code. Without an item, the text and URL getters return null, priority is 0, and count and
 * weight fall back to the interface defaults. Storage keys are the interface's tag constants with
 * the code appended, so each experiment keeps its own counters.
 */
package com.elrovio.beautyplus.scoretip;

import com.elrovio.beautyplus.operation.bean.OperationItem;
import com.elrovio.beautyplus.score.ScoreDialogConfig;

/**
 * 评分弹窗配置的基类：实验码由 getTypeId 给出；线上实验由运营位（OperationItem）填充文案与抽签参数。
 */
public abstract class ScoreTipBase implements ScoreDialogConfig {

    private OperationItem item;

    public abstract int getTypeId();

    public void setConfig(OperationItem item) {
        this.item = item;
    }

    public OperationItem getConfig() {
        return item;
    }

    @Override
    public int getCode() {
        return getTypeId();
    }

    @Override
    public String getDialogTitle() {
        return item == null ? null : item.getTitleS();
    }

    @Override
    public String getContent() {
        return item == null ? null : item.getContentS();
    }

    @Override
    public int getSubtitle() {
        return 0;
    }

    @Override
    public String getButtonText() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return item == null ? null : item.getPictureS();
    }

    @Override
    public String getLinkUrl() {
        return item == null ? null : item.getDeeplinkD();
    }

    @Override
    public String getIconUrl() {
        return item == null ? null : item.getIconD();
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public String getHintText() {
        return null;
    }

    @Override
    public int getPriority() {
        return item == null ? 0 : item.getSchedule();
    }

    @Override
    public int getMaxCount() {
        // Non-positive counts from the item count as unset, so an item with numS 0 still yields
        // DEFAULT_COUNT.
        return item != null && item.getNumS() > 0 ? item.getNumS() : DEFAULT_COUNT;
    }

    @Override
    public String getShownKey() {
        // One key per code: with code 7, this is TAG_DSCORE_SHOW followed by "_7". The other three
        // keys follow the same pattern.
        return TAG_DSCORE_SHOW + "_" + getCode();
    }

    @Override
    public String getBeautyKey() {
        return TAG_SHOW_SSCORE_TAG + "_" + getCode();
    }

    @Override
    public String getCountKey() {
        return TAG_ENTER_HOME_TAG + "_" + getCode();
    }

    @Override
    public String getTimesKey() {
        return TAG_SAVE_TIME_TAG + "_" + getCode();
    }

    @Override
    public boolean isSkippable() {
        return true;
    }

    @Override
    public boolean isRandomEnabled() {
        return true;
    }

    @Override
    public int getWeight() {
        // Weight follows the same rule as the count: only a positive item value overrides
        // DEFAULT_WEIGHT.
        return item != null && item.getWeightS() > 0 ? item.getWeightS() : DEFAULT_WEIGHT;
    }
}
