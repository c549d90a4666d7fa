/*
 * Rating-dialog config for the AI_EFFECT_REF experiment. Its code is that experiment's code, and
 * its title and content come from local string resources instead of the operation item. The other
 * fields still follow ScoreTipBase.
 */
package com.elrovio.beautyplus.scoretip.ai;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.scoretip.ScoreTipBase;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.renvozo.library.application.BaseApplication;

/**
 * AI 美颜效果优化实验（AI_EFFECT_REF）的本地评分弹窗配置。
 */
public class GaldaRixRefScoreTip extends ScoreTipBase {

    @Override
    public int getTypeId() {
        return ABTestDataEnum.AI_EFFECT_REF.getCode();
    }

    @Override
    public String getDialogTitle() {
        return BaseApplication.getApplication().getString(R.string.s_score_dialog_title);
    }

    @Override
    public String getContent() {
        return BaseApplication.getApplication().getString(R.string.s_score_dialog_content);
    }
}
