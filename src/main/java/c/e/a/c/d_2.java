package c.e.a.c;

/**
 * The app's toast helper under its shrunk name: d shows a text, e a string resource
 * (the same as app.ui.widget.toast.ToastUtil).
 */
public class d_2 extends app.ui.widget.toast.ToastUtil {

    private d_2() {
    }

    public static void d(CharSequence text) {
        show(text);
    }

    public static void e(int resId) {
        show(resId);
    }
}
