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

    /** The submodule's menu has finished showing. */
    void onSubmoduleShown();

    /** The submodule's menu starts to hide (apply or cancel). */
    void onSubmoduleHiding();

    /** The submodule was applied; the host closes it and shows the result. */
    void onSubmoduleApply();

    /** The submodule was cancelled; the host closes it. */
    void onSubmoduleCancel();

    /** A submodule event, e.g. 7 for its help. */
    void onSubmoduleEvent(int event);

}
