// Stand-in for the vendor filter SDK's plist reader: reads the filter's drawArray plist (assets, or a file
// path) with MtePlistParser and keeps its first dictionary in a FilterData.
package com.renvozo.parse;

import com.renvozo.core.MteApplication;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.parse.MtePlistParser;

public class FilterDataHelper {

    public static FilterData parserFilterData(String materialDir, String plistPath) {
        return parserFilterData(materialDir, plistPath, 0, 0);
    }

    public static FilterData parserFilterData(String materialDir, String plistPath, int filterId, int index) {
        MteDict root = new MtePlistParser().parse(plistPath, MteApplication.getInstance().getContext().getAssets());
        Object first = root.objectForIndex(0);
        MteDict dict = null;
        if (first instanceof MteDict) {
            MteDict top = (MteDict) first;
            Object entry = top.objectForIndex(Math.max(index, 0));
            dict = entry instanceof MteDict && top.keyForIndex(0) == null ? (MteDict) entry : top;
        }
        return new FilterData(materialDir, filterId, dict);
    }
}
