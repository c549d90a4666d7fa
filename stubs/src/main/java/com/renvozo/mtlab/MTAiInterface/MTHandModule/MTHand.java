// Stand-in for the on-device AI engine SDK (com.renvozo.mtlab.MTAiInterface, native, not served): plain data
// holders the engine reads; no detection runs here.
package com.renvozo.mtlab.MTAiInterface.MTHandModule;

import android.graphics.PointF;
import android.graphics.RectF;

public class MTHand {
    public float score;
    public int gesture;
    public RectF handBounds;
    public PointF handPoint;
    public PointF[] handPosePoints;
}
