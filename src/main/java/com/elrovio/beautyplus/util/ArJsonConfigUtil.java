package com.elrovio.beautyplus.util;

import java.util.ArrayList;

/**
 * An AR configuration's JSON description (ARKernelPlistDataInterfaceJNI.getPlistDataJSONBuffer): the plists it
 * is made of, each by its path.
 */
public class ArJsonConfigUtil {

    private ArrayList<PlistItem> plistArray;

    public ArrayList<PlistItem> getPlistArray() {
        return plistArray;
    }

    public static class PlistItem {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
