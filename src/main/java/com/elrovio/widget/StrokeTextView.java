/*
 * Draws outlined text by running TextView's drawing twice per frame. The first pass sets the paint
 * to stroke, in the border color, with fake bold; the second fills in the text color on top. The
 * color for each pass is written straight into TextView's current-color field and the paint, so
 * the public setTextColor methods only record the fill color. Stroke width and color come from XML
 * attributes or from setBorderWidth and setBorderColor.
 */
package com.elrovio.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.elrovio.beautyplus.R;
import com.renvozo.library.util.display.DensityUtils;

import java.lang.reflect.Field;

public class StrokeTextView extends AutoFitTextView {

    private boolean strokeEnabled = true;

    private float strokeWidth = DensityUtils.dpToPx(1);

    /**
     * The TextView's own paint from getPaint, so changes made here apply to super.onDraw.
     */
    private TextPaint textPaint;

    /**
     * Fill color for the second pass; both setTextColor overloads keep it in sync.
     */
    private int textColor = Color.WHITE;

    private int strokeColor = Color.BLACK;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        textPaint = getPaint();
        // Without attrs the field initializers stay: white text, black border, 1 dp width. With
        // attrs, the three values are read by index from that styleable, each with its own
        // default.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReflectionStrokeTextView);
            strokeWidth = a.getDimension(2, DensityUtils.dpToPx(1));
            strokeColor = a.getColor(1, 0x4d000000);
            textColor = a.getColor(0, 855638016);
            a.recycle();
        }
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        // Records the color for the current drawable state, falling back to the previous fill
        // color when the list has none for that state.
        textColor = colors.getColorForState(getDrawableState(), textColor);
        super.setTextColor(colors);
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        this.textColor = color;
        super.setTextColor(color);
    }

    /**
     * Writes TextView's current text color field through reflection and applies
     * the color to the paint, without going through setTextColor.
     */
    private void setTextColorUseReflection(@ColorInt int color) {
        try {
            Field field = TextView.class.getDeclaredField("mCurTextColor");
            field.setAccessible(true);
            field.set(this, color);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The paint color is set even when the reflective write failed.
        textPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With stroke off, only one ordinary pass runs. setStroke does not invalidate, so the
        // change shows on the next redraw.
        if (!strokeEnabled) {
            super.onDraw(canvas);
            return;
        }

        setTextColorUseReflection(strokeColor);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setFakeBoldText(true);
        super.onDraw(canvas);

        // Every stroke setting is undone before the fill pass; otherwise the fill would also be
        // drawn as an outline.
        setTextColorUseReflection(textColor);
        textPaint.setStrokeWidth(0);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFakeBoldText(false);
        super.onDraw(canvas);
    }

    public void setBorderColor(@ColorInt int color) {
        this.strokeColor = color;
        invalidate();
    }

    public void setBorderWidth(int width) {
        // The value is in pixels.
        this.strokeWidth = width;
        invalidate();
    }

    public void setStroke(boolean strokeEmabled) {
        this.strokeEnabled = strokeEmabled;
    }
}
