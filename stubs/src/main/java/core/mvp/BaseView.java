// Stand-in for the vendor MVP library's view (core.mvp): the page tells its view when the loaded page changed.
package core.mvp;

public interface BaseView {
    void onPageStateChanged();
}
