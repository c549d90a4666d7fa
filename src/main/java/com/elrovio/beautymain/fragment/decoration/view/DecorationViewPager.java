/*
 * ViewPager that declines touches when paging is off, the adapter reports no pages, or it shows
 * page 0 with no child views; otherwise it behaves as a normal ViewPager.
 */
package com.elrovio.beautymain.fragment.decoration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DecorationViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public DecorationViewPager(Context context) {
        super(context);
    }

    public DecorationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (pagingEnabled) {
            // Both methods use the same guards so intercepting and handling agree; returning false
            // leaves the event to children or parents.
            if (getAdapter() != null && getAdapter().getCount() <= 0) {
                return false;
            }
            if(getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pagingEnabled) {
            if (getAdapter() != null && getAdapter().getCount() <= 0) {
                return false;
            }
            if(getCurrentItem() == 0 && getChildCount() == 0) {
                return false;
            }
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }
}
