/*
 * Shows an icon-font glyph as text, centred unless the layout sets a gravity. When needPressState
 * is on, its alpha follows the press and enabled state. updateState maps four view states to text
 * colours, and setShowStroke switches the paint between outline and fill.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 图标字体视图：用文字显示图标（iconfont 字符），按下时半透明。
 */
public class IconFrontView extends AppCompatTextView {

    public IconFrontView(Context context) {
        this(context, null);
    }

    public IconFrontView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconFrontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the raw android:gravity attribute, so any gravity given in XML is kept; with no
        // attribute set, or no gravity in it, the glyph is centred.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
    }

    private boolean needPressState = true;
    private boolean showStroke;

    /** Whether the view dims while pressed. */
    public void setNeedPressState(boolean need) {
        needPressState = need;
    }

    /** Draws the glyph outlined (stroke) instead of filled. */
    public void setShowStroke(boolean show) {
        showStroke = show;
        // The style is set on the view's own paint, so it holds for all later drawing until the
        // next call.
        getPaint().setStyle(show ? android.graphics.Paint.Style.STROKE : android.graphics.Paint.Style.FILL);
        invalidate();
    }

    /** Text colour by state: normal, pressed, selected and disabled. */
    public void updateState(int normalColor, int pressedColor, int selectedColor, int disabledColor) {
        // A state list uses the first entry that matches, so the order sets priority: disabled
        // wins even while pressed or selected, pressed beats selected, and the empty set is the
        // fallback for normal.
        int[][] states = {
                {-android.R.attr.state_enabled},
                {android.R.attr.state_pressed},
                {android.R.attr.state_selected},
                {}
        };
        setTextColor(new android.content.res.ColorStateList(states, new int[]{disabledColor, pressedColor, selectedColor, normalColor}));
    }

    public void setIconText(CharSequence icon) {
        setText(icon);
    }

    public void setIconText(int resId) {
        setText(resId);
    }

    public void setIconColor(int color) {
        setTextColor(color);
    }

    public void setIconSize(float px) {
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, px);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (needPressState) {
            // Pressed is checked first: alpha is 0.5 while pressed, 0.4 when disabled and 1
            // otherwise. With needPressState off, the alpha is left as it was.
            setAlpha(isPressed() ? 0.5f : (isEnabled() ? 1f : 0.4f));
        }
    }
}
