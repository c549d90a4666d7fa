/*
 * getRenderIntervalList hands out the live list, which is never trimmed.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import java.util.ArrayList;
import java.util.List;

/**
 * 帧间隔统计：除累计值外保留每一帧的渲染间隔（毫秒）。
 */
public class SecondAnalysisEntity extends FpsSampler.AnalysisEntity {

    private final List<Long> renderIntervalList = new ArrayList<>();

    /**
     * Only this overload adds to the list; refreshTime(t, times) and plus leave it untouched.
     */
    @Override
    public void refreshTime(long timeConsuming) {
        super.refreshTime(timeConsuming);
        renderIntervalList.add(timeConsuming);
    }

    public List<Long> getRenderIntervalList() {
        return renderIntervalList;
    }
}
