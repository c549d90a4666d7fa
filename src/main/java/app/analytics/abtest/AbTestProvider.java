/*
 * Defines how A/B test codes are read and applied, along with the value types they travel in.
 * getAbCodes yields an AbCodes parsed from JSON that holds a version string and an ab_codes array
 * of objects with integer code and count. joinCodes flattens those codes into the comma-separated
 * text that applyCodes accepts. Both calls may block, as their worker-thread marks say.
 */
package app.analytics.abtest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface AbTestProvider {

    boolean isEnabled();

    @Nullable
    @WorkerThread
    AbCodes getAbCodes();

    @WorkerThread
    void applyCodes(@Nullable String codes);

    final class AbCodes {

        private final String version;
        private final AbCode[] codes;

        /**
         * Codes must be non-null, because joinCodes reads its length without a check.
         */
        AbCodes(String version, @NonNull AbCode... codes) {
            this.version = version;
            this.codes = codes;
        }

        /**
         * Throws JSONException if version or ab_codes is missing or of the wrong type; expected
         * shape: {"version":"v","ab_codes":[{"code":12,"count":3}]}.
         */
        AbCodes(JSONObject json) throws JSONException {
            this(
                    json.getString("version"),
                    AbCode.parseArray(json.getJSONArray("ab_codes"))
            );
        }

        public AbCode[] getCodes() {
            return codes;
        }

        /**
         * Returns null, not an empty string, when there are no codes. For codes 12 and 34, the
         * loop appends 12, sees one more remains and adds a comma, appends 34, then stops, giving
         * "12,34". Counts are not included.
         */
        public String joinCodes() {
            if (codes.length == 0) {
                return null;
            }
            StringBuilder codeListBuilder = new StringBuilder();
            int i = 0;
            //noinspection ConstantConditions
            while (true) {
                codeListBuilder.append(codes[i].code);
                if (++i < codes.length) {
                    codeListBuilder.append(',');
                } else {
                    break;
                }
            }
            return codeListBuilder.toString();
        }

        public String getVersion() {
            return version;
        }
    }

    final class AbCode {
        private final int code;
        private final int count;

        AbCode(int code, int count) {
            this.code = code;
            this.count = count;
        }

        AbCode(JSONObject json) throws JSONException {
            this(
                    json.getInt("code"),
                    json.getInt("count")
            );
        }

        static AbCode[] parseArray(@Nullable JSONArray json) throws JSONException {
            // Only direct callers reach the null case; through the AbCodes JSON constructor, a
            // missing ab_codes key throws before this point.
            if (json == null || json.length() == 0) {
                return new AbCode[0];
            }

            AbCode[] results = new AbCode[json.length()];
            for (int i = 0; i < json.length(); i++) {
                // Each element must be an object with integer code and count, or JSONException
                // aborts the whole parse.
                results[i] = new AbCode(json.getJSONObject(i));
            }

            return results;
        }

        public int getCode() {
            return code;
        }

        public int getCount() {
            return count;
        }
    }
}
