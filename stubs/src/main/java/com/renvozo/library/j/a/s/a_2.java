// Stand-in for the render SDK's renamed (shrunk) frame result holder (the render engine is not rebuilt).
package com.renvozo.library.j.a.s;

import java.util.HashMap;
import java.util.Map;

public class a_2 {

    /** What the detection nodes found for one frame, by node key (renamed field a). */
    public static class b_2 {
        public Map<String, Object> a = new HashMap<>();
    }
}
