/*
 * Holds default beauty values and a makeup switch. Both sub-objects are created up front so fields
 * missing from the parsed data keep these defaults.
 */
package com.elrovio.camera.datas;

/**
 * 服务端下发的默认美颜配置（JSON 结构，由 Gson 解析）。
 */
public class BeautyDefaultConfigVaule {

    public Beauty beauty = new Beauty();

    public MakeupDefault makeupDefault = new MakeupDefault();

    public static class Beauty {
        public boolean removeBeverageAcneSwitch;
        public int removeBlackEye;
        public int lightenEye;
        public int whitenTeeth;
    }

    public static class MakeupDefault {
        /**
         * Makeup is on unless the data sets it to false.
         */
        public boolean makeupSwitch = true;
    }
}
