/*
 * Lists the editing and beauty modules, each with a numeric type plus string and drawable resource
 * ids that callers read through the three getters. The type values are not the ordinal: numbers 4,
 * 14–18, 34, 38, 40, 42, 47 and 48 are unused, and Decorate sits in the editing group but carries
 * 50. Code that dispatches on a module must therefore compare getType() and never rely on
 * ordinal() or on the position in values().
 */
package com.elrovio.beautymain.data;

import com.elrovio.beautyplus.R;

/**
 * 编辑页的功能模块。type 为菜单点击分发（BeautySubModuleTabFragment.onMenuItemClick）使用的编号。
 */
public enum BeautySubModuleEnum {
    // 编辑
    Crop(0, R.string.beauty_main_edit_crop, R.drawable.beauty_module_crop),
    Rotate(1, R.string.beauty_main_edit_rotate, R.drawable.beauty_module_rotate),
    Frames(2, R.string.beauty_main_frames, R.drawable.beauty_module_frames),
    Vignette(3, R.string.beauty_main_halation, R.drawable.beauty_module_vignette),
    /**
     * Type 4 is skipped between Vignette and Clarity, so from here on declaration order and type
     * number differ.
     */
    Clarity(5, R.string.beauty_main_definition, R.drawable.beauty_module_clarity),
    FillLight(6, R.string.beauty_main_fill_light, R.drawable.beauty_module_fill_light),
    Highlight(7, R.string.beauty_main_high_light, R.drawable.beauty_module_highlight),
    Brightness(8, R.string.beauty_main_brightness, R.drawable.beauty_module_brightness),
    Contrast(9, R.string.beauty_main_contrast, R.drawable.beauty_module_contrast),
    Saturation(10, R.string.beauty_main_saturation, R.drawable.beauty_module_saturation),
    ColorTemp(11, R.string.beauty_main_color_temperature, R.drawable.beauty_module_color_temp),
    Shadow(12, R.string.beauty_main_shadow, R.drawable.beauty_module_shadow),
    Fade(13, R.string.beauty_main_fade_color, R.drawable.beauty_module_fade),
    /**
     * Declared last among the edit modules but numbered 50, which is higher than every beauty
     * module's type.
     */
    Decorate(50, R.string.beauty_main_edit_decoration, R.drawable.beauty_module_decorate),
    // 美颜
    OneKeyBeauty(19, R.string.beauty_one_key, R.drawable.beauty_module_one_key),
    SkinPolish(20, R.string.beauty_main_smooth, R.drawable.beauty_module_smooth),
    SkinTone(21, R.string.beauty_main_tones, R.drawable.beauty_module_tones),
    SkinSpots(22, R.string.beauty_main_acne, R.drawable.beauty_module_acne),
    BodyBeauty(23, R.string.beauty_main_slim, R.drawable.beauty_module_slim),
    Stereo3D(24, R.string.beauty_main_countouring, R.drawable.beauty_module_contouring),
    Taller(25, R.string.beauty_main_taller, R.drawable.beauty_module_taller),
    EyeEnlarge(26, R.string.beauty_main_eyes_enlarge, R.drawable.beauty_module_eyes_enlarge),
    BrightenEyes(27, R.string.beauty_main_eyes_brighten, R.drawable.beauty_module_eyes_brighten),
    DarkCircles(28, R.string.beauty_main_dark_circles, R.drawable.beauty_module_dark_circles),
    WhitenTeeth(29, R.string.beauty_main_beauty_teeth, R.drawable.beauty_module_teeth),
    SlimNose(30, R.string.beauty_main_narrow_nose, R.drawable.beauty_module_narrow_nose),
    RemoveWrinkles(31, R.string.beauty_main_remove_wrinkle, R.drawable.beauty_module_wrinkle),
    FaceReshape(32, R.string.beauty_module_reshape, R.drawable.beauty_module_reshape),
    Makeup(33, R.string.beauty_module_makeup, R.drawable.beauty_module_makeup),
    Relight(35, R.string.beauty_main_relight, R.drawable.beauty_module_relight),
    AiPortrait(36, R.string.ai_beauty, R.drawable.beauty_module_ai_beauty),
    EnhanceFace(37, R.string.beauty_main_aienhance, R.drawable.beauty_module_ai_enhance),
    Disperse(39, R.string.beauty_main_dispersion, R.drawable.beauty_module_dispersion),
    Mosaic(41, R.string.beauty_module_mosaic, R.drawable.beauty_module_mosaic),
    Magic(43, R.string.beauty_module_magic, R.drawable.beauty_module_magic),
    ArSticker(44, R.string.beauty_module_ar, R.drawable.beauty_module_ar),
    Remover(45, R.string.beauty_main_elimination, R.drawable.beauty_module_remover),
    Particle(46, R.string.beauty_main_particle, R.drawable.beauty_module_particle),
    /**
     * HeadScale takes 49 and leaves 47 and 48 unused.
     */
    HeadScale(49, R.string.beauty_main_shrink_head, R.drawable.beauty_module_head);

    /**
     * type is the dispatch key and has to stay unique across constants; nothing here checks this,
     * so a new constant needs a number that no other constant uses.
     */
    private final int type;
    private final int titleRes;
    private final int iconRes;

    /**
     * Stores the three values unchanged; titleRes and iconRes are resource ids that callers such
     * as BeautyModuleEntity resolve later.
     */
    BeautySubModuleEnum(int type, int titleRes, int iconRes) {
        this.type = type;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public int getType() {
        return type;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
