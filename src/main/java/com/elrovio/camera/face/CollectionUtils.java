package com.elrovio.camera.face;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 集合工具类
 */

public class CollectionUtils {

    /**
     * @param col Collection
     * @return true if col is empty oth false
     */
    public static boolean isEmpty(Collection col) {
        // null and empty are treated alike.
        return (col == null || col.isEmpty());
    }

    /**
     * 将Map中的值tolist
     */
    public static <K, V> List<V> valuesToList(Map<K, V> map) {
        // Always returns a new mutable list, never null.
        if (map == null || map.isEmpty()) {
            return new ArrayList<V>();
        }
        return new ArrayList<V>(map.values());
    }

    /**
     * @param map Map
     * @return true if map is empty oth false
     */
    public static boolean isEmpty(Map map) {
        return (map == null || map.isEmpty());
    }

    /**
     * 比较两个列表的内容是否相等
     *
     * @param lst1 List 1
     * @param lst2 List 2
     * @return true if lists are equal
     */
    public static boolean listsEqual(List lst1, List lst2) {
        // Two null lists compare as not equal.
        if (lst1 == null || lst2 == null) {
            return false;
        }
        if (lst1.size() != lst2.size()) {
            return false;
        }
        for (int i = 0; i < lst1.size(); i++) {
            // Objects.equals makes two null elements equal.
            if (!Objects.equals(lst1.get(i), lst2.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param indices   array of values
     * @param cursorIdx value
     * @return true if value exits between 0 inclusive and end exclusive
     */
    public static boolean isValidIndex(int[] indices, int cursorIdx) {
        // A null array or an index outside 0 to length - 1 gives false.
        return (indices != null && cursorIdx > -1 && cursorIdx < indices.length);
    }


    public static boolean isValidIndex(List indices, int cursorIdx) {
        return (indices != null && cursorIdx > -1 && cursorIdx < indices.size());
    }

    /**
     * @param urls      array of values
     * @param cursorIdx value
     * @return true if value exits between 0 inclusive and end exclusive
     */
    public static boolean isValidIndex(String[] urls, int cursorIdx) {
        return (urls != null && cursorIdx > -1 && cursorIdx < urls.length);
    }

    /**
     * @param arr  int array
     * @param item int item
     * @return true if int item exits in int array or false
     */
    public static boolean contains(int[] arr, int item) {
        if (arr == null) {
            return false;
        }
        for (int arrItem : arr) {
            if (arrItem == item) {
                return true;
            }
        }
        return false;
    }
}
