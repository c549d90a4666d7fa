package com.elrovio.camera.makeup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.SparseArray;

import app.context.AppContextHolder;

import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupWrapper;

import java.util.HashMap;

/**
 * Makeup material helpers (written by part 5 with the member the makeup panel's entities call; the
 * camera part completes it).
 */
public final class MakeupHelper {

    private MakeupHelper() {
    }

    /**
     * A material under version control (versionControl 1) needs the app to be at least minVersion;
     * any other material is available.
     */
    public static boolean isVersionAvailable(int versionControl, String minVersion) {
        if (versionControl != 1 || TextUtils.isEmpty(minVersion)) {
            return true;
        }
        return compareVersion(appVersion(), minVersion) >= 0;
    }

    /**
     * The render param of one makeup layer: a copy of the material's first param under the given
     * makeup type, at the material's strength (sortIndex, 0-100). Null when the material has no
     * param.
     */
    public static MakeupParam createMakeupParam(int type, MakeupWrapper material) {
        if (material == null || material.getParams() == null || material.getParams().isEmpty()) {
            return null;
        }
        MakeupParam param = material.getParams().get(0).copy();
        param.setMakeupType(type);
        param.setAlpha(material.getSortIndex() / 100f);
        return param;
    }

    /**
     * The render params of the makeup layers, keyed by makeup type; layers without a param are
     * left out.
     */
    public static HashMap<Integer, MakeupParam> toMakeupParamMap(SparseArray<MakeupWrapper> layers) {
        HashMap<Integer, MakeupParam> map = new HashMap<>(16);
        if (layers == null) {
            return map;
        }
        for (int i = 0; i < layers.size(); i++) {
            MakeupParam param = createMakeupParam(layers.valueAt(i).getOrder(), layers.valueAt(i));
            if (param != null) {
                map.put(param.getMakeupType(), param);
            }
        }
        return map;
    }

    private static String appVersion() {
        try {
            Context context = AppContextHolder.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /** Compares dotted versions part by part; a missing version counts as newest. */
    static int compareVersion(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return 1;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
