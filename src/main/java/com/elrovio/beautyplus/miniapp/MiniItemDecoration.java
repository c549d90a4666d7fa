/*
 * Spaces grid items apart: even positions get a right offset of g_2.b(5.0F), odd positions a left
 * one, and every item a bottom offset of g_2.b(10.0F).
 */
package com.elrovio.beautyplus.miniapp;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.library.k.f.g_2;

public class MiniItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view without an adapter position gives -1, and -1 % 2 is -1 in Java, so it takes the
        // odd branch.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.set(0, 0, g_2.b(5.0F), g_2.b(10.0F));
        } else  {
            outRect.set(g_2.b(5.0F), 0, 0, g_2.b(10.0F));
        }
    }
}
