package com.elrovio.camera.mvp;

import java.io.Serializable;

/**
 * 相机传给相册的滤镜/AR 参数（随 Intent 序列化传递）。
 */
public class FilterParamsModel implements Serializable {

    private int mFilterId;
    private com.renvozo.template.bean.Filter filter;
    private int arMaterialId;
    private boolean lastClickAr;

    public int getmFilterId() {
        return mFilterId;
    }

    public void setmFilterId(int mFilterId) {
        this.mFilterId = mFilterId;
    }

    public com.renvozo.template.bean.Filter getFilter() {
        return filter;
    }

    public void setFilter(com.renvozo.template.bean.Filter filter) {
        this.filter = filter;
    }

    public int getArMaterialId() {
        return arMaterialId;
    }

    public void setArMaterialId(int arMaterialId) {
        this.arMaterialId = arMaterialId;
    }

    public boolean isLastClickAr() {
        return lastClickAr;
    }

    public void setLastClickAr(boolean lastClickAr) {
        this.lastClickAr = lastClickAr;
    }
}
