/*
 * Decides whether one configured score dialog may show, shows it, and reports analytics events.
 * shouldShow counts calls in preferences under the count key. Once that count reaches maxCount -
 * 1, it defers to a random draw that is stored once per code. It refuses once the beauty counter
 * is at least 1, or when needsNetwork is set and a_2.a(context) returns false. showDialog builds a
 * CommonDialog on the UI thread, raises the beauty counter and records startTime, which onClosed
 * and onCooperationClick use to report durations.
 */
package com.elrovio.beautyplus.score;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.abtest.store.AbTestPrefs;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ThreadUtil;
import com.elrovio.widget.dialog.CommonDialog;
import com.elrovio.widget.dialog.NewFeatureDialog;
import com.renvozo.library.k.h.a_2;
import com.renvozo.library.util.Debug.Debug;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 单个评分弹窗的展示条件与统计
 */
public class ScoreDialogItem implements NewFeatureDialog.FeatureListener {

    /**
     * Source of texts, code and keys; most helpers treat a null config or an empty key as nothing
     * stored.
     */
    ScoreDialogConfig config;
    /**
     * Set by the manager for server-matched items; adds the a_2.a check in shouldShow and the A/B
     * check in isAvailable, and is passed to the dialog builder.
     */
    boolean needsNetwork = false;

    /**
     * Stays 0 until showDialog displays the dialog, so durations are measured from the latest
     * display.
     */
    private long startTime = 0;

    public ScoreDialogItem(@NonNull ScoreDialogConfig config) {
        this.config = config;
    }

    /**
     * 美颜相关弹窗的展示次数
     */
    final int getBeautyShownCount(Context context, boolean isedit) {
        // A null config or empty beauty key reads as 0, so the one-time check in shouldShow cannot
        // block.
        if (config == null || TextUtils.isEmpty(config.getBeautyKey())) {
            return 0;
        }
        // Edit path uses key + "_BEAUTY", e.g. "K" becomes "K_BEAUTY", keeping a separate counter
        // per flow.
        return AbTestPrefs.getIntOrZero(context, isedit
                ? config.getBeautyKey() + "_BEAUTY" : config.getBeautyKey());
    }

    /**
     * 是否命中抽签，随机数只生成一次并保存
     */
    private boolean isRandomHit(Context context, boolean isedit) {
        // Key is KEY_S_RANDOM_, plus BEAUTY_ on the edit path, plus the code; e.g. code 7 in edit
        // gives KEY_S_RANDOM_BEAUTY_7, so each code and flow keeps its own draw.
        String key = "KEY_S_RANDOM_";
        if (isedit) {
            key += "BEAUTY_";
        }
        key += config.getCode();
        // -1 means no draw yet; stored draws are 1..100, so they never look unset.
        int randNumber = AbTestPrefs.getInt(context, key, -1);
        if (randNumber < 0) {
            randNumber = new Random().nextInt(100) + 1;
            AbTestPrefs.putInt(context, key, randNumber);
        }
        Debug.b("zdf", "实验码: " + config.getCode() + ", 随机数: " + randNumber + ", 权重: " + config.getWeight());
        // Hit when draw <= weight: weight 30 hits for draws 1..30. The draw is persisted, so the
        // answer is the same on every call. isRandomEnabled false always misses.
        return randNumber <= config.getWeight() && config.isRandomEnabled();
    }

    /**
     * 记录是否展示过美颜相关的弹窗
     */
    private void saveBeautyShown(Context context, boolean isedit) {
        if (config == null || TextUtils.isEmpty(config.getShownKey())) {
            return;
        }
        // Stores the isedit value itself, so isShownBefore reads true only after an edit-path
        // save.
        AbTestPrefs.putBoolean(context, config.getShownKey(), isedit);
    }

    private boolean isShownBefore(Context context) {
        if (config == null || TextUtils.isEmpty(config.getShownKey())) {
            return false;
        }
        return AbTestPrefs.getBoolean(context, config.getShownKey());
    }

    private int getShowCount(Context context, boolean isedit) {
        if (config == null || TextUtils.isEmpty(config.getCountKey())) {
            return 0;
        }
        return AbTestPrefs.getIntOrZero(context, isedit ? config.getCountKey() + "_BEAUTY" : config.getCountKey());
    }

    private static final String BEAUTY_SUFFIX = "_BEAUTY";


