// Stand-in for the filter SDK's type constants (filters are not rebuilt).
package com.renvozo.core;

public class MTFilterType {

    public enum MTFilterScaleType {
        Filter_Scale_1_1, Filter_Scale_4_3, Filter_Scale_16_9
    }
}
