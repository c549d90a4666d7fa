package com.elrovio.camera.detection;

import com.elrovio.camera.arkernel.BaseRenderProxy;
import com.elrovio.camera.arkernel.FilterRendererProxy;
import com.elrovio.camera.arkernel.MakeupRenderer;
import com.elrovio.camera.param.MakeupParam;
import com.renvozo.template.bean.Filter;

import java.util.HashMap;
import java.util.List;

/**
 * The effects a still picture gets in ImageProcessor: the AR/makeup parts and the filter, handed to the render
 * modules before the picture is drawn.
 */
public class EffectParams {
    private HashMap<Integer, MakeupParam> makeupParams;
    private Filter filter;

    public void setMakeupParams(HashMap<Integer, MakeupParam> makeupParams) {
        this.makeupParams = makeupParams;
    }

    public HashMap<Integer, MakeupParam> getMakeupParams() {
        return makeupParams;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public Filter getFilter() {
        return filter;
    }

    /** The makeup parts go to the AR kernel module, the filter to the filter module. */
    public void applyTo(List<BaseRenderProxy> modules) {
        for (BaseRenderProxy module : modules) {
            if (module instanceof MakeupRenderer && makeupParams != null) {
                ((MakeupRenderer) module).createLoadRequest().setMakeupParams(makeupParams).apply();
            }
        }
        applySimpleTo(modules);
    }

    /** Only the filter: the makeup parts the modules already hold stay as they are. */
    public void applySimpleTo(List<BaseRenderProxy> modules) {
        if (filter == null) {
            return;
        }
        for (BaseRenderProxy module : modules) {
            if (module instanceof FilterRendererProxy) {
                ((FilterRendererProxy) module).setFilterWithDefaultAlpha(filter);
            }
        }
    }
}
