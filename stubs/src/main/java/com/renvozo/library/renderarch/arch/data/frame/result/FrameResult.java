// Stand-in for the render architecture's frame result (com.renvozo.library.renderarch.arch.data.frame.result): a
// frame on its way through the render chain, with the times its steps took (milliseconds since the frame began).
package com.renvozo.library.renderarch.arch.data.frame.result;

import android.os.SystemClock;

import com.renvozo.library.renderarch.arch.data.frame.FrameData;
import com.renvozo.library.renderarch.arch.data.frame.InputFrame;

import java.util.HashMap;
import java.util.Map;

public class FrameResult {

    public final FrameData frameData;
    public final TimeStats timeStats = new TimeStats();

    public FrameResult(InputFrame input) {
        frameData = input == null ? new FrameData() : input.frameData;
    }

    public static class TimeStats {
        private final long begin = SystemClock.elapsedRealtime();
        private final Map<String, Long> results = new HashMap<>();

        public void end(String step) {
            results.put(step, SystemClock.elapsedRealtime() - begin);
        }

        public Map<String, Long> getResults() {
            return results;
        }
    }
}
