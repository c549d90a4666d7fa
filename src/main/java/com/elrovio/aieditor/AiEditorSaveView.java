/*
 * Save button that draws one of three states on its own canvas: centred unsave text, centred
 * saving text, or a tick bitmap that grows from zero to full size. Paint, strings, text positions
 * and the tick are built by a background task, which is started through a runnable posted from the
 * constructor. onDraw draws nothing until that task sets ready. setSaveStatus(SAVED) runs a 600 ms
 * scale animation and calls the listener on its last frame, which the editor activity uses to
 * finish its save flow.
 */
package com.elrovio.aieditor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.R;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.util.bitmap.BitmapUtils;
import com.renvozo.library.util.display.DensityUtils;

public class AiEditorSaveView extends View {

    /**
     * Volatile, so once onDraw reads true, the fields the background task wrote before setting it
     * are visible.
     */
    private volatile boolean ready;
    private TextPaint textPaint;
    private String unsaveText, savingText;
    private int unsaveTextX;
    private int unsaveTextY;
    private Bitmap tickBitmap;
    private int savingTextX;
    private int savingTextY;
    private Matrix matrix;
    private ValueAnimator saveAnimator;
    private float animProgress;
    private OnSaveAniEndListener saveAniEndListener;

    /**
     * Starts at UNSAVED, the only state in which the activity accepts a save tap.
     */
    private int saveStatus = SaveStatus.UNSAVED;

    /**
     * Int values for saveStatus. Any value other than UNSAVED or SAVING is drawn as the tick.
     */
    public @interface SaveStatus {
        int UNSAVED = 3;
        int SAVED = 1;
        int SAVING = 2;
    }

    public AiEditorSaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        post(() -> initResources());
    }

    public int getSaveStatus() {
        return saveStatus;
    }

    @Override protected void onDraw(Canvas canvas) {
        if (!ready) {
            return;
        }
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        if (saveStatus == SaveStatus.UNSAVED) {
            canvas.drawText(unsaveText, unsaveTextX, unsaveTextY, textPaint);
        } else if (saveStatus == SaveStatus.SAVING) {
            canvas.drawText(savingText, savingTextX, savingTextY, textPaint);
        } else {
            if (!BitmapUtils.isValid(tickBitmap)) {
                return;
            }
            canvas.save();
            matrix.reset();
            // The pivot is the tick's bottom centre, because (height + tickHeight) / 2 is the
            // bottom edge of the centred tick, so the tick grows upward from there. Example: a
            // height of 100 and a tick of 40 give a pivot y of 70.
            matrix.postScale(animProgress, animProgress, getWidth() / 2f, (getHeight() + tickBitmap.getHeight()) / 2f);
            canvas.concat(matrix);
            canvas.drawBitmap(tickBitmap, (getWidth() - tickBitmap.getWidth()) / 2f, (getHeight() - tickBitmap.getHeight()) / 2f, null);
            canvas.restore();
        }
    }

    public void setOnSaveAniEndListener(OnSaveAniEndListener saveAniEndListener) {
        this.saveAniEndListener = saveAniEndListener;
    }

    @Override public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            setAlpha(.5f);
        } else {
            setAlpha(1f);
        }
    }

    public void setSaveStatus(@SaveStatus int saveStatus) {
        this.saveStatus = saveStatus;
        if (saveStatus == SaveStatus.SAVED) {
            if (saveAnimator != null) {
                saveAnimator.cancel();
            }
            // Any earlier animation is cancelled first, so only one animation drives animProgress.
            saveAnimator = ValueAnimator.ofFloat(0, 1f).setDuration(600);
            saveAnimator.addUpdateListener(animation -> {
                animProgress = (float) animation.getAnimatedValue();
                invalidate();
                // The last frame of a completed animation has exactly 1f, so the listener runs
                // then. A cancelled animation does not jump to its end value.
                if (animProgress == 1f && saveAniEndListener != null) {
                    saveAniEndListener.onSaveAnimationEnd();
                }
            });
            saveAnimator.start();
        } else {
            invalidate();
        }
    }

    private void initResources() {
        TaskExecutor.executeInBackground(new NamedTask("AiEditorSaveView-Decode-Measure") {
            @Override public void execute() {
                textPaint = new TextPaint();
                textPaint.setColor(Color.WHITE);
                textPaint.setAntiAlias(true);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextSize(DensityUtils.dpToPx(16f));
                matrix = new Matrix();
                unsaveText = ResourceUtils.getString(R.string.ai_editor_unsave);
                savingText = ResourceUtils.getString(R.string.ai_editor_saving);
                // Centring uses the view size at the time this task runs and is not recalculated
                // later. Baseline example: a height of 100, ascent -15 and descent 4 give 50 + 5.5
                // = 55.5, stored as 55.
                unsaveTextX = (int) (getWidth() / 2 - textPaint.measureText(unsaveText) / 2f);
                unsaveTextY = (int) (getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2f);
                savingTextX = (int) (getWidth() / 2 - textPaint.measureText(savingText) / 2f);
                savingTextY = (int) (getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2f);
                tickBitmap = BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), R.drawable.ai_editor_tick);
                ready = true;
                postInvalidate();
            }
        });
    }

    public interface OnSaveAniEndListener {
        void onSaveAnimationEnd();
    }
}
