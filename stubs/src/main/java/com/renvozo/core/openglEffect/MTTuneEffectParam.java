// Stand-in for the native GL face-warp SDK's parameter table: the parameter groups and the index of
// each value inside its group's array.
package com.renvozo.core.openglEffect;

public class MTTuneEffectParam {

    public enum Type { MT_FaceLift, MT_EyeLift, MT_NoseLift, MT_MouthLift, MT_EyeBrowLift }

    // MT_FaceLift
    public static final int FaceWidth = 0;
    public static final int FaceChin = 1;
    public static final int FaceMandible = 2;
    // MT_EyeLift
    public static final int EyeDistance = 0;
    public static final int EyeSize = 1;
    public static final int EyeHeight = 2;
    public static final int EyeTilt = 3;
    // MT_NoseLift
    public static final int NoseSize = 0;
    public static final int NoseWingWidth = 1;
    public static final int NoseBridgeWidth = 2;
    public static final int NoseHeadSize = 3;
    public static final int NoseUpDown = 4;
    // MT_MouthLift
    public static final int MouthSize = 0;
    public static final int MouthHeight = 1;
    public static final int MouthThick = 2;
    // MT_EyeBrowLift
    public static final int EyeBrowHeight = 0;
    public static final int EyeBrowThick = 1;
    public static final int EyeBrowTilt = 2;
    public static final int EyeBrowMax = 3;
}
