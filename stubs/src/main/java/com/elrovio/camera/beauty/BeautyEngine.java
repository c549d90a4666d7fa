// Plain stand-in for the GL beauty engine (its makeup, filter, beauty and effect render stages are native GL):
// each stage only keeps what it is given, and FilterRenderer hands the input frame back unchanged.
package com.elrovio.camera.beauty;

import android.graphics.Bitmap;

import com.elrovio.camera.param.MakeupParam;
import com.renvozo.parse.FilterData;

import java.util.Map;

/**
 * Holds four render stages made once per engine, each enabled until setEnabled(false); makeup
 * keeps the map and drops its bitmap, setBlendAlpha differs from setAlpha only by a blend flag,
 * and texture setters ignore their value.
 */
public class BeautyEngine {

    private final MakeupRender makeupRender = new MakeupRender();
    private final FilterRender filterRender = new FilterRender();
    private final StageRender beautyRender = new StageRender();
    private final StageRender effectRender = new StageRender();

    public MakeupRender getMakeupRender() {
        return makeupRender;
    }

    public FilterRender getFilterRender() {
        return filterRender;
    }

    public StageRender getBeautyRender() {
        return beautyRender;
    }

    public StageRender getEffectRender() {
        return effectRender;
    }

    public static class StageRender {
        private boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static class MakeupRender extends StageRender {
        private Map<Integer, MakeupParam> makeup;

        public void setMakeup(Bitmap bitmap, Map<Integer, MakeupParam> makeup) {
            this.makeup = makeup;
        }
    }

    public static class FilterRender extends StageRender {
        private FilterData filterData;
        private float alpha;
        private boolean blend;

        public void setFilterData(FilterData filterData) {
            this.filterData = filterData;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
            this.blend = false;
        }

        public void setBlendAlpha(float alpha) {
            this.alpha = alpha;
            this.blend = true;
        }

        public void setBodyTexture(int texture) {
        }

        public void setHairTexture(int texture) {
        }
    }
}
