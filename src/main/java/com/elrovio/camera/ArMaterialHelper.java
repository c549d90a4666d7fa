/*
 * Static checks that mark AR materials or groups as special, plus lookups from two theme material
 * ids in ThemeIds to their analytics tag and name strings. Group checks go through ArMaterialUtil.
 * Material-number checks compare against a fixed list.
 */
package com.elrovio.camera;

import app.context.AppContextHolder;
import app.template.cache.ArMaterialCache;

import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.renvozo.template.bean.ArMaterial;

public class ArMaterialHelper {

    /**
     * Searched one entry at a time by isSpecialMaterialNumber.
     */
    private static final int[] specialMaterialIds = new int[] {501326, 501327, 501328, 501329, 501330, 501331};

    public static boolean isSpecialGroupMaterial(ArMaterial material) {
       return material != null && ArMaterialUtil.isSpecialGroup(material.getGroupNumber());
    }

    public static boolean isSpecialMaterial(ArMaterial material) {
        return material != null && isSpecialMaterialNumber(material.getNumber());
    }

    public static boolean isSpecialGroupId(int id) {
        return ArMaterialUtil.isSpecialGroup(id);
    }

    public static boolean isSpecialMaterialById(int id) {
        // Looks the material up in the app-wide cache and tests its group, not the number list. A
        // null lookup result gives false.
        return isSpecialGroupMaterial(ArMaterialCache.getInstance(AppContextHolder.getContext()).getArMaterial(id));
    }

    public static boolean isSpecialMaterialNumber(int number) {
        for (int i : specialMaterialIds) {
            if (i == number) {
                return true;
            }
        }
        return false;
    }

    public static String getIncentiveVideoTag(int themeMaterialId) {
        // Any id other than the two theme ids returns an empty string. getPurchaseTag and
        // getThemeName behave the same way.
        switch (themeMaterialId) {
            case ThemeIds.sanrioMaterialId:
                return "sanrio_IncentiveVideo";
            case ThemeIds.astroboyMaterialId:
                return "astroboy_IncentiveVideo";
        }
        return "";
    }

    public static String getPurchaseTag(int themeMaterialId) {
        switch (themeMaterialId) {
            case ThemeIds.sanrioMaterialId:
                return "sanrio_purchase";
            case ThemeIds.astroboyMaterialId:
                return "astroboy_purchase";
        }
        return "";
    }

    public static String getThemeName(int themeMaterialId) {
        switch (themeMaterialId) {
            case ThemeIds.sanrioMaterialId:
                return "sanrio";
            case ThemeIds.astroboyMaterialId:
                return "astroboy";
        }
        return "";
    }
}
