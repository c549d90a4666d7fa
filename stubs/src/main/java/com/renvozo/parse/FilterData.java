// Stand-in for the vendor filter SDK's parsed filter description (drawArray plist): the material folder,
// the filter id and the flags the plist sets for the inputs the filter needs.
package com.renvozo.parse;

import com.renvozo.core.parse.MteDict;

public class FilterData {

    private final String materialDir;
    private final int filterId;
    private final MteDict dict;

    public FilterData(String materialDir, int filterId, MteDict dict) {
        this.materialDir = materialDir;
        this.filterId = filterId;
        this.dict = dict;
    }

    public String getMaterialDir() {
        return materialDir;
    }

    public int getFilterId() {
        return filterId;
    }

    public boolean isNeedFaceData() {
        return flag("NeedFaceData");
    }

    public boolean isNeedBodyMask() {
        return flag("NeedBodyMask");
    }

    public boolean isNeedHairMask() {
        return flag("NeedHairMask");
    }

    /** The beauty style a dark filter asks for, null for none. */
    public String getDarkStyle() {
        return dict == null ? null : dict.stringValueForKey("DarkStyle");
    }

    private boolean flag(String key) {
        return dict != null && dict.booleanValueForKey(key);
    }
}
