// Stand-in for the vendor video engine's time line (com.renvozo.media.mtmvcore, native, not served):
// holds the groups and the effect settings; no effect is rendered.
package com.renvozo.media.mtmvcore;

import java.util.ArrayList;
import java.util.List;

public class MTMVTimeLine {
    private final List<MTMVGroup> groups = new ArrayList<>();
    private boolean beautyArea;
    private boolean darkCorner;
    private float darkCornerIntensity;
    private String darkCornerFile;
    private boolean softFocus;
    private String softFocusMaskFile;
    private boolean beauty;
    private int beautyLevel;
    private boolean released;

    public void pushBackGroup(MTMVGroup group) {
        if (released) {
            throw new IllegalStateException("time line released");
        }
        groups.add(group);
    }

    public List<MTMVGroup> getGroups() { return groups; }

    /** The duration in ms: the groups play one after the other. */
    public long getDuration() {
        long total = 0;
        for (MTMVGroup group : groups) {
            total += group.getDuration();
        }
        return total;
    }

    public void setBeautyArea(boolean enable) { beautyArea = enable; }

    public void setEnableDarkCorner(boolean enable, float intensity) {
        darkCorner = enable;
        darkCornerIntensity = intensity;
    }

    public void setDarkCornerFile(String file, boolean fromAssets) { darkCornerFile = file; }
    public void setEnableSoftFocus(boolean enable) { softFocus = enable; }
    public void setSoftFocusMaskFile(String file, boolean fromAssets) { softFocusMaskFile = file; }

    public void setEnableBeauty(boolean enable, int level) {
        beauty = enable;
        beautyLevel = level;
    }

    public boolean isBeautyEnabled() { return beauty; }
    public int getBeautyLevel() { return beautyLevel; }

    public void release() {
        released = true;
        groups.clear();
    }
}
