// Stand-in for the native SDK's MteDict: an ordered plist container. A <dict> keeps its keys in file
// order; an <array> is held the same way with no keys. Values are String, Integer, Float, Boolean or MteDict.
package com.renvozo.core.parse;

import java.util.ArrayList;

public class MteDict<T> {

    private final ArrayList<String> keys = new ArrayList<>();
    private final ArrayList<T> values = new ArrayList<>();

    public void put(String key, T value) {
        keys.add(key);
        values.add(value);
    }

    public int size() {
        return values.size();
    }

    public String keyForIndex(int index) {
        return index >= 0 && index < keys.size() ? keys.get(index) : null;
    }

    public T objectForIndex(int index) {
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    /** The position of key in file order, or -1. */
    public int indexOfKey(String key) {
        return keys.indexOf(key);
    }

    public T objectForKey(String key) {
        int index = keys.indexOf(key);
        return index < 0 ? null : values.get(index);
    }

    public MteDict dictForKey(String key) {
        Object value = objectForKey(key);
        return value instanceof MteDict ? (MteDict) value : null;
    }

    public String stringValueForKey(String key) {
        Object value = objectForKey(key);
        return value == null ? null : value.toString();
    }

    public String stringValueForIndex(int index) {
        Object value = objectForIndex(index);
        return value == null ? null : value.toString();
    }

    public float floatValueForKey(String key) {
        return toFloat(objectForKey(key));
    }

    public float floatValueForIndex(int index) {
        return toFloat(objectForIndex(index));
    }

    public int intValueForKey(String key) {
        return (int) toFloat(objectForKey(key));
    }

    public boolean booleanValueForKey(String key) {
        Object value = objectForKey(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && (toFloat(value) != 0 || "true".equalsIgnoreCase(value.toString()));
    }

    private static float toFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value != null) {
            try {
                return Float.parseFloat(value.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }
}
