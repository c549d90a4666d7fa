// Stand-in for the camera SDK's camera object (com.renvozo.library.camera.MTCamera): no camera device is
// opened here. It carries the value types that the project's camera code passes around (sizes, facing,
// aspect ratios, camera info, picture data). A built camera is a plain stand-in device: it keeps the nodes
// given to its Builder, opens and previews nothing, and a capture hands back the frame a run supplied
// (supplyFrame) or, without one, a plain grey JPEG of the picture size.
package com.renvozo.library.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MTCamera {

    /** Receives a captured picture. */
    public interface PictureCallback {
        void onPictureTaken(PictureData data);
    }

    /** Collects the nodes (detectors, renderers, listeners) that take part in the camera, in order. */
    public static class Builder {
        private final List<Object> nodes = new ArrayList<>();

        public Builder a(Object node) {
            if (node != null && !nodes.contains(node)) {
                nodes.add(node);
            }
            return this;
        }

        public List<Object> getNodes() {
            return Collections.unmodifiableList(nodes);
        }

        public MTCamera build() {
            return new MTCamera(nodes);
        }
    }

    private static volatile byte[] suppliedFrame;

    /** The encoded picture the next captures hand back (null: a plain grey picture). */
    public static void supplyFrame(byte[] jpeg) {
        suppliedFrame = jpeg;
    }

    private final List<Object> nodes;
    private boolean opened;
    private boolean previewing;
    private String facing = "FRONT_FACING";
    private Size pictureSize = new Size(640, 480);

    public MTCamera() {
        this(new ArrayList<>());
    }

    protected MTCamera(List<Object> nodes) {
        this.nodes = new ArrayList<>(nodes);
    }

    public List<Object> getNodes() {
        return Collections.unmodifiableList(nodes);
    }

    public void open(String facing) {
        this.facing = facing;
        opened = true;
    }

    public void startPreview() {
        if (opened) {
            previewing = true;
        }
    }

    public void stopPreview() {
        previewing = false;
    }

    public void close() {
        previewing = false;
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public String getFacing() {
        return facing;
    }

    public void setPictureSize(Size pictureSize) {
        if (pictureSize != null) {
            this.pictureSize = pictureSize;
        }
    }

    /** Hands back one picture at once, on the calling thread; nothing when the camera is not previewing. */
    public boolean takePicture(PictureCallback callback) {
        if (!previewing || callback == null) {
            return false;
        }
        PictureData data = new PictureData();
        byte[] frame = suppliedFrame;
        if (frame == null) {
            Bitmap bitmap = Bitmap.createBitmap(pictureSize.width, pictureSize.height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GRAY);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            bitmap.recycle();
            frame = out.toByteArray();
        }
        data.data = frame;
        data.needMirror = "FRONT_FACING".equals(facing);
        callback.onPictureTaken(data);
        return true;
    }

    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }

    public static class PreviewSize extends Size {
        public PreviewSize(int width, int height) {
            super(width, height);
        }
    }

    public static class PictureSize extends Size {
        public PictureSize(int width, int height) {
            super(width, height);
        }
    }

    /** Size of the camera output as seen by the AR nodes. */
    public static class CameraSize extends Size {
        public CameraSize(int width, int height) {
            super(width, height);
        }
    }

    /** A width and height pair under the SDK's renamed name (aspect ratios, camera sizes). */
    public static class s extends Size {
        public s(int width, int height) {
            super(width, height);
        }
    }

    /** An aspect ratio (renamed name of the SDK). */
    public static class c_2 {
        public final int width;
        public final int height;

        public c_2(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** The opened camera's information (renamed name of the SDK). */
    public static class h_2 extends CameraInfo {
        public h_2(String facing, Size previewSize, Size pictureSize) {
            super(facing, previewSize, pictureSize);
        }
    }

    /** Output formats a sensor can give pictures in. */
    public enum ResultFormat {
        JPEG, YUV_420_888, RAW_SENSOR
    }

    public enum Facing {
        FRONT, BACK
    }

    public enum AspectRatio {
        FULL_SCREEN, RATIO_16_9, RATIO_4_3, RATIO_1_1
    }

    public enum CameraState {
        IDLE, OPENING, OPENED, PREVIEWING, CAPTURING, CLOSING, CLOSED
    }

    /** What the opened camera reports: facing ("FRONT_FACING"/"BACK_FACING"), sizes and modes. */
    public static class CameraInfo {
        private final String facing;
        private final Size previewSize;
        private final Size pictureSize;

        public CameraInfo(String facing, Size previewSize, Size pictureSize) {
            this.facing = facing;
            this.previewSize = previewSize;
            this.pictureSize = pictureSize;
        }

        public String getFacing() {
            return facing;
        }

        public Size getPreviewSize() {
            return previewSize;
        }

        public Size getPictureSize() {
            return pictureSize;
        }

        public List<int[]> getSupportedFpsRanges() {
            return new ArrayList<>();
        }

        public List<PreviewSize> getSupportedPreviewSizes() {
            List<PreviewSize> sizes = new ArrayList<>();
            if (previewSize != null) {
                sizes.add(new PreviewSize(previewSize.width, previewSize.height));
            }
            return sizes;
        }

        public List<PictureSize> getSupportedPictureSizes() {
            List<PictureSize> sizes = new ArrayList<>();
            if (pictureSize != null) {
                sizes.add(new PictureSize(pictureSize.width, pictureSize.height));
            }
            return sizes;
        }

        public List<String> getSupportedFlashModes() {
            return new ArrayList<>();
        }
    }

    /** One captured picture: encoded bytes, rotation, mirroring and crop (fractions of the frame). */
    public static class PictureData {
        public byte[] data;
        public int orientation;
        public boolean needMirror;
        public RectF cropRect = new RectF(0f, 0f, 1f, 1f);
    }

    public static class PictureInfo {
    }

    public static class OpenInfo {
    }

    public static class CloseInfo {
    }
}
