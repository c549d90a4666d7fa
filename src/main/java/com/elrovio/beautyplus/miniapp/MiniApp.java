/*
 * Describes one tool tile: its key name, display texts, icon, badges and link, plus sort, state
 * and download progress, which can change after creation. forName builds the known tools from
 * fixed resources, and the view holders read the flags to pick badges, the overlay and the
 * download indicator. Only name, state and sort carry Gson names. The texts are resolved from
 * resource ids once, in the constructor, so a tile keeps the text it was built with.
 */
package com.elrovio.beautyplus.miniapp;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import app.camera.settings.SettingPrefs;

import com.elrovio.beautyplus.R;
import com.elrovio.helpcapture.HelpSelfieConfig;
import com.elrovio.util.ResourceUtils;
import com.google.gson.annotations.SerializedName;

public class MiniApp {

    /**
     * These keys are matched by forName and the handover checks; TRENDY_APPS and NORMAL_EDITOR
     * have no case in forName.
     */
    public final static String COLOR_PLUS = "ColorPlus";
    public final static String PHOTO_RESTORE = "PhotoRestore";
    public final static String NIGHT_PHOTO = "NightPhoto";
    public final static String IP_STORE = "IPStore";
    public final static String REMOVE_PEOPLE = "RemovePeople";
    public final static String REMOVE_BACKGROUND = "RemoveBackground";
    public final static String HANDOVER_MODE = "HandoverMode";
    public final static String GROUP_PHOTO = "GroupPhoto";
    public final static String TRAVEL_PLUS = "TravelPlus";
    public final static String TRENDY_APPS = "TrendyApps";
    public final static String EASY_EDITOR = "EasyEditor";
    public final static String NORMAL_EDITOR = "NormalEditor";

    @SerializedName("name")
    private String name;
    @SerializedName("state")
    private int state;
    @SerializedName("sort")
    private int sort = Integer.MAX_VALUE;
    // 标题
    private String title;
    // 显示内容
    private String content;
    /**
     * Filled from the second resource id. The grid holder shows this text as the tile title, while
     * the linear holder uses title.
     */
    public String description = "";
    // 配置链接
    private String link;
    // 补充信息
    private String extraInfo;
    private boolean selected = false;

    /**
     * Read by the view holders: a value from 1 to 100 shows a download bar for a handover tile
     * whose model files are missing, and any other value hides it.
     */
    public int progress;
    @DrawableRes
    private int iconRes;

    private boolean highlighted; // 高亮
    private boolean aiFeature; // ai 能力

    private boolean supported;

    private int priority; // 优先级

    /**
     * The three string ids are resolved here. supported later decides whether the view holders
     * show the overlay.
     */
    public MiniApp(String name, int title, int description, int content, int iconRes, int priority, boolean highlighted, boolean aiFeature, String link) {
        this.name = name;
        this.title = ResourceUtils.getString(title);
        this.description = ResourceUtils.getString(description);
        this.content = ResourceUtils.getString(content);
        this.iconRes = iconRes;
        this.priority = priority;
        this.highlighted = highlighted;
        this.aiFeature = aiFeature;
        this.link = link;

        // normal editor 永不标记，其余按各自设置项决定
        this.supported = !NORMAL_EDITOR.equals(getName()) && SettingPrefs.getBooleanDefaultTrue(this.name);
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    /** Every tool takes one cell of the grid. */
    public int getSpanSize() {
        return 1;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Returns the key name, the same as getName.
     */
    public String getDisplayName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public boolean isHandoverAvailable() {
        // Only the handover tool depends on model files; every other tool reports false here and
        // in isHandoverEnabled.
        if (HANDOVER_MODE.equals(name)) {
            return HelpSelfieConfig.hasModelFiles();
        } else {
            return false;
        }
    }

    public boolean isHandoverEnabled() {
        if (HANDOVER_MODE.equals(name)) {
            return HelpSelfieConfig.checkModelHashes();
        } else {
            return false;
        }
    }

    public boolean isHandoverMode() {
        return HANDOVER_MODE.equals(name);
    }

    public boolean isAiFeature() {
        return aiFeature;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isSupported() {
        return supported;
    }

    public String getContent() {
        return content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static MiniApp forName(String name) {
        // Null and "" are handled before the switch, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        // Ten tools are built here, each as a new object with priority 0. Only TRAVEL_PLUS is
        // highlighted, and PHOTO_RESTORE, REMOVE_BACKGROUND, NIGHT_PHOTO and REMOVE_PEOPLE are
        // marked as AI features.
        switch (name) {
            case PHOTO_RESTORE:
                return new MiniApp(PHOTO_RESTORE, R.string.old_photo_restore_title, R.string.old_photo_restore_title_grid, R.string.old_photo_restore_content, R.drawable.icon_mini_img_fix, 0, false, true, "beautyplus://aiEditor?mode=imgRestore");
            case COLOR_PLUS:
                return new MiniApp(COLOR_PLUS, R.string.color_plus_title, R.string.color_plus_title_grid, R.string.color_plus_content, R.drawable.icon_mini_color_plus, 0, false, false, "beautyplus://aiEditor?mode=colorPlus");
            case EASY_EDITOR:
                return new MiniApp(EASY_EDITOR, R.string.easy_editor, R.string.easy_editor_grid, R.string.easy_editor_content, R.drawable.icon_mini_easy_editor, 0, false, false, "beautyplus://easyeditor");
            case GROUP_PHOTO:
                return new MiniApp(GROUP_PHOTO, R.string.group_photo_title, R.string.group_photo_title_grid, R.string.group_photo_contetn, R.drawable.icon_mini_group_capture, 0, false, false, "beautyplus://groupselfies");
            case HANDOVER_MODE:
                return new MiniApp(HANDOVER_MODE, R.string.hand_over_model, R.string.hand_over_model_grid, R.string.hand_over_model_content, R.drawable.icon_mini_hand_help, 0, false, false, "beautyplus://handover");
            case REMOVE_BACKGROUND:
                return new MiniApp(REMOVE_BACKGROUND, R.string.remove_bg_title, R.string.remove_bg_title_grid, R.string.remove_bg_content, R.drawable.icon_mini_remove_background, 0, false, true, "beautyplus://aiEditor?mode=rmvBackground");
            case NIGHT_PHOTO:
                return new MiniApp(NIGHT_PHOTO, R.string.night_photo_title, R.string.night_photo_title_grid, R.string.night_photo_content, R.drawable.icon_mini_day_night, 0, false, true, "beautyplus://aiEditor?mode=denoise");
            case REMOVE_PEOPLE:
                return new MiniApp(REMOVE_PEOPLE, R.string.auto_remover_title, R.string.auto_remover_title_grid, R.string.auto_remover_content, R.drawable.icon_mini_remove_person, 0, false, true, "beautyplus://aiEditor?mode=rmvPeople");
            case TRAVEL_PLUS:
                // Passes the same resource for title and description, so both texts match;
                // IP_STORE below does the same.
                return new MiniApp(TRAVEL_PLUS, R.string.tracel_title, R.string.tracel_title, R.string.travel_content, R.drawable.icon_mini_travel, 0, true, false, "beautyplus://zipai?mode=ar&category=510033");
            case IP_STORE:
                return new MiniApp(IP_STORE, R.string.group_ip_store, R.string.group_ip_store, R.string.mini_app_ip_store_content, R.drawable.icon_mini_ip_store, 0, false, false, "beautyplus://ipstore");
            // Unknown names, NORMAL_EDITOR and TRENDY_APPS all give null, so callers must check
            // the result.
            default:
                return null;
        }

    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
