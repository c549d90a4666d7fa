// Stand-in for a shared base-library toast helper (package core.env.app.common, not served); it is the project's
// app.ui.widget.toast.ToastUtil under this name.
package core.env.app.common;

/**
 * The app's toast helper under this package name: the same as app.ui.widget.toast.ToastUtil.
 */
public class ToastUtil extends app.ui.widget.toast.ToastUtil {

    private ToastUtil() {
    }
}
