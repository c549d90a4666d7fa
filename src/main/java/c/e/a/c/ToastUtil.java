package c.e.a.c;

/**
 * The app's toast helper under this package name: the same as app.ui.widget.toast.ToastUtil.
 */
public class ToastUtil extends app.ui.widget.toast.ToastUtil {

    private ToastUtil() {
    }
}
