/*
 * Only a holder for AnalysisEntity, which accumulates durations: sums and counts add up, while the
 * maximum tracks the largest per-call average.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

/**
 * 帧率/耗时采样
 */
public class FpsSampler {

    /**
     * 一项耗时统计：累计耗时、次数和最大值，以及上报时使用的 key。
     */
    public static class AnalysisEntity {
        private long sumTimeConsuming;
        private int count;
        private long maxTimeConsuming;
        private String reportMaxKey;
        private String reportCountKey;

        public void refreshTime(long timeConsuming) {
            refreshTime(timeConsuming, 1);
        }

        /**
         * times spreads one duration over several events: refreshTime(30, 3) adds 30 to the sum
         * and 3 to count, and offers 10 as the maximum. Truncating division makes 31 over 3 also
         * offer 10, and times of zero or less offers the whole duration.
         */
        public void refreshTime(long timeConsuming, int times) {
            sumTimeConsuming += timeConsuming;
            count += times;
            long average = times > 0 ? timeConsuming / times : timeConsuming;
            if (average > maxTimeConsuming) {
                maxTimeConsuming = average;
            }
        }

        /**
         * Merges sums, counts and maxima; the report keys of other are not copied.
         */
        public void plus(AnalysisEntity other) {
            sumTimeConsuming += other.sumTimeConsuming;
            count += other.count;
            maxTimeConsuming = Math.max(maxTimeConsuming, other.maxTimeConsuming);
        }

        /**
         * For key "fps" this gives "fps_max" and "fps_count"; both stay null until it is called.
         */
        public void generateReportKey(String key) {
            reportMaxKey = key + "_max";
            reportCountKey = key + "_count";
        }

        public boolean hasData() {
            return count > 0;
        }

        public long getSumTimeConsuming() {
            return sumTimeConsuming;
        }

        /**
         * Changes only the sum; count and maximum keep their values.
         */
        public void setSumTimeConsuming(long sumTimeConsuming) {
            this.sumTimeConsuming = sumTimeConsuming;
        }

        public int getCount() {
            return count;
        }

        public long getMaxTimeConsuming() {
            return maxTimeConsuming;
        }

        public String getReportMaxKey() {
            return reportMaxKey;
        }

        public String getReportCountKey() {
            return reportCountKey;
        }
    }
}
