/*
 * Edits stickers laid over a base picture: each DecorationLayer holds a bitmap, a matrix placing
 * it in view coordinates, a mirror flag (hidden) and an alignment flag (flipped). The list order
 * is the z-order, and the last layer is the selected one, drawn on top with a frame and four
 * corner handles for mirror, delete, copy and rotate. onTouchEvent hit-tests handles and bodies
 * from the top down, and bringTouchedToFront picks one winner and moves its layer to the end. The
 * gesture then drags, pinches or turns that last layer, and alignRotation snaps it to a right
 * angle. createCompositeBitmap maps every layer back into the base bitmap's pixel space to export
 * the result.
 */
package com.elrovio.beautymain.fragment.decoration.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.R;
import com.renvozo.library.k.f.g_2;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DecorationView extends BaseDecorationView {

    /**
     * Notified after a layer is added or deleted, receiving the same list object the view draws
     * from.
     */
    private DecorationChangeListener changeListener;
    /**
     * 用于判断本次触摸事件命中何图层
     */
    private int itemIndex = 0, secondPointerIndex = 0;
    /**
     * 用于存放点击了控件的哪个按钮操作
     */
    private int flipHandleIndex = 0, deleteHandleIndex = 0, scaleHandleIndex = 0, copyHandleIndex = 0;
    /**
     * 存储多个图层信息
     */
    private List<DecorationLayer> layers = new ArrayList<>();

    /**
     * Handle icons are decoded once here and drawn centred on the layer corners in onDraw.
     */
    private Bitmap closeBitmap, copyBitmap, mirrorBitmap, rotateBitmap;

    private boolean emptyAreaTouched;  //点击了空白区域
    private boolean touching; //有手指触摸屏幕

    private final Paint borderPaint = new Paint();
    /**
     * Border widths: strokeThick marks a layer whose flipped flag is set, and strokeThin marks any
     * other; the shadow stroke adds strokeThick on top of either.
     */
    private final int strokeThin = g_2.b(1f);
    private final int strokeHairline = g_2.b(0.5f);
    private final int strokeThick = g_2.b(2f);

    public DecorationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        closeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_decoration_close);
        copyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_decoration_copy);
        mirrorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_decoration_mirror);
        rotateBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_decoration_rotate);

        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public List<DecorationLayer> getDecalImageGroupList() {
        return layers;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < layers.size(); i++) {
            DecorationLayer layer = layers.get(i);
            if (layer.hidden) {
                // Mirroring applies only to this draw: preScale(-1,1) about the bitmap centre
                // flips the image, and the identical call after drawing cancels it, so the stored
                // matrix stays unmirrored.
                layer.matrix.preScale(-1, 1, layer.bitmap.getWidth() / 2, layer.bitmap.getHeight() / 2);
            }
            canvas.drawBitmap(layer.bitmap, layer.matrix, paint);

            if (layer.hidden) {
                layer.matrix.preScale(-1, 1, layer.bitmap.getWidth() / 2, layer.bitmap.getHeight() / 2);
            }

            // Four corners as x,y pairs: corner 0 carries the mirror handle, 1 delete, 2 copy and
            // 3 rotate. The midpoint of 0 and 3 is used as the layer centre.
            float[] points = getLayerPoints(layer);
            float x0 = points[0];
            float y0 = points[1];
            float x1 = points[2];
            float y1 = points[3];
            float x2 = points[4];
            float y2 = points[5];
            float x3 = points[6];
            float y3 = points[7];

            // A thick frame shows a layer sitting on a multiple of 90 degrees, since flipped is
            // set by alignRotation and addDecalImage.
            int strokeWidth = layer.flipped ? strokeThick : strokeThin;
            // Tilt of the 0–1 edge; the frame and every handle icon are rotated by it so they
            // follow the layer.
            float cx = angle(x1, y1, x0, y0);
            // Only the last, selected layer gets a frame, and none after a press on empty space.
            if (i == layers.size() - 1 && !emptyAreaTouched) {
                float w = distance(x0, y0, x1, y1);
                PointF centerPoint = midPoint(x0, y0, x3, y3);
                //对绘制矩形边框进行处理
                canvas.save();
                canvas.translate(centerPoint.x, centerPoint.y);
                canvas.rotate(cx);
                // Drawn in two passes: first a wider black stroke at alpha 13 of 255 as a faint
                // shadow, then the white line over it. The square has side w, the 0–1 edge length,
                // and is centred on the layer.
                borderPaint.setStrokeWidth(strokeWidth + 1 * strokeThick);
                borderPaint.setColor(Color.BLACK);
                borderPaint.setAlpha(13);
                canvas.drawRect(-w / 2, -w / 2, w / 2, w / 2, borderPaint);
                borderPaint.setColor(Color.WHITE);
                borderPaint.setStrokeWidth(strokeWidth);
                canvas.drawRect(-w / 2, -w / 2, w / 2, w / 2, borderPaint);
                canvas.restore();
            }

            // Handles are hidden while a finger is down so they don't cover the layer during a
            // gesture.
            if (!touching && i == layers.size() - 1 && !emptyAreaTouched) {
                //绘制镜像控件
                canvas.save();
                canvas.translate(x0, y0);
                canvas.rotate(cx);
                canvas.drawBitmap(mirrorBitmap, -mirrorBitmap.getWidth() / 2f, -mirrorBitmap.getHeight() / 2f, paint);
                canvas.restore();

                //绘制“删除”控件
                canvas.save();
                canvas.translate(x1, y1);
                canvas.rotate(cx);
                canvas.drawBitmap(closeBitmap, -closeBitmap.getWidth() / 2f, -closeBitmap.getHeight() / 2f, paint);
                canvas.restore();

                //绘制“复制X”控件
                canvas.save();
                canvas.translate(x2, y2);
                canvas.rotate(cx);
                canvas.drawBitmap(copyBitmap, -copyBitmap.getWidth() / 2f, -copyBitmap.getHeight() / 2f, paint);
                canvas.restore();

                //绘制“缩放/旋转”控件
                canvas.save();
                canvas.translate(x3, y3);
                canvas.rotate(cx);
                canvas.drawBitmap(rotateBitmap, -rotateBitmap.getWidth() / 2f, -rotateBitmap.getHeight() / 2f, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Mode values: 0 idle, 1 one-finger drag, 2 two-finger pinch and turn, 3 turning with the
        // rotate handle.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                posX = event.getX();
                posY = event.getY();
                // 判断手指按下的位置落在了哪个图层，从最后一个开始判断（也就是顶部图层优先被命中）
                itemIndex = findItemAt(posX, posY);
                // Each find call returns the index of the topmost layer hit, or -1. Several can
                // hit at once, e.g. a handle and the body of the same layer.
                flipHandleIndex = findMirrorHandle(posX, posY);
                deleteHandleIndex = findCloseHandle(posX, posY);
                copyHandleIndex = findCopyHandle(posX, posY);
                scaleHandleIndex = findRotateHandle(posX, posY);

                //对“被命中的图层”和“控件”重新排列顺序
                bringTouchedToFront();
                // After the reorder, all five indexes at -1 means the press found nothing to act
                // on, and the frame is hidden until the next hit.
                if (itemIndex == -1 && flipHandleIndex == -1 && deleteHandleIndex == -1
                        && copyHandleIndex == -1 && scaleHandleIndex == -1) {
                    emptyAreaTouched = true;
                } else {
                    emptyAreaTouched = false;
                }
                // Body without a handle starts a drag; the last layer's matrix is saved so each
                // move is applied to the pose at press time rather than accumulated.
                if (itemIndex != -1 && flipHandleIndex == -1 && deleteHandleIndex == -1 && copyHandleIndex == -1 && scaleHandleIndex == -1) { //命中了某个图层，且未点击控件
                    tempMatrix.set(layers.get(layers.size() - 1).matrix);
                    mode = 1; // drag
                } else if (scaleHandleIndex != -1) {
                    tempMatrix.set(layers.get(layers.size() - 1).matrix);
                    mode = 3; // zoom and rotate with the handle
                    float[] layerPoints = getLayerPoints(layers.get(layers.size() - 1));
                    center = midPoint(layerPoints[0], layerPoints[1], layerPoints[6], layerPoints[7]);
                    scaleFactor = distance(layerPoints[6], layerPoints[7], center.x, center.y);
                    rotation = angle(layerPoints[6], layerPoints[7], center.x, center.y);
                }
                if (touching) {
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 2) {
                    // two-finger zoom and rotate
                    touchMatrix.set(tempMatrix);
                    float rotation = getPointerAngle(event) - this.rotation;
                    float scale = getPointerDistance(event) / this.scaleFactor;
                    touchMatrix.postScale(scale, scale, center.x, center.y);
                    touchMatrix.postRotate(rotation, center.x, center.y);
                    if (itemIndex != -1) {
                        layers.get(layers.size() - 1).matrix.set(touchMatrix);
                    }
                    // Snapping runs after the gesture pose is written, so the layer jumps onto a
                    // right angle when within 5 degrees of one.
                    alignRotation();
                    invalidate();
                } else if (mode == 1) {
                    touchMatrix.set(tempMatrix);
                    // Finger offset from the down position, added to the pose saved at
                    // ACTION_DOWN.
                    touchMatrix.postTranslate(event.getX() - posX, event.getY() - posY);
                    if (itemIndex != -1) {
                        layers.get(layers.size() - 1).matrix.set(touchMatrix);
                    }
                    invalidate();
                } else if (mode == 3) {
                    touchMatrix.set(tempMatrix);
                    float rotation = angle(event.getX(), event.getY(), center.x, center.y) - this.rotation;
                    float scale = distance(event.getX(), event.getY(), center.x, center.y) / this.scaleFactor;
                    touchMatrix.postScale(scale, scale, center.x, center.y);
                    touchMatrix.postRotate(rotation, center.x, center.y);
                    if (scaleHandleIndex != -1) {
                        layers.get(layers.size() - 1).matrix.set(touchMatrix);
                    }
                    alignRotation();
                    invalidate();
                }
                break;
            // Lifting one of two fingers ends the gesture; the finger left down doesn't drag until
            // a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                touching = false;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Handle actions fire on release, and only if the press hit that handle on the
                // layer already at the top. A handle on a lower layer was reset to -1 in
                // bringTouchedToFront, so that press only raised the layer.
                if (flipHandleIndex != -1) {
                    layers.get(layers.size() - 1).hidden = !layers.get(layers.size() - 1).hidden;
                } else if (deleteHandleIndex != -1) {
                    // Copies share one Bitmap object, so the bitmap is recycled only when no
                    // remaining layer still uses it.
                    DecorationLayer removed = layers.remove(layers.size() - 1);
                    boolean contains = false;
                    for (DecorationLayer layer : layers) {
                        if (layer.bitmap.equals(removed.bitmap)) {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        removed.recycle();
                    }
                    //视图发生变化，通知监听
                    notifyDecorationChanged();
                } else if (copyHandleIndex != -1) {
                    // The copy reuses the same bitmap, which is why delete checks for sharing. It
                    // obeys the 25-layer cap and gets a new random position.
                    addDecalImage(layers.get(layers.size() - 1).bitmap);
                }
                mode = 0;
                touching = false;
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch needs both fingers on the same layer and no delete press; otherwise the
                // mode set at ACTION_DOWN stays.
                itemIndex = findItemAt(event.getX(0), event.getY(0));
                secondPointerIndex = findItemAt(event.getX(1), event.getY(1));
                if (itemIndex != -1 && secondPointerIndex == itemIndex && deleteHandleIndex == -1) {
                    tempMatrix.set(layers.get(layers.size() - 1).matrix);
                    mode = 2; // two-finger zoom and rotate
                    flipHandleIndex = copyHandleIndex = -1;
                }
                // Start distance, angle and midpoint of the two fingers are stored even when no
                // pinch starts; mode 2 divides by scaleFactor.
                scaleFactor = getPointerDistance(event);
                rotation = getPointerAngle(event);
                center = getPointerMidPoint(event);
                break;
        }
        // Consuming every event keeps the later MOVE and UP events of this gesture coming to this
        // view.
        return true;
    }

    /**
     * Keeps only the hit with the highest layer index, that is the topmost, and sets the others to
     * -1. The body test needs a strict lead, so on the same layer a handle beats the body. Example
     * with five layers: body of layer 3 and delete handle of layer 1 → the body wins, the others
     * become -1, and layer 3 moves to the end.
     */
    private void bringTouchedToFront() {
        if (itemIndex > flipHandleIndex && itemIndex > deleteHandleIndex
                && itemIndex > scaleHandleIndex && itemIndex > copyHandleIndex) {

            flipHandleIndex = deleteHandleIndex = scaleHandleIndex = copyHandleIndex = -1;
            // The winning layer is moved to the end but itemIndex keeps its old number; callers
            // only test it against -1 and then use the last layer.
            if (itemIndex != layers.size() - 1) { // not already the top layer
                // manipulate list of layers, ie. move the touched layer on top of the others
                DecorationLayer layer = layers.get(itemIndex);
                layers.remove(itemIndex);
                layers.add(layer);
            }
        } else {
            itemIndex = -1;
        }

        if (flipHandleIndex > itemIndex && flipHandleIndex > deleteHandleIndex
                && flipHandleIndex > scaleHandleIndex && flipHandleIndex > copyHandleIndex) {

            itemIndex = deleteHandleIndex = scaleHandleIndex = copyHandleIndex = -1;
            // A handle on a lower layer only raises that layer and is cleared, so no action fires
            // on release.
            if (flipHandleIndex != layers.size() - 1) {
                DecorationLayer layer = layers.get(flipHandleIndex);
                layers.remove(flipHandleIndex);
                layers.add(layer);

                flipHandleIndex = -1;
            }
        }

        if (deleteHandleIndex > itemIndex && deleteHandleIndex > flipHandleIndex
                && deleteHandleIndex > scaleHandleIndex && deleteHandleIndex > copyHandleIndex) {

            itemIndex = flipHandleIndex = scaleHandleIndex = copyHandleIndex = -1;
            if (deleteHandleIndex != layers.size() - 1) {
                DecorationLayer layer = layers.get(deleteHandleIndex);
                layers.remove(deleteHandleIndex);
                layers.add(layer);

                deleteHandleIndex = -1;
            }
        }

        if (copyHandleIndex > itemIndex && copyHandleIndex > flipHandleIndex
                && copyHandleIndex > deleteHandleIndex && copyHandleIndex > scaleHandleIndex) {

            itemIndex = flipHandleIndex = deleteHandleIndex = scaleHandleIndex = -1;
            if (copyHandleIndex != layers.size() - 1) {
                DecorationLayer layer = layers.get(copyHandleIndex);
                layers.remove(copyHandleIndex);
                layers.add(layer);

                copyHandleIndex = -1;
            }
        }

        if (scaleHandleIndex > itemIndex && scaleHandleIndex > flipHandleIndex
                && scaleHandleIndex > deleteHandleIndex && scaleHandleIndex > copyHandleIndex) {
            itemIndex = flipHandleIndex = deleteHandleIndex = copyHandleIndex = -1;
            if (scaleHandleIndex != layers.size() - 1) {

                DecorationLayer layer = layers.get(scaleHandleIndex);
                layers.remove(scaleHandleIndex);
                layers.add(layer);

                scaleHandleIndex = -1;
            }
        }
    }

    /**
     * Snaps the last layer to the nearest multiple of 90 degrees when within 5 degrees, turning
     * about its centre, and records in flipped whether it sits on a right angle. Java % keeps the
     * sign of the dividend: 93 gives remainder 3 and r = -3; -87 gives r = -3; 40 leaves r at 0
     * and clears flipped.
     */
    private void alignRotation() {
        DecorationLayer currentLayer = layers.get(layers.size() - 1);
        float[] points = getLayerPoints(currentLayer);
        float angle = angle(points[2], points[3], points[0], points[1]);
        Debug.c("角度:" + angle);
        float a = angle % 90.0f;
        Debug.c("余：" + a);
        float r = 0;
        if (a < 0) {
            if (a <= -85) {
                r = -90 - a;
            } else if (a >= -5) {
                r = 0 - a;
            } else {
                currentLayer.flipped = false;
            }
        } else if (a > 0) {
            if (a >= 85) {
                r = 90 - a;
            } else if (a <= 5) {
                r = 0 - a;
            } else {
                currentLayer.flipped = false;
            }
        } else {
            // A remainder of exactly 0 is already aligned.
            currentLayer.flipped = true;
        }

        if (r != 0) {
            PointF center = midPoint(points[0], points[1], points[6], points[7]);
            currentLayer.matrix.postRotate(r, center.x, center.y);
            currentLayer.flipped = true;
        }
    }

    private void notifyDecorationChanged() {
        if (changeListener != null) {
            changeListener.onDecorationChanged(layers);
        }
    }

    /**
     * Inside test by summed distances to the four corners. For a square of side w the sum is about
     * 2.83w at the centre, 3.24w at an edge midpoint and (2+√2)w ≈ 3.41w at a corner. The bound
     * therefore accepts the whole square plus a thin margin beyond the edges.
     */
    private boolean hitsItem(DecorationLayer layer, float x, float y) {
        float[] points = getLayerPoints(layer);
        float x0 = points[0];
        float y0 = points[1];
        float x1 = points[2];
        float y1 = points[3];
        float x2 = points[4];
        float y2 = points[5];
        float x3 = points[6];
        float y3 = points[7];
        float ww = (float) Math.sqrt(Math.pow(x0 - x1, 2) + Math.pow(y0 - y1, 2));
        return ww * (Math.sqrt(2) + 2) >= Math.sqrt(Math.pow(x - x0, 2) + Math.pow(y - y0, 2)) +
                Math.sqrt(Math.pow(x - x1, 2) + Math.pow(y - y1, 2)) +
                Math.sqrt(Math.pow(x - x2, 2) + Math.pow(y - y2, 2)) +
                Math.sqrt(Math.pow(x - x3, 2) + Math.pow(y - y3, 2));
    }

    /**
     * Scans from the last layer down, so the topmost layer under the point wins; returns -1 when
     * none is hit or the list is empty.
     */
    private int findItemAt(float x, float y) {
        for (int i = 0; i < layers.size(); ++i) {
            int index = layers.size() - 1 - i;
            if (hitsItem(layers.get(index), x, y)) {
                return index;
            }
        }
        return -1;
    }

    private boolean hitsCloseHandle(DecorationLayer layer, float x, float y) {
        float[] points = getLayerPoints(layer);
        float x1 = points[2];
        float y1 = points[3];
        // The distance is truncated to int before comparison with the g_2.b(20) radius around
        // corner 1; the other handle tests do the same around their own corners.
        int distance = (int) Math.sqrt(Math.pow(x - x1, 2) + Math.pow(y - y1, 2));
        return distance < g_2.b(20);
    }

    /**
     * Same top-down scan as findItemAt, applied to the delete corner.
     */
    private int findCloseHandle(float x, float y) {
        for (int i = 0; i < layers.size(); ++i) {
            int index = layers.size() - 1 - i;
            if (hitsCloseHandle(layers.get(index), x, y)) {
                return index;
            }
        }
        return -1;
    }

    private boolean hitsRotateHandle(DecorationLayer layer, float x, float y) {
        float[] points = getLayerPoints(layer);
        float x3 = points[6];
        float y3 = points[7];
        int distance = (int) Math.sqrt(Math.pow(x - x3, 2) + Math.pow(y - y3, 2));
        return distance < g_2.b(20);
    }

    private int findRotateHandle(float x, float y) {
        for (int i = 0; i < layers.size(); ++i) {
            int index = layers.size() - 1 - i;
            if (hitsRotateHandle(layers.get(index), x, y)) {
                return index;
            }
        }
        return -1;
    }

    private boolean hitsCopyHandle(DecorationLayer layer, float x, float y) {
        float[] points = getLayerPoints(layer);
        float x2 = points[4];
        float y2 = points[5];
        int distance = (int) Math.sqrt(Math.pow(x - x2, 2) + Math.pow(y - y2, 2));
        return distance < g_2.b(20);
    }

    private int findCopyHandle(float x, float y) {
        for (int i = 0; i < layers.size(); ++i) {
            int index = layers.size() - 1 - i;
            if (hitsCopyHandle(layers.get(index), x, y)) {
                return index;
            }
        }
        return -1;
    }

    private boolean hitsMirrorHandle(DecorationLayer layer, float x, float y) {
        float[] points = getLayerPoints(layer);
        float x0 = points[0];
        float y0 = points[1];
        int distance = (int) Math.sqrt(Math.pow(x - x0, 2) + Math.pow(y - y0, 2));
        return distance < g_2.b(20);
    }

    private int findMirrorHandle(float x, float y) {
        for (int i = 0; i < layers.size(); ++i) {
            int index = layers.size() - 1 - i;
            if (hitsMirrorHandle(layers.get(index), x, y)) {
                return index;
            }
        }
        return -1;
    }

    public void setOnDecorationChangeListener(DecorationChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Caps the list at 25 layers with a toast. Otherwise the new layer is scaled uniformly so its
     * width is half the view width, and its top-left corner lands at a random point in the
     * upper-left quarter. Example: a 1080 px view and a 270 px bitmap give scale 2 and x in
     * 0..539. Needs the view laid out, since nextInt rejects a bound below 1.
     */
    public void addDecalImage(Bitmap bitmap) {
        if (layers.size() >= 25) {
            ToastUtil.show(getContext().getString(R.string.decoration_max_tip));
            return;
        }

        DecorationLayer layer = new DecorationLayer();
        layer.bitmap = bitmap;
        if (layer.matrix == null) {
            layer.matrix = new Matrix();
        }
        Random random = new Random();
        int x = random.nextInt((int) (getWidth() / 2f));
        int y = random.nextInt((int) (getHeight() / 2f));
        layer.matrix.postScale(getWidth() / 2f / layer.bitmap.getWidth(), getWidth() / 2f / layer.bitmap.getWidth());
        layer.matrix.postTranslate(x, y);
        // New layers start unrotated, so they get the aligned flag and the thick frame.
        layer.flipped = true;
        layers.add(layer);

        // Clears the empty-area state so the new layer, now last, shows its frame and handles.
        emptyAreaTouched = false;
        invalidate();
        notifyDecorationChanged();
    }

    /**
     * Only empties the list and redraws; the listener is not called.
     */
    public void clearDecals() {
        layers.clear();
        invalidate();
    }

    /**
     * Exports at the base bitmap's own size. Each layer matrix, which works in view coordinates,
     * is shifted by -offset and divided by scale to land in bitmap pixels. Example: offset (100,
     * 50) and scale 0.5 map view point (300, 250) to (400, 400).
     */
    public synchronized Bitmap createCompositeBitmap() {
        Bitmap result = Bitmap.createBitmap(decorationBitmap.bitmap.getWidth(),
                decorationBitmap.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(decorationBitmap.bitmap, new Matrix(), paint);
        for (DecorationLayer layer : layers) {
            // A fresh matrix per layer leaves the stored pose untouched.
            Matrix matrix = new Matrix();
            matrix.set(layer.matrix);
            matrix.postTranslate(-offsetX, -offsetY);
            matrix.postScale(1.0f / scale, 1.0f / scale);
            // The mirror is pre-applied in the layer's own bitmap space, as in onDraw.
            if (layer.hidden) {
                matrix.preScale(-1, 1, layer.bitmap.getWidth() / 2, layer.bitmap.getHeight() / 2);
            }
            canvas.drawBitmap(layer.bitmap, matrix, paint);
        }
        return result;
    }

    public interface DecorationChangeListener {
        void onDecorationChanged(List<DecorationLayer> layers);
    }
}
