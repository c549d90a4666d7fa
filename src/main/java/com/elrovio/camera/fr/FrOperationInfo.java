/*
 * Gson fills the private fields by reflection, so they have getters but no setters. Without
 * SerializedName, each field name must match its JSON key exactly. A key absent from the JSON
 * leaves its list or object null and its number 0, so callers should check getFrOperations() and
 * getDuration() for null.
 */
package com.elrovio.camera.fr;

import java.util.List;

/**
 * 人脸识别（FR）运营位列表，服务端 JSON 由 Gson 解析。
 */
public class FrOperationInfo {

    private List<FrOperation> frOperations;

    public List<FrOperation> getFrOperations() {
        return frOperations;
    }

    public static class FrOperation {
        private long id;
        private String country;
        private Duration duration;

        public long getId() {
            return id;
        }

        public String getCountry() {
            return country;
        }

        public Duration getDuration() {
            return duration;
        }

        public static class Duration {
            private long startTime;
            private long endTime;

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }
        }
    }
}
