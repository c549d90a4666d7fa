// Stand-in for a shared base-library toast helper (package common.base.app.toast, not served); it is the project's
// app.ui.widget.toast.ToastUtil under this name.
package common.base.app.toast;

/**
 * The app's toast helper under this package name: the same as app.ui.widget.toast.ToastUtil.
 */
public class ToastUtil extends app.ui.widget.toast.ToastUtil {

    private ToastUtil() {
    }
}
