/*
 * Gson model of the subscription configuration response: the top-level "data" object maps to
 * ConfigData, which holds the switch, the time window, a countdown flag, two corner marker strings
 * and one plan each for monthly and annual. Monthly and Annually add nothing to Plan, so both
 * plans read the same three fields.
 */
package com.elrovio.billing.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 订阅后台配置（订阅配置接口的 JSON）。status 为 0 表示关闭；开始/结束时间为 Unix 秒。
 */
public class SubConfigInfo {

    /**
     * A response without a data key leaves this null, so getConfigData can return null.
     */
    @SerializedName("data")
    private ConfigData configData;

    public ConfigData getConfigData() {
        return configData;
    }

    public static class ConfigData {
        @SerializedName("status")
        private int status;
        /**
         * Start and end stay strings, so any time comparison needs parsing first.
         */
        @SerializedName("started_at")
        private String startedAt;
        @SerializedName("ended_at")
        private String endedAt;
        @SerializedName("has_countdown")
        private int hasCountdown;
        @SerializedName("corner_marker_circle")
        private String cornerMarkerCircle;
        @SerializedName("corner_marker_square")
        private String cornerMarkerSquare;
        @SerializedName("monthly")
        private Monthly monthly;
        @SerializedName("annually")
        private Annually annually;

        public int getStatus() {
            return status;
        }

        public String getStartedAt() {
            return startedAt;
        }

        public String getEndedAt() {
            return endedAt;
        }

        public int getHasCountdown() {
            return hasCountdown;
        }

        public String getCornerMarkerCircle() {
            return cornerMarkerCircle;
        }

        public String getCornerMarkerSquare() {
            return cornerMarkerSquare;
        }

        public Monthly getMonthly() {
            return monthly;
        }

        public Annually getAnnually() {
            return annually;
        }

        /** 一个订阅方案：开关、商品id与折扣（0~1，-1 表示无折扣）。 */
        public static class Plan {
            @SerializedName("status")
            private int status;
            @SerializedName("product_id")
            private String productId;
            /**
             * The -1 initializer is the no-discount value when the key is missing; Gson keeps
             * field initializers only when it can use a no-argument constructor, which this class
             * has implicitly.
             */
            @SerializedName("discount")
            private float discount = -1;

            public int getStatus() {
                return status;
            }

            public String getProductId() {
                return productId;
            }

            public float getDiscount() {
                return discount;
            }
        }

        public static class Monthly extends Plan {
        }

        public static class Annually extends Plan {
        }
    }
}
