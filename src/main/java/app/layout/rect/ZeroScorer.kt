/*
 * A RectScorer that rates every child rectangle 0, whatever its orientation flag.
 */
package app.layout.rect

import android.graphics.Rect

class ZeroScorer(vertical: Boolean) : RectScorer {
    val isVertical = vertical

    override fun score(childRect: Rect, parentRect: Rect): Float = 0f
}
