package com.elrovio.aieditor;

import android.app.Activity;
import android.content.Context;

import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.widget.dialog.CommonDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * AI 编辑结果的评分弹窗：提交的分数与“以后再说”按实验组上报。
 */
public class AiEditorDialogListener implements CommonDialog.CommonDialogListener {

    private final Integer abCode;

    /** activity: the AI editor screen the dialog is shown on. */
    public AiEditorDialogListener(Activity activity, Integer abCode) {
        this.abCode = abCode;
    }

    @Override
    public void onSubmit(Context context, int score) {
        Map<String, String> data = new HashMap<>(4);
        data.put("实验abcode", String.valueOf(abCode));
        // The listener's score counts from 0, so it is reported plus one.
        data.put("分数", String.valueOf(score + 1));
        AnalyticsAgent.trackEventWithParams("Sscore_Submit", data);
    }

    @Override
    public void onNotNow() {
        Map<String, String> data = new HashMap<>(4);
        data.put("实验abcode", String.valueOf(abCode));
        AnalyticsAgent.trackEventWithParams("Sscore_NotNow", data);
    }
}
