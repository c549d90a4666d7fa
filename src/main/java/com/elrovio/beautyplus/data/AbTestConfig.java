/*
 * Maps a JSON object through Gson's @SerializedName keys into an access time, timeout, version and
 * a list of code and count pairs. Only the list and each entry's code and count have getters, and
 * the list stays null when its key is absent.
 */
package com.elrovio.beautyplus.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AbTestConfig {

    @SerializedName("last_access")
    private long lastAccess;
    @SerializedName("timeout")
    private long timeout;
    @SerializedName("version")
    private String version;
    @SerializedName("ab_codes")
    private List<AbCode> abCodes;

    public List<AbCode> getAbCodes() {
        return abCodes;
    }

    public static final class AbCode {
        @SerializedName("count")
        private int count;
        @SerializedName("code")
        private int code;

        public int getCode() {
            return code;
        }

        public int getCount() {
            return count;
        }
    }
}
