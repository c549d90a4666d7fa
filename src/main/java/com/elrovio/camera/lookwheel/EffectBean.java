/*
 * A bean is built with a root path and an inner flag, then driven by calls. paraseEffectDegree
 * must run first, because every other parse method does nothing while effectDegree is null. After
 * that, the parse methods can run in any order, and each fills one field that its getter reads
 * back. Before a path is used, usable requires it to be non-empty, and for non-inner styles
 * b_2.m(path) must also return true. A parse that finds nothing leaves its field unchanged, except
 * parseBeautyFaceEffect, which copies beautyPath even when that is null or empty.
 */
package com.elrovio.camera.lookwheel;

import android.text.TextUtils;

import com.elrovio.camera.param.MakeupParam;
import com.renvozo.library.k.g.b_2;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Filter;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

/**
 * 风格包解析结果：先读风格程度配置（StyleEffectDegree），再按其中的路径取出 AR、美颜、瘦脸、
 * 美妆与滤镜各部分。内置风格的路径是 assets 内的相对路径，不做文件检查。
 */
public class EffectBean implements Serializable {

    private static final String TAG = "EffectBean";
    /** Id of a style's own filter (not one of the filter list's). */
    public static final int STYLE_FILTER_ID = -17111;

    private final String rootPath;
    /**
     * When true, usable skips b_2.m, the filter's internal state becomes 1 instead of 0, and the
     * filter thumbnail gets the asset prefix.
     */
    private final boolean inner;
    private StyleEffectDegree effectDegree;
    private MakeupParam arMakeupParam;
    private MakeupParam faceLiftMakeupParam;
    private HashMap<Integer, MakeupParam> paramHashMap;
    private String beautyFaceConfig;
    private Filter filter;

    public EffectBean(String rootPath, boolean inner) {
        this.rootPath = rootPath;
        this.inner = inner;
    }

    private boolean usable(String path) {
        return !TextUtils.isEmpty(path) && (inner || b_2.m(path));
    }

    /**
     * If rootPath fails usable, effectDegree keeps its earlier value, which is null on a fresh
     * bean. A repeat call replaces effectDegree but leaves parts already parsed in place.
     */
    public void paraseEffectDegree() {
        if (usable(rootPath)) {
            effectDegree = StyleEffectDegree.parseEffectDegreePlist(rootPath);
        }
    }

    /** The AR part (makeup type 149). The degree parser has already picked the low-device path. */
    public void parseArEffect(boolean withFaceLift) {
        if (effectDegree != null && usable(effectDegree.arPath)) {
            MakeupParam param = new MakeupParam();
            param.setPlistPath(effectDegree.arPath);
            param.setMakeupType(149);
            arMakeupParam = param;
        }
    }

    /** The beauty configuration the style asks for. */
    public void parseBeautyFaceEffect(boolean withFaceLift) {
        if (effectDegree != null) {
            beautyFaceConfig = effectDegree.beautyPath;
        }
    }

    /** The face-lift part (makeup type 146), its resources in "res" beside the plist. */
    public void parseFaceLiftEffect() {
        if (effectDegree != null && !TextUtils.isEmpty(effectDegree.faceliftPath)) {
            String path = effectDegree.faceliftPath;
            MakeupParam param = new MakeupParam();
            param.setMakeupType(146);
            param.setPlistPath(path);
            // Keeps everything up to and including the last separator, then appends "res". For
            // example, "a/b/face.plist" gives "a/b/res", and a path with no separator gives just
            // "res".
            param.setResourcePath(path.substring(0, path.lastIndexOf(File.separator) + 1) + "res");
            faceLiftMakeupParam = param;
        }
    }

    /** The makeup part (makeup type 2) at the style's whole makeup strength. */
    public void parseMakeupEffect() {
        if (effectDegree != null && usable(effectDegree.makeupPath)) {
            String path = effectDegree.makeupPath;
            MakeupParam param = new MakeupParam();
            param.setAlpha(effectDegree.makeupWholeValue);
            param.setMakeupType(2);
            param.setPlistPath(path);
            param.setResourcePath(path.substring(0, path.lastIndexOf(File.separator) + 1) + "res");
            // A new map holding only key 2 replaces any earlier map on each successful call.
            paramHashMap = new HashMap<>(8);
            paramHashMap.put(2, param);
        }
    }

    /** The style's filter: the folder of its filter config, at the style's filter strength. */
    public void parseFilterEffect() {
        if (effectDegree == null || TextUtils.isEmpty(effectDegree.filterPath)) {
            return;
        }
        int end = effectDegree.filterPath.lastIndexOf(File.separator);
        // lastIndexOf gives -1 when there is no separator. A separator at index 0 gives 0. Both
        // leave no folder name, so no filter is built.
        if (end <= 0) {
            Debug.d(TAG, "no filter folder in " + effectDegree.filterPath);
            return;
        }
        // Drops the file name. For example, "a/filter/config.plist" gives the root "a/filter",
        // without the trailing separator.
        String filterRoot = effectDegree.filterPath.substring(0, end);
        if (usable(filterRoot)) {
            Filter styleFilter = new Filter(STYLE_FILTER_ID, filterRoot);
            styleFilter.setInternalState(inner ? 1 : 0);
            // The int cast drops the fraction, so 0.755 times 100 becomes 75. The default alpha is
            // then set to that same value.
            styleFilter.setUserAlpha((int) (effectDegree.filterAlphaValue * 100));
            styleFilter.setFilterDefaultAlpha(styleFilter.getUserAlpha());
            // Inner styles resolve the icon from the app's assets through the asset URI prefix.
            // Other styles keep the icon path unchanged.
            styleFilter.setFilterThumbnail(inner ? "file:///android_asset/" + effectDegree.filterIconPath
                    : effectDegree.filterIconPath);
            filter = styleFilter;
        }
    }

    public String getRootPath() {
        return rootPath;
    }

    public StyleEffectDegree getEffectDegreeBean() {
        return effectDegree;
    }

    public MakeupParam getArMakeupParam() {
        return arMakeupParam;
    }

    public MakeupParam getFaceLiftMakeupParam() {
        return faceLiftMakeupParam;
    }

    public HashMap<Integer, MakeupParam> getParamHashMap() {
        return paramHashMap;
    }

    public String getBeautyFaceConfig() {
        return beautyFaceConfig;
    }

    public Filter getFilter() {
        return filter;
    }
}
