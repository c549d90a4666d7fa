// Stand-in for a shared base-library toast helper (package lib.common.ui, not served); it is the project's
// app.ui.widget.toast.ToastUtil under this name.
package lib.common.ui;

/**
 * The app's toast helper under this package name: the same as app.ui.widget.toast.ToastUtil.
 */
public class ToastUtil extends app.ui.widget.toast.ToastUtil {

    private ToastUtil() {
    }
}
