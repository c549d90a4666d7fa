/*
 * Describes one score dialog for ScoreDialogItem: display texts and links, an integer code, the
 * preference keys its counters are stored under, and the count limit and weight that gate a random
 * draw.
 */
package com.elrovio.beautyplus.score;

public interface ScoreDialogConfig {

    String TAG_DSCORE_SHOW = "TAG_DSCORE_SHOW";
    String TAG_ENTER_HOME_TAG = "TAG_ENTER_HOME_TAG";
    String TAG_SAVE_TIME_TAG = "TAG_SAVE_TIME_TAG";

    String TAG_SHOW_SSCORE_TAG = "TAG_SHOW_SSCORE_TAG";

    int DEFAULT_COUNT = 5;
    int DEFAULT_WEIGHT = 1;

    int getCode();

    String getDialogTitle();

    String getContent();

    int getSubtitle();

    String getButtonText();

    String getImageUrl();

    String getLinkUrl();

    String getIconUrl();

    String getTagText();

    String getHintText();

    int getPriority();

    //计数上限，达到后进行抽签
    int getMaxCount();

    String getShownKey();

    String getBeautyKey();

    /**
     * ScoreDialogItem adds "_BEAUTY" to this key on the edit path, so selfie and edit counts are
     * kept apart.
     */
    String getCountKey();

    String getTimesKey();

    boolean isSkippable();

    //是否需要抽签
    boolean isRandomEnabled();

    //抽签权重，与1~100的随机数比较
    int getWeight();
}
