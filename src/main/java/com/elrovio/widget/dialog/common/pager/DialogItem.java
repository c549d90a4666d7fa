package com.elrovio.widget.dialog.common.pager;

/**
 * One page of the paged common dialog; visible decides whether its cover image shows.
 */
public class DialogItem {
    private final boolean visible;

    public DialogItem(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
