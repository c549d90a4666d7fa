// Stand-in for the render kit's render input base (com.renvozo.library.renderkit.arch.input; GL is not rebuilt):
// a node of the camera that feeds the render chain, with its settings types.
package com.renvozo.library.renderkit.arch.input;

import com.renvozo.library.camera.nodes.NodesObserver;

public abstract class AbsRenderInput implements NodesObserver {

    /** A beauty or effect processor of the chain. */
    public interface Processor {
    }

    public static class RenderConfig {
    }

    /** Which nodes the input sets up, and the detection size and orientation (-1: the device's). */
    public static class NodesConfig {
        private boolean autoRenderEnabled = true;
        private boolean beautyManagerEnabled;
        private boolean fullScreen;
        private boolean focusEnabled = true;
        private boolean secondDetectorEnabled;
        private boolean oseeAdasEnabled;
        private int detectWidth;
        private int detectHeight;
        private int detectOrientation = -1;

        public boolean isAutoRenderEnabled() {
            return autoRenderEnabled;
        }

        public boolean isBeautyManagerEnabled() {
            return beautyManagerEnabled;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public boolean isFocusEnabled() {
            return focusEnabled;
        }

        public boolean isSecondDetectorEnabled() {
            return secondDetectorEnabled;
        }

        public boolean isOseeAdasEnabled() {
            return oseeAdasEnabled;
        }

        public int getDetectWidth() {
            return detectWidth;
        }

        public int getDetectHeight() {
            return detectHeight;
        }

        public int getDetectOrientation() {
            return detectOrientation;
        }
    }
}
