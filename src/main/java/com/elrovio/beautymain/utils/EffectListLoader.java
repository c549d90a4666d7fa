/*
 * Reads a plist from assets into entity lists. loadItems parses the file, takes its first object
 * as the array, and keeps only its dictionary entries. loadTones and loadEffects then map each
 * dictionary's keys into a TonesEntity or a SoftFocusEntity, in file order. Both depend on the
 * context from AppContextHolder; without it the list is empty.
 */
package com.elrovio.beautymain.utils;

import android.content.Context;
import android.graphics.Color;

import app.context.AppContextHolder;

import com.elrovio.beautymain.data.SoftFocusEntity;
import com.elrovio.beautymain.data.TonesEntity;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.parse.MtePlistParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 从 assets 中的 plist 读出美化效果列表：肤色（ToneId、ToneColor、ToneAlpha、StaticsId）与虚化
 * （EffectId、Name、StatisticsName、Kernel、Lut、Intensity、MinIntensity、MaxIntensity、Gamma、Preview）。
 * plist 的根是由字典组成的数组；文件缺失或解析失败时返回空列表。
 */
public final class EffectListLoader {

    private EffectListLoader() {
    }

    public static List<TonesEntity> loadTones(String assetPath) {
        List<TonesEntity> list = new ArrayList<>();
        for (MteDict item : loadItems(assetPath)) {
            // ToneColor must be a string that Color.parseColor accepts, such as #RRGGBB; any other
            // value makes parseColor throw out of this method.
            list.add(new TonesEntity(item.intValueForKey("ToneId"),
                    Color.parseColor(item.stringValueForKey("ToneColor")),
                    item.intValueForKey("ToneAlpha"),
                    item.stringValueForKey("StaticsId")));
        }
        return list;
    }

    public static List<SoftFocusEntity> loadEffects(String assetPath) {
        List<SoftFocusEntity> list = new ArrayList<>();
        Context context = AppContextHolder.getContext();
        for (MteDict item : loadItems(assetPath)) {
            SoftFocusEntity entity = new SoftFocusEntity(item.intValueForKey("EffectId"),
                    item.stringValueForKey("Name"), item.stringValueForKey("StatisticsName"),
                    item.stringValueForKey("Kernel"), item.stringValueForKey("Lut"));
            entity.mEffectIntensity = item.intValueForKey("Intensity");
            entity.mMinIntensity = item.intValueForKey("MinIntensity");
            // Missing keys keep the entity's defaults (maximum 100, gamma 1).
            if (item.objectForKey("MaxIntensity") != null) {
                entity.mMaxIntensity = item.intValueForKey("MaxIntensity");
            }
            if (item.objectForKey("Gamma") != null) {
                entity.gamma = item.floatValueForKey("Gamma");
            }
            String preview = item.stringValueForKey("Preview");
            // Preview names a drawable resource; an unknown name gives resource id 0.
            if (preview != null && context != null) {
                entity.mPreviewRes = context.getResources().getIdentifier(preview, "drawable", context.getPackageName());
            }
            list.add(entity);
        }
        return list;
    }

    private static List<MteDict> loadItems(String assetPath) {
        List<MteDict> items = new ArrayList<>();
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return items;
        }
        // objectForIndex(0) is the plist root; a root that is not an MteDict gives an empty list.
        Object root = new MtePlistParser().parse(assetPath, context.getAssets()).objectForIndex(0);
        if (root instanceof MteDict) {
            MteDict array = (MteDict) root;
            for (int i = 0; i < array.size(); i++) {
                Object item = array.objectForIndex(i);
                // Array entries that are not dictionaries are skipped.
                if (item instanceof MteDict) {
                    items.add((MteDict) item);
                }
            }
        }
        return items;
    }
}
