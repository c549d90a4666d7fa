/*
 * Holds per-key timing entities; report reads them, sends them, then calls reset, and save only
 * when asked and values exist.
 */
package com.renvozo.library.camera.statistics;

import androidx.annotation.MainThread;

import com.renvozo.library.renderarch.arch.input.camerainput.FpsSampler;

import java.util.Map;

public interface StatisticsCollector {
    boolean isAvailable();

    void start();

    void setEnabled(boolean paramBoolean);

    void save();

    @MainThread
    void reset();

    boolean hasPendingData();

    @MainThread
    Map<String, FpsSampler.AnalysisEntity> getAnalysisEntities();
}
