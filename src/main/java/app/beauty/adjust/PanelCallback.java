package app.beauty.adjust;

/**
 * Callbacks a panel receives for show, hide, reset, notify and progress changes.
 */
public interface PanelCallback {
    void setProgress(int p);
    void onHide();
    void onReset();
    void onNotify();
    void onShow();

}
