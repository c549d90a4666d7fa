/*
 * The same dialog as its parent, with only the action button's label changed to the share string
 * through getActionText.
 */
package com.elrovio.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.R;

/**
 * 分享解锁的 AR 素材：与 ArMaterialDialog 相同，按钮为"分享解锁"。
 */
public class ArMaterialShareDialog extends ArMaterialDialog {

    public ArMaterialShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getActionText() {
        return R.string.ar_material_dialog_share;
    }
}
