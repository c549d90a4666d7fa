/*
 * Static helpers for AR materials. They resolve the on-disk folders and answer yes/no questions
 * about an ArMaterial from its fields. A null material gives false in every ArMaterial predicate
 * except isValidRatio, which answers true. Several methods are aliases that delegate to one
 * underlying check. The ratio pair works together: getNextValidRatio cycles through the ratios and
 * asks isValidRatio about each one.
 */
package com.elrovio.beautyplus.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.elrovio.beautyplus.R;

import com.elrovio.camera.ThemeIds;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import java.io.File;
import java.util.List;

/**
 * AR 素材的目录与分类判断。
 */
public final class ArMaterialUtil {

    private static final String AR_DIR = "ar";
    private static final String MATERIAL_DIR = "material";

    private ArMaterialUtil() {
    }

    /** 建好 AR 素材目录 */
    public static void init(Context context) {
        // mkdirs also creates the ar root, so init covers what preload does.
        new File(getArMaterialDir(context)).mkdirs();
    }

    /** 预建素材解压根目录，首次进入相机时不必再创建 */
    public static void preload(Context context) {
        new File(getArRootPath(context)).mkdirs();
    }

    /** AR 素材解压根目录，以分隔符结尾 */
    public static String getArRootPath(Context context) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files dir is used instead.
        if (base == null) {
            base = context.getFilesDir();
        }
        // The trailing separator lets callers append names directly, as getArMaterialDir does.
        return new File(base, AR_DIR).getAbsolutePath() + File.separator;
    }

    /** AR 素材下载目录，以分隔符结尾 */
    public static String getArMaterialDir(Context context) {
        return getArRootPath(context) + MATERIAL_DIR + File.separator;
    }

    public static String getMaterialDir(Context context) {
        return getArMaterialDir(context);
    }

    public static String getGroupName(int groupNumber) {
        return String.valueOf(groupNumber);
    }

    /** 主题（IP 合作）分组，见 ThemeIds */
    public static boolean isSpecialGroup(int groupNumber) {
        return groupNumber == ThemeIds.sanrioMaterialId || groupNumber == ThemeIds.astroboyMaterialId;
    }

    /** 分组编号对应的下标，找不到时返回 -1 */
    public static int findGroupIndex(List<ArMaterialGroup> groups, Integer groupNumber) {
        if (groups == null || groupNumber == null) {
            return -1;
        }
        for (int i = 0; i < groups.size(); i++) {
            // Null entries are skipped and the first match wins.
            if (groups.get(i) != null && groups.get(i).getNumber() == groupNumber) {
                return i;
            }
        }
        return -1;
    }

    /** IP 商店的素材 */
    public static boolean isIpMaterial(ArMaterial material) {
        return material != null && material.getIpStroeId() > 0;
    }

    public static boolean isArCoreMaterial(ArMaterial material) {
        return material != null && material.getArCoreType() > 0;
    }

    /** 动态背景素材 */
    public static boolean isBackgroundAr(ArMaterial material) {
        return material != null && material.getDbgEnable() == 1;
    }

    /** 人体姿态、骨骼类素材 */
    public static boolean isBodyAr(ArMaterial material) {
        return material != null && (material.getIsHumanPosture() == 1 || material.getIsSkeletal() == 1);
    }

    public static boolean hasBeautyLevel(ArMaterial material) {
        return material != null && material.getBeautyLevel() > 0;
    }

    public static boolean hasMakeLevel(ArMaterial material) {
        return material != null && material.getMakeLevel() > 0;
    }

    /**
     * Gives the same result as hasBeautyLevel, as hasBeauty does; hasArMakeupLevel and hasMakeup
     * likewise return hasMakeLevel.
     */
    public static boolean hasArBeautyLevel(ArMaterial material) {
        return hasBeautyLevel(material);
    }

    public static boolean hasArMakeupLevel(ArMaterial material) {
        return hasMakeLevel(material);
    }

    public static boolean hasBeauty(ArMaterial material) {
        return hasBeautyLevel(material);
    }

    public static boolean hasMakeup(ArMaterial material) {
        return hasMakeLevel(material);
    }

    /** 带美颜或妆容强度可调 */
    public static boolean hasAdjustableLevel(ArMaterial material) {
        return hasBeautyLevel(material) || hasMakeLevel(material);
    }

    public static boolean isAdjustable(ArMaterial material) {
        return hasAdjustableLevel(material);
    }

    /** ARCore 素材只能用全屏比例拍摄 */
    public static boolean isForceFixedRatio(ArMaterial material) {
        return isArCoreMaterial(material);
    }

    /**
     * A ratio (0-3) is valid when the material allows it: its RuleConfig.RATIO_* bit is set
     * (ratio 0 is bit 3, ratio n is bit n-1), or the material sets no bit. No material allows
     * every ratio.
     */
    public static boolean isValidRatio(ArMaterial material, int ratio) {
        if (material == null || material.getValidRatio() == 0) {
            return true;
        }
        // With validRatio 9 (bits 1 and 8), ratio 0 maps to 8 and ratio 1 maps to 1, so both are
        // valid. Ratio 2 maps to 2 and is invalid.
        int bit = ratio == 0 ? 1 << 3 : 1 << (ratio - 1);
        return (material.getValidRatio() & bit) != 0;
    }

    /**
     * The next valid ratio after the current one in the order 1, 2, 3, 1; the current ratio when
     * no other is valid.
     */
    public static int getNextValidRatio(ArMaterial material, int currentRatio) {
        int ratio = currentRatio;
        for (int i = 0; i < 3; i++) {
            // Any current value outside 1..3, including 0, restarts at 1, so ratio 0 only comes
            // back as the unchanged current value. With validRatio 4 and current 3, the loop tries
            // 1 and 2, both invalid, then 3, and returns 3.
            ratio = ratio >= 3 || ratio < 1 ? 1 : ratio + 1;
            if (isValidRatio(material, ratio)) {
                return ratio;
            }
        }
        return currentRatio;
    }

    /** 动态背景素材（美颜编辑的静态照片上不列出） */
    public static boolean isDynamicMaterial(ArMaterial material) {
        return isBackgroundAr(material);
    }

    /** 限时上架的素材（有下架时间） */
    public static boolean isShortDurationMaterial(ArMaterial material) {
        return material != null && material.getEndTime() > 0;
    }

    /** 随应用内置的素材：没有下载地址 */
    public static boolean isPreset(ArMaterial material) {
        return material != null && (material.getFileUrl() == null || material.getFileUrl().isEmpty());
    }

    /** 付费素材在未订阅时须先购买 */
    public static boolean needsPurchase(ArMaterial material) {
        // A paid material needs purchase only while SubscribeStore.isFeatureUnlocked() is false.
        return material != null && material.isNeedPay() && !app.camera.settings.SubscribeStore.isFeatureUnlocked();
    }

    /** 分享解锁的素材在分享前提示解锁方式 */
    public static boolean needShowUnlock(ArMaterial material) {
        return material != null && material.isNeedShare() && !material.isShared();
    }

    /** 提示分享后才能使用该素材（分享入口在拍照结果页） */
    public static void showUnlockDialog(Activity activity, ArMaterial material) {
        if (activity == null || activity.isFinishing() || material == null) {
            return;
        }
        // The finishing check keeps the dialog off an activity that is closing. The button has no
        // listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.ar_share_to_unlock)
                .setPositiveButton(R.string.go_it, null)
                .show();
    }
}
