/*
 * Shows a dialog that closes on a tap on its root and holds a share-platform list. onCreate picks
 * the debug or release page address from string resources according to DeviceUtils.isDebug, then
 * hands it to the list with a lang query parameter from LanguageUtil.
 */
package com.elrovio.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.R;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.LanguageUtil;

/**
 * <p>Description:  显示平台
 */
public class SharePlatformDialog extends Dialog {
    public SharePlatformDialog(@NonNull Context context) {
        super(context, R.style.waterMarkDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_platform);
        findViewById(R.id.rl_root).setOnClickListener(v -> dismiss());
        String shareUrl;
        if (DeviceUtils.isDebug()) {
            shareUrl = getContext().getString(R.string.bec_game_h5_debug);
        } else {
            shareUrl = getContext().getString(R.string.bec_game_h5);
        }
        SharePlatformRecycleView platform = findViewById(R.id.rl_share_platform);
        platform.setShareUrl(shareUrl + "?lang=" + LanguageUtil.getLanguage(getContext()));
    }
}
