/*
 * Scores how close a child rectangle's center sits to its parent's center on one axis, giving 1
 * when the centers coincide.
 */
package app.layout.rect

import android.graphics.Rect
import kotlin.math.abs

class CenterAlignScorer(vertical: Boolean) : RectScorer {
    val isVertical = vertical

    override fun score(childRect: Rect, parentRect: Rect): Float {
        return if (isVertical) {
            // Distance is scaled by half the parent extent: centers 25 apart in a parent 100 tall
            // give 1 - 25/50 = 0.5.
            1 - abs(childRect.exactCenterY() - parentRect.exactCenterY()) / (parentRect.height().toFloat() / 2)
        } else {
            1 - abs(childRect.exactCenterX() - parentRect.exactCenterX()) / (parentRect.width().toFloat() / 2)
        }
    }
}
