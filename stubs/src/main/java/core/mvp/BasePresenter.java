// Stand-in for the vendor MVP library's presenter marker (core.mvp).
package core.mvp;

public interface BasePresenter {
}
