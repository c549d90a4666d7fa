package com.elrovio.util.common;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.List;

/**
 * 颜色混合与几个小的数值工具。
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /** Mixes two colours: ratio 0 gives from, 1 gives to (per channel, alpha included). */
    public static int blendColor(int from, int to, float ratio) {
        float r = Math.max(0f, Math.min(1f, ratio));
        float inv = 1f - r;
        return Color.argb(
                Math.round(Color.alpha(from) * inv + Color.alpha(to) * r),
                Math.round(Color.red(from) * inv + Color.red(to) * r),
                Math.round(Color.green(from) * inv + Color.green(to) * r),
                Math.round(Color.blue(from) * inv + Color.blue(to) * r));
    }

    public static int mixColor(int from, int to, float ratio) {
        return blendColor(from, to, ratio);
    }

    /** The colour at fraction progress on the way from start to end. */
    public static int evaluateColor(int start, int end, float progress) {
        return blendColor(start, end, progress);
    }

    public static int toInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** Equal within 0.01. */
    public static boolean isEqual(float a, float b) {
        return Math.abs(a - b) < 0.01f;
    }

    public static int gcd(int a, int b) {
        a = Math.abs(a);
        b = Math.abs(b);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    /** Ray casting: whether the point lies inside the polygon. */
    public static boolean isPointInPolygon(PointF point, List<PointF> polygon) {
        if (point == null || polygon == null || polygon.size() < 3) {
            return false;
        }
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            PointF a = polygon.get(i);
            PointF b = polygon.get(j);
            if ((a.y > point.y) != (b.y > point.y)
                    && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }
}
