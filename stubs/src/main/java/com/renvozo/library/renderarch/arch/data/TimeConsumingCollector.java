// Stand-in for the render architecture's time-consuming collector (com.renvozo.library.renderarch.arch.data):
// only the key sets that the camera statistics read and fill.
package com.renvozo.library.renderarch.arch.data;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class TimeConsumingCollector {

    /** Keys whose maximum is reported beside the average. */
    public static final Set<String> REPORT_MAX_KEYS = new HashSet<>(Arrays.asList("output_fps", "input_fps", "stuck_frame"));

    /** Keys whose sample count is reported beside the average. */
    public static final Set<String> REPORT_COUNT_KEYS = new HashSet<>(Arrays.asList("output_fps", "input_fps", "stuck_frame"));

    /** Output receivers whose per-frame times are collected. */
    public static final Set<String> TRACKED_NAMES = new HashSet<>();

    /** Actions left out of per-frame time collection. */
    public static final Set<String> EXCLUDED_ACTIONS = new HashSet<>();

    private TimeConsumingCollector() {
    }
}