    /**
     * 展示弹窗
     */
    public boolean showDialog(final Context context, final CommonDialog.CommonDialogListener listener
            , final boolean isedit) {
        // Building, counting and showing run inside this UI-thread task, not before the method
        // returns.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new CommonDialog.CommonDialogBuilder()
                        .setTitle(config.getDialogTitle())
                        .setContent(config.getContent())
                        .setSubtitle(config.getSubtitle())
                        .setNeedsNetwork(needsNetwork)
                        .setSecondaryText(config.getButtonText())
                        .setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onSubmit(Context context, int score) {
                                //提交评分后直接将弹窗计数记为2
                                saveBeautyCount(context, 2, isedit);
                                Map<String, String> data = new HashMap<>(4);
                                data.put("实验abcode", "" + config.getCode());
                                // Score arrives zero-based and is reported one-based: 0 is sent as
                                // 1.
                                data.put("分数", "" + (score + 1));
                                // Only the two AI effect codes add 功能, which tells the edit flow
                                // from the selfie flow.
                                if (config.getCode() == ABTestDataEnum.AI_EFFECT_REF.getCode()
                                        || config.getCode() == ABTestDataEnum.AI_EFFECT_TEST.getCode()) {
                                    data.put("功能", isedit ? "修图AI美颜" : "自拍AI美颜");
                                }

                                MtAnalyticsAgent.trackEventWithParams("Sscore_Submit", data);
                                if (listener != null) {
                                    listener.onSubmit(context, score);
                                }
                            }

                            @Override
                            public void onNotNow() {
                                String id = "" + config.getCode();
                                Map<String, String> data = new HashMap<>(4);
                                data.put("实验abcode", id);
                                if (config.getCode() == ABTestDataEnum.AI_EFFECT_REF.getCode()
                                        || config.getCode() == ABTestDataEnum.AI_EFFECT_TEST.getCode()) {
                                    data.put("功能", isedit ? "修图AI美颜" : "自拍AI美颜");
                                }
                                MtAnalyticsAgent.trackEventWithParams("Sscore_NotNow", data);
                                if (listener != null) {
                                    listener.onNotNow();
                                }
                            }

                            @Override
                            public void onDismiss() {
                            }
                        })
                        .build(context);

                // The counter is raised before show, so after the first display shouldShow returns
                // false for this flow.
                int shown = getBeautyShownCount(context, isedit);
                saveBeautyCount(context, shown + 1, isedit);
                dialog.show();
                startTime = System.currentTimeMillis();

                String id = "" + config.getCode();
                Map<String, String> data = new HashMap<>(4);
                data.put("实验abcode", id);
                if (config.getCode() == ABTestDataEnum.AI_EFFECT_REF.getCode()
                        || config.getCode() == ABTestDataEnum.AI_EFFECT_TEST.getCode()) {
                    data.put("功能", isedit ? "修图AI美颜" : "自拍AI美颜");
                }
                MtAnalyticsAgent.trackEventWithParams("Sscore_imp", data);
            }
        });
        // Always false, whatever the posted task later does.
        return false;
    }

    /**
     * 输入参数是否为修图
     */
    public boolean shouldShow(Context context, boolean isedit) {
        //不应该出现
        if (config == null) {
            return false;
        }

        //是否需要联网数据，如果联网条件不满足的话，那么直接返回false
        if (needsNetwork && !a_2.a(context)) {
            return false;
        }

        //仅仅查询是否展示过一次美颜的条件
        if (getBeautyShownCount(context, isedit) >= 1) {
            return false;
        }

        //计数达到上限时抽签
        int timesSaved = getShowCount(context, isedit);
        if (timesSaved >= config.getMaxCount() - 1) {
            if (!isRandomHit(context, isedit)) {
                return false;
            }
            return true;
        }

        // Saved only below the threshold, so the stored count stops at maxCount - 1.
        saveShowCount(context, timesSaved + 1, isedit);
        return false;
    }

    public int getCode() {
        // Without a config the code is 0, which the manager uses as a map key.
        if (config != null) {
            return config.getCode();
        }
        return 0;
    }

    private void saveShowCount(Context context, int count, boolean isedit) {
        if (config == null || TextUtils.isEmpty(config.getCountKey())) {
            return;
        }
        AbTestPrefs.putInt(context, isedit ? config.getCountKey() + "_BEAUTY" : config.getCountKey(), count);
    }

    public boolean isAvailable() {
        // Local items are always available; network items only while ABTestUtil reports their code
        // enabled.
        if (!needsNetwork) {
            return true;
        }
        return ABTestUtil.isAbTestEnabled(getCode());
    }

    private int getSavedTimes(Context context) {
        if (config == null || config.getTimesKey() == null || config.getTimesKey().isEmpty()) {
            return 0;
        }
        return AbTestPrefs.getIntOrZero(context, config.getTimesKey());
    }

    public void setNeedsNetwork(boolean needsNetwork) {
        this.needsNetwork = needsNetwork;
    }

    @Override
    public void onClosed() {
        // Time since the latest display set startTime.
        long duration = System.currentTimeMillis() - startTime;
        Map<String, String> data = new HashMap<>(4);
        data.put("弹窗展示时长", formatDuration(duration));
        data.put("实验abcode", "" + config.getCode());
        MtAnalyticsAgent.trackEventWithParams("Dscore_LearnMore", data);
    }

    private void saveTimes(Context context, int timesInt) {
        if (config == null || TextUtils.isEmpty(config.getTimesKey())) {
            return;
        }
        AbTestPrefs.putInt(context, config.getTimesKey(), timesInt);
    }

    private void saveBeautyCount(Context context, int beautyCount, boolean isedit) {
        if (config == null || TextUtils.isEmpty(config.getBeautyKey())) {
            return;
        }
        AbTestPrefs.putInt(context, isedit
                ? config.getBeautyKey() + "_BEAUTY" : config.getBeautyKey(), beautyCount);
    }

    @Override
    public void onCooperationClick() {
        Map<String, String> data = new HashMap<>(4);
        long duration = System.currentTimeMillis() - startTime;
        data.put("弹窗展示时长", formatDuration(duration));
        data.put("实验abcode", "" + config.getCode());
        MtAnalyticsAgent.trackEventWithParams("Dscore_NotInterested", data);
    }

    @Override
    public void onOptionChosen(boolean learnMore) {
        Map<String, String> data = new HashMap<>(4);
        data.put("实验abcode", "" + config.getCode());
        data.put("位置", learnMore ? "learnmore页关闭" : "弹窗首页关闭");
        MtAnalyticsAgent.trackEventWithParams("Dscore_close", data);
    }

    /**
     * Rounds seconds up into one-second buckets: 2300 ms gives s=2.3, start 3, end 2, "2-3s". 2000
     * ms gives "1-2s", 10000 ms gives "9-10s", and above 10 s gives "10s以上".
     */
    private String formatDuration(long duration) {
        float s = duration / 1000f;
        int start = (int) Math.ceil(s);
        int end = start - 1;
        if (s > 10f) {
            return "10s以上";
        }
        return end + "-" + start + "s";
    }
}
