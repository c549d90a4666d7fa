// Stand-in for the camera SDK's camera object (com.renvozo.library.camera.MTCamera): no camera device is
// opened here. It carries the value types that the project's camera code passes around (sizes, facing,
// aspect ratios, camera info, picture data).
package com.renvozo.library.camera;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class MTCamera {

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
