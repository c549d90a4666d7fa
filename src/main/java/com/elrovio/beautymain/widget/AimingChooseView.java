/*
 * Reuses SizeChooseView unchanged: both constructors delegate to it, so the same row of dots,
 * touch handling and callbacks apply.
 */
package com.elrovio.beautymain.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 马赛克笔的大小选择（与 SizeChooseView 相同的一排圆点）
 */
public class AimingChooseView extends SizeChooseView {

    public AimingChooseView(Context context) {
        this(context, null);
    }

    public AimingChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
