/*
 * Remaps face landmark points and face rectangles for one of eight orientation codes, either in
 * pixel space (w by h) or in normalized 0–1 space. transformPoint holds the formula for each code
 * and mutates the point in place, and transformPoints applies it across a list. orientPoints and
 * orientRect are the public entry points built on these. For the mirroring codes the landmark list
 * is also reordered, and rectangles are rebuilt from two transformed corners.
 */
package com.renvozo.mtfaceanalysis;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * 按方向 dir（1~8）变换人脸点和人脸框，bNormalize 为 true 时坐标按 0~1 归一化处理
 */
public class FaceGeometry {

    private static void transformPoints(ArrayList<PointF> landMarkList, int w,
            int h, int dir, boolean bNormalize) {
        // Null or empty lists are left untouched.
        if ((landMarkList != null) && (landMarkList.size() > 0)) {
            for (PointF point : landMarkList) {
                transformPoint(point, w, h, dir, bNormalize);
            }
        }
    }

    /**
     * 变换点列表；dir 为 2、4、5、7 时按固定顺序重排前 14 个点并返回新列表
     */
    public static ArrayList<PointF> orientPoints(ArrayList<PointF> landMarkList, int w,
            int h, int dir, boolean bNormalize) {
        if ((landMarkList != null) && (landMarkList.size() > 0)) {
            // Points are changed in place, so the caller's list and PointF objects are modified
            // even when a new list is returned.
            transformPoints(landMarkList, w, h, dir, bNormalize);
            // Codes 2, 4, 5 and 7 reverse handedness (a mirror), so left and right landmarks trade
            // places and are put back in order by index.
            if (dir == 2 || dir == 4 || dir == 5 || dir == 7) {
                ArrayList<PointF> tmpLandMarkList = new ArrayList<>();
                tmpLandMarkList.clear();
                // The mapping reverses indices 0–4 and 5–11 and swaps 12 and 13. The input needs
                // at least 14 points or get throws, and any points past index 13 are dropped from
                // the result.
                int array[] = new int[]{4, 3, 2, 1, 0, 11, 10, 9, 8, 7, 6, 5, 13, 12};
                int arrarlength = array.length;
                for (int i = 0; i < arrarlength; i++) {
                    tmpLandMarkList.add(landMarkList.get(array[i]));
                }
                return tmpLandMarkList;
            } else {
                return landMarkList;
            }
        }
        return null;
    }

    /**
     * 变换两个角点后，按方向重新求出矩形；dir 为 1 时返回原矩形，未知方向返回 null
     */
    private static RectF transformRect(RectF rect, int w, int h, int dir, boolean bNormalize) {

        PointF ptLeftTop, ptRightBottom, tmpPtTopLeft, tmpPtBtmLeft;
        if (rect == null) {
            return null;
        }

        ptLeftTop = new PointF(rect.left, rect.top);
        ptRightBottom = new PointF(ptLeftTop.x + rect.width(), ptLeftTop.y + rect.height());

        transformPoint(ptLeftTop, w, h, dir, bNormalize);
        transformPoint(ptRightBottom, w, h, dir, bNormalize);
        // Code 1 returns the original rect object unchanged, since transformPoint leaves points
        // alone for that code.
        switch (dir) {
        case 1:
            return rect;

        case 2:
            // The second point is the opposite corner, offset from the new top-left by the
            // original size. For rect (10,20,40,60) with w=100, h=200 and code 2, the corners
            // become (90,20) and (60,60), so the result is (60,20,90,60).
            tmpPtTopLeft = new PointF(ptRightBottom.x, ptLeftTop.y);
            tmpPtBtmLeft = new PointF(tmpPtTopLeft.x + rect.width(), tmpPtTopLeft.y + rect.height());
            break;

        case 3:
            tmpPtTopLeft = new PointF(ptRightBottom.x, ptRightBottom.y);
            tmpPtBtmLeft = new PointF(tmpPtTopLeft.x + rect.width(), tmpPtTopLeft.y + rect.height());
            break;

        case 4:
            tmpPtTopLeft = new PointF(ptLeftTop.x, ptRightBottom.y);
            tmpPtBtmLeft = new PointF(tmpPtTopLeft.x + rect.width(), tmpPtTopLeft.y + rect.height());
            break;
        case 5:
            tmpPtTopLeft = new PointF(ptLeftTop.x, ptLeftTop.y);
            // Codes 5 to 8 swap the axes, so width and height trade places in the offset.
            tmpPtBtmLeft = new PointF(tmpPtTopLeft.x + rect.height(), tmpPtTopLeft.y + rect.width());
            break;
        case 6:
            tmpPtTopLeft = new PointF(ptRightBottom.x, ptLeftTop.y);
            tmpPtBtmLeft = new PointF(tmpPtTopLeft.x + rect.height(), tmpPtTopLeft.y + rect.width());
            break;
        case 7:
            tmpPtTopLeft = new PointF(ptRightBottom.x, ptRightBottom.y);
            tmpPtBtmLeft = new PointF(tmpPtTopLeft.x + rect.height(), tmpPtTopLeft.y + rect.width());
            break;
        case 8:
            tmpPtTopLeft = new PointF(ptLeftTop.x, ptRightBottom.y);
            tmpPtBtmLeft = new PointF(tmpPtTopLeft.x + rect.height(), tmpPtTopLeft.y + rect.width());
            break;

        default:
            // Unknown codes lead to a null result.
            tmpPtTopLeft = null;
            tmpPtBtmLeft = null;
            break;
        }
        rect = ((null == tmpPtTopLeft) || (null == tmpPtBtmLeft)) ? null : new RectF(tmpPtTopLeft.x, tmpPtTopLeft.y, tmpPtBtmLeft.x, tmpPtBtmLeft.y);
        return rect;
    }

    public static RectF orientRect(RectF rect, int width, int height, int dir, boolean normalize) {
        return (rect == null) ? rect : transformRect(rect, width, height, dir, normalize);
    }

    private static void transformPoint(PointF point, int w, int h, int dir, boolean bNormalize) {
        if (point == null) {
            return;
        }

        // Normalized coordinates flip against 1 instead of against the image size.
        float wMultiplier, hMultiplier;
        if (bNormalize) {
            wMultiplier = 1.f;
            hMultiplier = 1.f;
        } else {
            wMultiplier = w;
            hMultiplier = h;
        }
        float x = point.x;
        float y = point.y;

        switch (dir) {
        case 2:
            point.x = wMultiplier - x;
            break;

        case 3:
            point.x = wMultiplier - x;
            point.y = hMultiplier - y;
            break;

        case 4:
            point.y = hMultiplier - y;
            break;
        // Codes 5 to 8 exchange x and y. For example, code 6 in pixel space with h=200 maps
        // (10,20) to (200-20, 10) = (180,10).
        case 5:
            point.x = y;
            point.y = x;
            break;
        case 6:
            point.x = hMultiplier - y;
            point.y = x;
            break;
        case 7:
            point.x = hMultiplier - y;
            point.y = wMultiplier - x;
            break;
        case 8:
            point.x = y;
            point.y = wMultiplier - x;
            break;
        // Code 1 and unknown codes leave the point unchanged.
        default:
            break;
        }
    }
}
