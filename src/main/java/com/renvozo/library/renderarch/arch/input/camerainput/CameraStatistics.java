/*
 * Collects timings from record calls into a per-stage map for the current window. Once at least
 * WINDOW_MS has passed, it hands the whole map to the fps callback and opens a new one. record
 * does nothing until start, and stop and reset empty the window. onAnalysis is separate: it
 * forwards whatever map it is given to each listener.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 渲染耗时统计：开始后收集每帧各环节的耗时（毫秒）和纹理尺寸（"txsz"），每满一秒把这一窗口交给帧率回调后重新开始。
 * 分析结果（onAnalysis）转给各监听者。
 */
public class CameraStatistics implements FpsAnalysisHandler {

    private static final long WINDOW_MS = 1000;

    public interface Listener {
        void onAnalysis(Map<String, FpsSampler.AnalysisEntity> analysisEntityMap);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Per-key totals for the open window. It is replaced, not cleared, on handoff, so the callback
     * keeps the finished map.
     */
    private Map<String, FpsSampler.AnalysisEntity> window = new HashMap<>();
    private FpsCallback fpsCallback;
    private boolean started;
    /**
     * Zero means no frame yet, so the next record opens the window at its own time.
     */
    private long windowStart;

    private CameraStatistics() {
    }

    /** Built statistics always collect; the builder has no switch. */
    public boolean isEnabled() {
        return true;
    }

    public void setFpsCallback(FpsCallback callback) {
        fpsCallback = callback;
    }

    public synchronized void record(Map<String, Long> results, String textureSize) {
        if (!started) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (windowStart == 0) {
            windowStart = now;
        }
        // results must not be null, and neither may any value in it, since each Long is unboxed.
        for (Map.Entry<String, Long> entry : results.entrySet()) {
            FpsSampler.AnalysisEntity entity = window.get(entry.getKey());
            if (entity == null) {
                entity = new FpsSampler.AnalysisEntity();
                window.put(entry.getKey(), entity);
            }
            entity.refreshTime(entry.getValue());
        }
        StringAnalysisEntity size = new StringAnalysisEntity();
        size.setStrValue(textureSize);
        // Replaced on every frame, so the window keeps only the latest size; a "txsz" key in
        // results is overwritten.
        window.put("txsz", size);
        // The closing frame counts in the finished window: with the window opened at 5000, a frame
        // at 6016 hands over a cost of 1016 with that frame included.
        if (now - windowStart >= WINDOW_MS) {
            Map<String, FpsSampler.AnalysisEntity> done = window;
            long cost = now - windowStart;
            window = new HashMap<>();
            windowStart = now;
            if (fpsCallback != null) {
                // Runs while this object's lock is held.
                fpsCallback.onFpsUpdate(cost, done);
            }
        }
    }

    @Override
    public void onAnalysis(Map<String, FpsSampler.AnalysisEntity> analysisEntityMap) {
        // The copy-on-write list lets listeners be added or removed while this loop runs.
        for (Listener listener : listeners) {
            listener.onAnalysis(analysisEntityMap);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void stop() {
        started = false;
        reset();
    }

    public synchronized void reset() {
        window = new HashMap<>();
        windowStart = 0;
    }

    public void release() {
        stop();
        listeners.clear();
        fpsCallback = null;
    }

    public static class Builder {
        public CameraStatistics build() {
            return new CameraStatistics();
        }
    }
}
