/*
 * Sets horizontal spacing for each item in a RecyclerView. The item at adapter position 0 gets a
 * left gap as well as a right gap, and every other item gets only the right gap, with both sizes
 * computed through g_2.b.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvozo.library.k.f.g_2

class LookItemDecoration:RecyclerView.ItemDecoration(){

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view that is being removed reports RecyclerView.NO_POSITION (-1), so it falls into the
        // else branch and keeps only the right gap.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0){
            //第一个位置左间隔 12dp
            outRect.set(g_2.b(12f),0,g_2.b(10f),0)
        }else{
            outRect.set(0,0,g_2.b(10f),0)
        }
    }

}
