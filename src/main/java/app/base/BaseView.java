package app.base;

/**
 * MVP 中 View 的公共接口。
 */
public interface BaseView {
}
