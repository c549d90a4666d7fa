/*
 * Scores a child rect against a parent rect, horizontally when the flag is false and vertically
 * when it is true; ZeroScorer gives 0 for a centred child.
 */
package app.layout.rect;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A child centred in its parent scores 1; the score falls with its distance from the centre. */
@RunWith(RobolectricTestRunner.class)
public class CenterAlignScorerTest {

    @Test
    public void scoresDistanceFromTheCentreOnItsAxis() {
        Rect parent = new Rect(0, 0, 100, 200);
        Rect centred = new Rect(40, 90, 60, 110);
        Rect left = new Rect(0, 90, 20, 110);
        assertEquals(1f, new CenterAlignScorer(false).score(centred, parent), 1e-6);
        // The expected 0.2 fits one minus the distance over half the width: the child's centre x
        // is 10, the parent's is 50, so 1 - 40/50 = 0.2.
        assertEquals(0.2f, new CenterAlignScorer(false).score(left, parent), 1e-6);
        // On the vertical axis the left child's centre y of 100 equals the parent's, so it scores
        // 1.
        assertEquals(1f, new CenterAlignScorer(true).score(left, parent), 1e-6);
        assertEquals(0f, new ZeroScorer(true).score(centred, parent), 1e-6);
    }
}
