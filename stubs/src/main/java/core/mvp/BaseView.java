// Stand-in for the vendor MVP library's view (core.mvp): the page tells its view when the loaded page changed.
// Views that show no page state (OperateAdDialog) keep the default, which does nothing.
package core.mvp;

public interface BaseView {
    default void onPageStateChanged() {
    }
}
