/*
 * Shows a pickable list of watermarks in a dialog, with the saved watermark marked as selected.
 * The click listener and highlight flag may be set before the views exist; both are stored and
 * applied in onCreate, and later changes go straight to the views.
 */
package com.elrovio.camera.beauty;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.camera.settings.CameraSettings;

import com.elrovio.beautyplus.R;
import com.elrovio.widget.dialog.ListenerDialog;
import com.renvozo.library.application.BaseApplication;

/**
 * 相机内部水印弹窗
 */
public class WaterMarkDialog extends ListenerDialog {
    private WaterRecyclerView.OnWaterClickListener clickListener;
    private WaterRecyclerView waterRecycler;
    private boolean highlighted = false;
    private View backgroundView;


    public WaterMarkDialog(Context context) {
        this(context, R.style.waterMarkDialog);
    }

    public WaterMarkDialog(Context context, int theme) {
        super(context, theme);
    }


    public void setClickListener(WaterRecyclerView.OnWaterClickListener clickListener) {
        this.clickListener = clickListener;
        if (waterRecycler != null) {
            waterRecycler.setOnWaterClickListener(clickListener);
        }
    }

    /**
     * An unchanged value returns early; highlighted gives a transparent background (0), otherwise
     * opaque white.
     */
    public void setHighlighted(boolean highlighted) {
        if (this.highlighted == highlighted) {
            return;
        }
        this.highlighted = highlighted;
        if (backgroundView != null) {
            backgroundView.setBackgroundColor(highlighted ? 0 : 0xffffffff);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.water_mark_dialog);
        // The list is filled from the watermark entities, and the selected one is looked up by the
        // watermark id saved in camera settings.
        waterRecycler = findViewById(R.id.rv_water_mark_list);
        waterRecycler.setOnWaterClickListener(clickListener);
        waterRecycler.setData(BitmapHolder.getWaterEntities());
        waterRecycler.setCurrentSelectEntity(BitmapHolder.getWaterEntity(CameraSettings.getWaterMarkId(BaseApplication.getApplication())));
        // Tapping the root area dismisses the dialog.
        findViewById(R.id.rl_root).setOnClickListener(v -> dismiss());
        backgroundView = findViewById(R.id.v_bg);
        backgroundView.setBackgroundColor(highlighted ? 0 : 0xffffffff);
    }

}
