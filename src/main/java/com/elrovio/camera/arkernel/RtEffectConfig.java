/*
 * Chooses the plist configuration asset paths for the real-time effect modes. It keeps the current
 * mode, face level and custom config path as process-wide static state. The common and skin-test
 * paths are fixed once at class load from the low-end device check. getConfigPath uses the
 * compact-beauty CPU variant only when g_2.r() returns true and the caller asks for compact;
 * getAiConfigPath maps each mode to an AI variant.
 */
package com.elrovio.camera.arkernel;

import com.elrovio.util.DeviceCapabilityUtil;
import com.renvozo.library.k.f.g_2;

public class RtEffectConfig {
private static final String TAG = "RtEffectHelper";
private static final String COMMON_COMPACT_BEAUTY_CPU_CONFIG = "rt_effect_config/configuration_common_compactBeautyCPU.plist";
private static final String COMMON_LOW_CONFIG = "rt_effect_config/configuration_common_low.plist";
private static final String COMMON_CONFIG = "rt_effect_config/configuration_common.plist";


private static final String COMMON_AI_CONFIG = "rt_effect_config/configuration_common_ai.plist";
private static final String SKIN_TEST_COMPACT_BEAUTY_CPU_CONFIG = "rt_effect_config/configuration_skin_test_compactBeautyCPU.plist";
private static final String SKIN_TEST_LOW_CONFIG = "rt_effect_config/configuration_skin_test_low.plist";
private static final String SKIN_TEST_CONFIG = "rt_effect_config/configuration_skin_test.plist";

private static final String SKIN_TEST_AI_CONFIG = "rt_effect_config/configuration_skin_test_ai.plist";

public static final String AI_BEAUTY_NO_FACECOLOR_CONFIG = "rt_effect_config/configuration_ai_beauty_no_facecolor.plist";
private static final String EASY_EDITOR_CONFIG = "rt_effect_config/configuration_easy_editor.plist";

public static final String AI_BEAUTY_NO_FACECOLOR_AI_CONFIG = "rt_effect_config/configuration_ai_beauty_no_facecolor_ai.plist";


/**
 * Evaluated once when the class loads. It is public and not final, so it can be reassigned, and
 * getConfigPath reads whatever value it holds at call time.
 */
public static String commonConfig =
        DeviceCapabilityUtil.isLowEndDevice() ? COMMON_LOW_CONFIG : COMMON_CONFIG;


public static String skinTestConfig =
        DeviceCapabilityUtil.isLowEndDevice() ? SKIN_TEST_LOW_CONFIG : SKIN_TEST_CONFIG;



/*
 * 当前美容调节配置文档的类型
 */
@RtEffectMode
private static int currentMode;
/**
 * Only stored and returned here; neither path lookup reads it.
 */
private static String customConfigPath;
private static int currentFaceLevel;

public static int getCurrentMode() {
return currentMode;
}

public static void setCurrentMode(int mode) {
currentMode = mode;
}

public static void setCurrentFaceLevel(int v) {
currentFaceLevel = v;
}

public static String getConfigPath(@RtEffectMode int mode, boolean isCompact) {
switch (mode) {
case RtEffectConfig.RtEffectMode.MODE_AI_BEAUTY:
return AI_BEAUTY_NO_FACECOLOR_CONFIG;
case RtEffectConfig.RtEffectMode.MODE_SKIN_TEST:
// The compact CPU variant needs both g_2.r() and isCompact; otherwise the load-time skin-test path
// is used.
return g_2.r() && isCompact ? SKIN_TEST_COMPACT_BEAUTY_CPU_CONFIG : skinTestConfig;
case RtEffectConfig.RtEffectMode.MODE_COMMON:
return g_2.r() && isCompact ? COMMON_COMPACT_BEAUTY_CPU_CONFIG : commonConfig;
case RtEffectConfig.RtEffectMode.MODE_EASY_EDITOR:
return EASY_EDITOR_CONFIG;
// Reserved mode 2 and any unlisted value, including 5, fall back to the same choice as the common
// mode.
case RtEffectConfig.RtEffectMode.MODE_RESERVED_2:
default:
return g_2.r() && isCompact ? COMMON_COMPACT_BEAUTY_CPU_CONFIG : commonConfig;
}
}

public static int getCurrentFaceLevel() {
return currentFaceLevel;
}

public static String getCustomConfigPath() {
return customConfigPath;
}

public static void setCustomConfigPath(String filePath) {
customConfigPath = filePath;
}

public static String getAiConfigPath(@RtEffectMode int currentMode) {
switch (currentMode) {
case RtEffectConfig.RtEffectMode.MODE_AI_BEAUTY:
return AI_BEAUTY_NO_FACECOLOR_AI_CONFIG;
case RtEffectConfig.RtEffectMode.MODE_SKIN_TEST:
return SKIN_TEST_AI_CONFIG;
case RtEffectConfig.RtEffectMode.MODE_COMMON:
// Modes without their own AI entry, such as easy editor, and any unknown value get the common AI
// config.
default:
return COMMON_AI_CONFIG;
}
}

/**
 * Declared without retention or target meta-annotations, so it is not visible by reflection at
 * runtime. The listed ints are not enforced on annotated values.
 */
public @interface RtEffectMode {

int MODE_COMMON = 0;

int MODE_SKIN_TEST = 1;

int MODE_RESERVED_2 = 2;

/**
 * AI 美颜模式
 */
int MODE_AI_BEAUTY = 3;

/**
 * 方便编辑模式
 */
int MODE_EASY_EDITOR = 4;

int MODE_RESERVED_5 = 5;
}
}
