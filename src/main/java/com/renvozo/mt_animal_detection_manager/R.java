package com.renvozo.mt_animal_detection_manager;

/**
 * 资源
 */
public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int brand = 0x7f04007e;

        public static final int coverAnimDuration = 0x7f040129;

        public static final int coverBackgroundColor = 0x7f04012a;

        public static final int coverColor = 0x7f04012b;

        public static final int coverIcon = 0x7f04012c;

        public static final int coverIconHeight = 0x7f04012d;

        public static final int coverIconWidth = 0x7f04012e;

        public static final int manufacturer = 0x7f040242;

        public static final int name = 0x7f04026f;

        public static final int packageName = 0x7f040283;

        public static final int previewCoverAnimDuration = 0x7f0402a1;

        public static final int previewCoverAnimInterpolator = 0x7f0402a2;

        public static final int previewCoverColor = 0x7f0402a3;

        public static final int previewCoverIcon = 0x7f0402a4;

        public static final int previewCoverIconHeight = 0x7f0402a5;

        public static final int previewCoverIconWidth = 0x7f0402a6;

        public static final int surfaceCoverColor = 0x7f0403ac;

        public static final int type = 0x7f04041b;

        public static final int value = 0x7f040424;

    }

    public static final class string {

        private string() {
        }

        public static final int mtcamera_system_htc = 0x7f0f05ea;

        public static final int mtcamera_system_huawei = 0x7f0f05eb;

        public static final int mtcamera_system_meizu = 0x7f0f05ec;

        public static final int mtcamera_system_samsung = 0x7f0f05ed;

        public static final int mtcamera_system_xiaomi = 0x7f0f05ee;

    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] MTCameraLayout = {
                0x7f040129, 0x7f04012a, 0x7f04012b, 0x7f04012c,
                0x7f04012d, 0x7f04012e, 0x7f0402a1, 0x7f0402a2,
                0x7f0402a3, 0x7f0402a4, 0x7f0402a5, 0x7f0402a6,
                0x7f0403ac
        };

        public static final int MTCameraLayout_coverAnimDuration = 0;

        public static final int MTCameraLayout_coverBackgroundColor = 1;

        public static final int MTCameraLayout_coverColor = 2;

        public static final int MTCameraLayout_coverIcon = 3;

        public static final int MTCameraLayout_coverIconHeight = 4;

        public static final int MTCameraLayout_coverIconWidth = 5;

        public static final int MTCameraLayout_previewCoverAnimDuration = 6;

        public static final int MTCameraLayout_previewCoverAnimInterpolator = 7;

        public static final int MTCameraLayout_previewCoverColor = 8;

        public static final int MTCameraLayout_previewCoverIcon = 9;

        public static final int MTCameraLayout_previewCoverIconHeight = 10;

        public static final int MTCameraLayout_previewCoverIconWidth = 11;

        public static final int MTCameraLayout_surfaceCoverColor = 12;

        public static final int[] MTCameraSecurityProgram = {
                0x7f04007e, 0x7f040242, 0x7f04026f, 0x7f040283,
                0x7f04041b, 0x7f040424
        };

        public static final int MTCameraSecurityProgram_brand = 0;

        public static final int MTCameraSecurityProgram_manufacturer = 1;

        public static final int MTCameraSecurityProgram_name = 2;

        public static final int MTCameraSecurityProgram_packageName = 3;

        public static final int MTCameraSecurityProgram_type = 4;

        public static final int MTCameraSecurityProgram_value = 5;

    }

    public static final class xml {

        private xml() {
        }

        public static final int mtcamera_security_programs = 0x7f120003;

    }
}
