/*
 * Wraps one BeautySubModuleEnum constant for display in a menu, reading its type, icon and title
 * from that constant, and adds a mutable flag for the new badge. The title string is looked up
 * from the application's resources on every call instead of being cached.
 */
package com.elrovio.beautymain.data;

import com.renvozo.library.application.BaseApplication;

/**
 * 菜单中的一个模块项
 */
public class BeautyModuleEntity {

    private final BeautySubModuleEnum module;
    /**
     * Starts false and changes only through setShowNewIcon.
     */
    private boolean showNewIcon;

    public BeautyModuleEntity(BeautySubModuleEnum module) {
        this.module = module;
    }

    public int getType() {
        return module.getType();
    }

    public String getTitle() {
        return BaseApplication.getApplication().getString(module.getTitleRes());
    }

    public int getDrawableResId() {
        return module.getIconRes();
    }

    /** 模块以图片显示，不使用图标字体 */
    public boolean isShowAsIconFont() {
        return false;
    }

    public int getIconFontResId() {
        return module.getTitleRes();
    }

    public boolean isShowNewIcon() {
        return showNewIcon;
    }

    public void setShowNewIcon(boolean showNewIcon) {
        this.showNewIcon = showNewIcon;
    }
}
