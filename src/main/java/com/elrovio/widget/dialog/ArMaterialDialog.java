/*
 * Shows a dialog with a screenshot, an optional hashtag line and two buttons: the action button
 * dismisses and then notifies the listener, while the cancel button cancels. Setters only store
 * values, and onCreate reads them once when the content is first built. setScreenShot, setHashTags
 * and setOnActionListener therefore take effect only when called before the dialog is first shown.
 * Subclasses change just the action label through getActionText.
 */
package com.elrovio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.beauty.BitmapHolder;
import com.renvozo.template.bean.ArMaterial;

/**
 * 保存带付费 AR 素材的照片前弹出：展示这张照片（需要时带 AR 水印）与素材话题，按钮去解锁（购买）该素材，
 * 取消则放弃本次保存。
 */
public class ArMaterialDialog extends Dialog {

    public interface OnActionListener {
        void onAction(Dialog dialog);
    }

    private OnActionListener actionListener;
    private ArMaterial material;
    private String hashTags;
    private Bitmap screenShot;

    public ArMaterialDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    public void setMaterial(ArMaterial material) {
        this.material = material;
    }

    public ArMaterial getMaterial() {
        return material;
    }

    public void setHashTags(String hashTags) {
        this.hashTags = hashTags;
    }

    /** needWaterMark 为 true 时照片带上 AR 水印 */
    public void setScreenShot(Bitmap bitmap, boolean needWaterMark) {
        // With needWaterMark set, the field holds whatever BitmapHolder.addWaterMark returns
        // instead of the bitmap passed in.
        screenShot = needWaterMark ? BitmapHolder.addWaterMark(bitmap, null, true, false) : bitmap;
    }

    /** 按钮文字 */
    protected int getActionText() {
        return R.string.ar_material_dialog_unlock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ar_material_dialog);
        ImageView image = findViewById(R.id.ar_material_screenshot);
        // Without a screenshot, the image view keeps whatever the layout gives it.
        if (screenShot != null) {
            image.setImageBitmap(screenShot);
        }
        TextView tags = findViewById(R.id.ar_material_hashtags);
        tags.setText(hashTags);
        // A null or empty tag string hides the row entirely.
        tags.setVisibility(TextUtils.isEmpty(hashTags) ? View.GONE : View.VISIBLE);
        Button action = findViewById(R.id.ar_material_action);
        action.setText(getActionText());
        action.setOnClickListener(v -> {
            // Dismissed first, so the listener runs after the dialog has closed and receives this
            // dialog as its argument.
            dismiss();
            if (actionListener != null) {
                actionListener.onAction(this);
            }
        });
        // Uses cancel rather than dismiss, so any cancel listener set on the dialog fires as well.
        findViewById(R.id.ar_material_cancel).setOnClickListener(v -> cancel());
    }
}
