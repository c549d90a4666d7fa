/*
 * Reads a JSON document of the form {"properties":[...]}, where each element holds name, value,
 * timeToLive and creationTimestamp. parse keeps the array and builds a new wrapper object around
 * it, which getJson returns. Entries become UserPropertyEntry objects only when asked, through
 * toEntries or getEntry. UserPropertyEntry.toJson writes the same four keys that parse reads.
 */
package app.analytics.event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UserPropertyJson {

    private static final String PROPERTIES_KEY = "properties";

    private JSONArray properties;

    private JSONObject json;

    private UserPropertyJson(JSONArray properties) throws JSONException {
        json = new JSONObject().put(PROPERTIES_KEY, properties);
        this.properties = properties;
    }

    static UserPropertyJson parse(JSONObject json) throws JSONException {
        // Throws JSONException if properties is missing or is not an array.
        return new UserPropertyJson(json.getJSONArray(PROPERTIES_KEY));
    }

    public List<UserPropertyEntry> toEntries() throws JSONException {
        int size = properties.length();
        List<UserPropertyEntry> entries = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // Each element must be a JSON object; any other element fails the cast with
            // ClassCastException. One bad entry stops the whole conversion.
            entries.add(UserPropertyEntry.parse(((JSONObject) properties.get(i))));
        }
        return entries;
    }

    public int size() {
        return properties.length();
    }

    public UserPropertyEntry getEntry(int index) throws JSONException {
        // Parses afresh on every call, so entries are not cached. An index past the end throws
        // JSONException.
        return UserPropertyEntry.parse(((JSONObject) properties.get(index)));
    }

    public JSONObject getJson() {
        return json;
    }

    public static class UserPropertyEntry {

        private static final String NAME_KEY = "name";
        private static final String VALUE_KEY = "value";
        private static final String TTL_KEY = "timeToLive";
        private static final String CREATION_KEY = "creationTimestamp";

        public final long creationTimestamp;
        public final String name;
        public final long timeToLive;
        public final String value;

        public UserPropertyEntry(String name, String value, long timeToLive, long creationTimestamp) {
            this.name = name;
            this.value = value;
            this.timeToLive = timeToLive;
            this.creationTimestamp = creationTimestamp;
        }

        /**
         * All four keys are required; a missing one, or a non-numeric timeToLive or
         * creationTimestamp, throws JSONException. Example:
         * {"name":"tier","value":"gold","timeToLive":0,"creationTimestamp":1} gives an entry with
         * those values.
         */
        static UserPropertyEntry parse(JSONObject json) throws JSONException {
            return new UserPropertyEntry(
                    json.getString(NAME_KEY),
                    json.getString(VALUE_KEY),
                    json.getLong(TTL_KEY),
                    json.getLong(CREATION_KEY)
            );
        }

        /**
         * Writes the same keys parse reads, so parsing the output yields an entry with the same
         * field values.
         */
        JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put(NAME_KEY, name);
            json.put(VALUE_KEY, value);
            json.put(TTL_KEY, timeToLive);
            json.put(CREATION_KEY, creationTimestamp);
            return json;
        }

    }
}
