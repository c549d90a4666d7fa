package com.elrovio.beautyplus.permission;

/**
 * One row of the permission explainer: an icon, a title and what the permission is used for.
 */
public class PermissionBean {

    private final int iconRes;
    private final String title;
    private final String message;

    public PermissionBean(int iconRes, String title, String message) {
        this.iconRes = iconRes;
        this.title = title;
        this.message = message;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
