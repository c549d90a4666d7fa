/*
 * Contract for rating how a child rectangle sits within a parent, as a float.
 */
package app.layout.rect

import android.graphics.Rect

interface RectScorer {
    fun score(childRect: Rect, parentRect: Rect): Float
}
