/*
 * Draws a five-star rating row, left to right: one filled star bitmap for each rating point and
 * the empty bitmap for the rest. setStars stores the rating and redraws, and the view's size is
 * fixed whatever the parent asks.
 */
package com.elrovio.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;
import com.renvozo.library.util.display.DensityUtils;

public class StartView extends View {

    private Bitmap starBitmap;

    private Bitmap emptyBitmap;

    private int starSpacing;

    private Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private int rating;

    public StartView(Context context) {
        this(context, null);
    }

    public StartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both bitmaps are decoded once here and reused by every draw.
        starBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.star_red_ic);
        emptyBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.start_empty_ic);
        starSpacing = DensityUtils.dpToPx(20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stars are drawn at the top edge, each starting 20 dp right of the previous one. A rating
        // of 3 fills indices 0–2; values at or below 0 show all empty and values above 5 show all
        // filled.
        int left=0;
        for(int i=0;i<5;i++){
            if(rating>i){
                canvas.drawBitmap(starBitmap,left,0,paint);
            }else{
                canvas.drawBitmap(emptyBitmap,left,0,paint);
            }
            left+=starSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed at 96 × 16 dp; the measure specs are ignored.
        setMeasuredDimension(DensityUtils.dpToPx(96),DensityUtils.dpToPx(16));
    }

    public void setStars(int rating){
        this.rating = rating;
        invalidate();
    }
}
