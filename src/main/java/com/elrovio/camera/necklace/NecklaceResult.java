/*
 * Holds one detection's output as parallel lists, one box and one point list per engine result,
 * with a count that the detector sets to the number of results.
 */
package com.elrovio.camera.necklace;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public class NecklaceResult {
    public ArrayList<RectF> boxes;
    public ArrayList<ArrayList<PointF>> points;

    private int resultCount=0;

    public NecklaceResult(){
        boxes=new ArrayList<>();
        points=new ArrayList<>();
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }
}
