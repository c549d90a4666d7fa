/*
 * Shows a progress dialog while a subclass's runInBackground runs on TaskExecutor, then dismisses
 * it. The constructors store a weakly held context together with cancelable, message and listener
 * settings. show builds the dialog through createDialog on the calling thread and passes the work
 * to the executor. createDialog can also be used alone, and it places the window using a stored
 * menu height.
 */
package com.elrovio.widget.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrovio.beautyplus.R;
import com.elrovio.util.PlainDialog;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.BasePreferences;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.dialog.ListenerDialog;
import com.renvozo.library.util.display.DensityUtils;

import java.lang.ref.WeakReference;

/**
 * 进度对话框的基类，该类负责管理后台任务及负责UI线程内与显示有关的任务
 */
public abstract class ProgressDialog {
    private static final String TAG = "MTProgressDialog";

    /**
     * context 的弱引用
     */
    private WeakReference<Context> contextRef;

    public ProgressDialog(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Defaults: cancelable, the default message, and no listeners.
     */
    private boolean cancelable = true;
    private String message = null;
    private DialogInterface.OnDismissListener dismissListener = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    public ProgressDialog(Context context, boolean cancelable) {
        contextRef = new WeakReference<>(context);
        this.cancelable = cancelable;
    }

    public ProgressDialog(Context context, String message) {
        contextRef = new WeakReference<>(context);
        this.message = message;
    }

    public ProgressDialog(Context context, boolean cancelable, String message) {
        contextRef = new WeakReference<>(context);
        this.cancelable = cancelable;
        this.message = message;
    }
    public ProgressDialog(Context context, boolean cancelable, String message, DialogInterface.OnDismissListener dismissListener, DialogInterface.OnCancelListener cancelListener) {
        contextRef = new WeakReference<>(context);
        this.cancelable = cancelable;
        this.message = message;
        this.dismissListener = dismissListener;
        this.cancelListener = cancelListener;
    }

    //创建并显示Dialog
    private Dialog createAndShow() {
        Dialog dialog = createDialog(contextRef.get(),message,cancelable,dismissListener,cancelListener);
        dialog.show();
        return dialog;
    }

    /**
     * 显示进度对话框，同时开启一个后台任务，当任务结束的时候，关闭进度框
     */
    public void show() {
        //启动后台任务
        TaskExecutor.execute(new NamedTask("MtProgressDialogTask") {

            // This field initializer runs while the task object is built inside show, so the
            // dialog is created and shown on the caller's thread before the task is queued. show
            // must therefore be called from a thread with a Looper, normally the UI thread.
            Dialog dialog = createAndShow();

            @Override
            public void run() {
                try {
                    //执行任务
                    runInBackground();
                } catch (Exception ex) {
                    // The exception is logged, and the finally block still dismisses the dialog,
                    // so it closes whether or not the task fails.
                    Log.w(TAG, ex);
                } finally {
                    //取消显示进度
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * 此方法运行在后台线程内，子类需实现该方法
     */
    public abstract void runInBackground();
    
    public static Dialog createDialog(Context context,String message ,boolean cancelable,
                                      DialogInterface.OnDismissListener dismissListener,DialogInterface.OnCancelListener cancelListener) {
        ListenerDialog progress;
        // A cancelable dialog uses ListenerDialog, and a non-cancelable one uses PlainDialog.
        if (cancelable){
            progress = new ListenerDialog(context, R.style.progressdialog);
        } else {
            progress = new PlainDialog(context,R.style.progressdialog);
        }
        progress.setContentView(R.layout.mtprogress_dialog_view);
        
        String msg = message;
        // A null message falls back to the in_the_process string.
        if (msg == null) {
            msg = progress.getContext().getString(R.string.in_the_process);
        }
        
        TextView tv = (TextView) progress
                .findViewById(com.renvozo.effects.R.id.txt_progress);
        tv.setText(msg);

        progress.setCanceledOnTouchOutside(false);
        if (dismissListener != null) {
            progress.setOnDismissListener(dismissListener);
        }
        if (cancelListener != null){
            progress.setOnCancelListener(cancelListener);
        }
        WindowManager.LayoutParams attr = progress.getWindow().getAttributes();
        attr.gravity = Gravity.CENTER_HORIZONTAL;
        attr.x = 0;
        int height;
        //优先获取 SharedPreferences 中存储的高度
        height = BasePreferences.getInt(context, "BeautyMainActivity",
                "SHAREPREFERENCE_KEY_OPERATOR_MENU_HEIGHT", -1);
        // A stored 0, or the -1 default used when nothing is stored, falls back to the dimension.
        if (height <= 0) {
            height = context.getResources().getDimensionPixelSize(R.dimen.beauty_operator_bar_height);
        }
        height += context.getResources().getDimensionPixelSize(R.dimen.beauty_bottom_bar_height);
        // Example: if dp2px(35) returns 105 and dp2px(20) returns 60, integer division gives 105 /
        // 2 = 52, so controlHeight is 112.
        int controlHeight = DensityUtils.dp2px(35.0F) / 2 + DensityUtils.dp2px(20.0F);
        height += controlHeight;
        // attr.y is half the screen height minus the summed height; for a 2400 px screen and a
        // total of 600 px, it is 1200 - 600 = 600.
        attr.y =  DensityUtils.getScreenHeight(context) / 2 - height;
        progress.getWindow().setAttributes(attr);

        return progress;
    }
}
