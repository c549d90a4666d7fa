/*
 * Copies face-detection results between the detector's types and the structures that rendering and
 * effect engines read. FaceData and MTFaceData inputs are walked face by face. They either fill an
 * MTRtEffectFaceData holder that is handed to a render engine or head-scale object, or have their
 * points flattened into the ARKernel and filter JNI holders. convert goes the other way, from
 * MTFaceData into a FaceData measured in detect-image pixels. Face boxes for the render holder are
 * rebuilt from landmark ratios, and gender and race codes are mapped to each target's own values,
 * with any unmatched code mapped to an undefined value.
 */
package com.elrovio.camera.face;

import android.graphics.PointF;
import android.graphics.RectF;

import app.camera.settings.CameraSettings;

import com.elrovio.beautyplus.facedetect.FaceAttributeUtils;
import com.renvozo.core.MTRtEffectFaceData;
import com.renvozo.core.MTRtEffectRender;
import com.renvozo.core.facelift.MTHeadScale;
import com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI;
import com.renvozo.core.types.FaceData;
import com.renvozo.face.bean.MTFaceFeature;
import com.renvozo.face.ext.MTFaceData;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelFaceInterfaceJNI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * FaceData对象转换工具类
 */
public class FaceDataConverter {

    /**
     * 渲染实体
     *
     * @param faceData   人脸数据
     * @param rendEngine 渲染引擎
     */
    public static void applyFaceData(FaceData faceData, MTRtEffectRender rendEngine) {
        // A null faceData returns before any holder is made, so setFaceData is not called on the
        // engine.
        if (faceData == null) {
            return;
        }
        // A fresh holder is created on every call; the three-argument overload lets a caller
        // supply its own.
        MTRtEffectFaceData rtEffectFaceData = new MTRtEffectFaceData();
        applyFaceData(faceData, rtEffectFaceData, rendEngine);
    }

    /**
     * 渲染FaceData实体
     * 赋值给渲染人脸数据
     * 通知底层的渲染引擎读取数据实体
     *
     * @param faceData         人脸数据
     * @param rtEffectFaceData 渲染人脸数据对象
     * @param rendEngine       渲染引擎
     */
    public static void applyFaceData(FaceData faceData, MTRtEffectFaceData rtEffectFaceData, MTRtEffectRender rendEngine) {
        // copyFaceData returns early on a null faceData or holder, but the holder is still passed
        // to the engine afterwards, so a null faceData hands over whatever the holder already
        // contained.
        copyFaceData(faceData, rtEffectFaceData);

        if (rendEngine != null) {
            rendEngine.setFaceData(rtEffectFaceData);
        }
    }

    /**
     * 渲染FaceData实体
     * 赋值给渲染人脸数据
     * 通知头部缩放读取数据实体
     *
     * @param faceData         人脸数据
     * @param rtEffectFaceData 渲染人脸数据对象
     * @param headScale        头部缩放
     */
    public static void applyFaceData(FaceData faceData, MTRtEffectFaceData rtEffectFaceData, MTHeadScale headScale) {
        // As in the render-engine overload, the holder reaches headScale even when copyFaceData
        // skipped it.
        copyFaceData(faceData, rtEffectFaceData);

        if (headScale != null) {
            headScale.setFaceData(rtEffectFaceData);
        }
    }

    /**
     * 数据集赋值
     * 将人脸数据复制给渲染人脸数据对象
     *
     * @param faceData         人脸数据
     * @param rtEffectFaceData 渲染人脸数据对象
     */
    private static void copyFaceData(FaceData faceData, MTRtEffectFaceData rtEffectFaceData) {
        if (faceData == null) {
            return;
        }

        if (rtEffectFaceData == null) {
            return;
        }

        // Count and detect size are set first; each face is then written at the same index it has
        // in faceData, so index i refers to one face in both objects.
        int faceCount = faceData.getFaceCount();
        rtEffectFaceData.setFaceCount(faceCount);
        rtEffectFaceData.setDetectSize(faceData.getDetectWidth(), faceData.getDetectHeight());

        for (int i = 0; i < faceCount; ++i) {
            rtEffectFaceData.setFaceID(i, faceData.getFaceID(i));
            //设置人脸框
            rtEffectFaceData.setFaceRect(i, computeFaceRect(faceData, i));
            //设置2D能手坐标
            List<PointF> faceLandmark = faceData.getFaceLandmarkRatio(i, 2);
            // The array is sized to the list, so toArray fills it in place rather than allocating
            // another.
            PointF[] pointFs = new PointF[faceLandmark.size()];

            rtEffectFaceData.setFaceLandmark2D(faceLandmark.toArray(pointFs), i);
            if (faceData.getGender(i) == FaceData.MTGender.FEMALE) {
                rtEffectFaceData.setGender(i, MTRtEffectFaceData.RtEffectGender.FEMALE);
            } else if (faceData.getGender(i) == FaceData.MTGender.MALE) {
                rtEffectFaceData.setGender(i, MTRtEffectFaceData.RtEffectGender.MALE);
            } else {
                rtEffectFaceData.setGender(i, MTRtEffectFaceData.RtEffectGender.UNDEFINE_GENDER);
            }
            // A non-zero age is written as 0 and an age of 0 is left unset, so the detector's age
            // never reaches the holder on this path; fillKernelFaceData forwards the real value
            // instead.
            if (faceData.getAge(i) != 0) {
                rtEffectFaceData.setAge(i, 0);
            }
            if (faceData.getRace(i) == FaceData.MTRace.YELLOW_SKIN_RACE) {
                rtEffectFaceData.setRace(i, MTRtEffectFaceData.RtEffectRace.YELLOW_SKIN_RACE);
            } else if (faceData.getRace(i) == FaceData.MTRace.BLACK_SKIN_RACE) {
                rtEffectFaceData.setRace(i, MTRtEffectFaceData.RtEffectRace.BLACK_SKIN_RACE);
            } else if (faceData.getRace(i) == FaceData.MTRace.WHITE_SKIN_RACE) {
                rtEffectFaceData.setRace(i, MTRtEffectFaceData.RtEffectRace.WHITE_SKIN_RACE);
            } else {
                rtEffectFaceData.setRace(i, MTRtEffectFaceData.RtEffectRace.UNDEFINE_SKIN_RACE);
            }
            // Roll, yaw and pitch are copied unchanged.
            rtEffectFaceData.setRollAngle(i, faceData.getRollAngle(i));
            rtEffectFaceData.setYawAngle(i, faceData.getYawAngle(i));
            rtEffectFaceData.setPitchAngle(i, faceData.getPitchAngle(i));
        }
    }

    /**
     * Copies the MTFaceData features into the given holder, then passes that holder to rendEngine.
     */
    public static void applyFaceData(MTFaceData faceData, MTRtEffectFaceData rtEffectFaceData, MTRtEffectRender rendEngine) {
        copyFaceData(rtEffectFaceData, faceData);
        rendEngine.setFaceData(rtEffectFaceData);
    }

    public static void applyFaceData(MTFaceData mtFaceData, MTRtEffectFaceData rtEffectFaceData, MTHeadScale headScale) {
        copyFaceData(rtEffectFaceData, mtFaceData);
        headScale.setFaceData(rtEffectFaceData);
    }

    //完整的赋值
    private static void copyFaceData(MTRtEffectFaceData mtEffectFaceData, MTFaceData mtFaceData) {
        // A null argument is logged and skipped, leaving the holder as it was.
        if (mtEffectFaceData == null || mtFaceData == null) {
            Debug.d("NewFaceData", "input para is empty");
            return;
        }
        // Features are read by index up to getFaceCounts(), so the feature list must hold at least
        // that many entries.
        int faceCount = mtFaceData.getFaceCounts();
        mtEffectFaceData.setFaceCount(faceCount);
        mtEffectFaceData.setDetectSize(mtFaceData.getDetectWidth(), mtFaceData.getDetectHeight());
        MTFaceFeature feature;

        for (int i = 0; i < faceCount; ++i) {
            feature = mtFaceData.getFaceFeautures().get(i);
            mtEffectFaceData.setFaceID(i, feature.ID);
            //设置人脸框
            mtEffectFaceData.setFaceRect(i, computeFaceRect(feature));
            //设置2D能手坐标
            List<PointF> pointFs = feature.facePoints != null ? Arrays.asList(feature.facePoints) : new ArrayList<PointF>();
            int pointFsSize = pointFs.size();
            // A feature without points leaves this face's 2D landmarks unset. Its rect from
            // computeFaceRect is all zeros when facePoints is null, and left/top 1 with
            // right/bottom 0 when the array is empty.
            if (pointFsSize > 0) {
                mtEffectFaceData.setFaceLandmark2D(pointFs.toArray(new PointF[pointFsSize]), i);
            }

            // Per-landmark visibility is forwarded only when the detector supplied it.
            float[] visibility = feature.visibility;
            if (visibility != null) {
                mtEffectFaceData.setFaceLandmark2DVisible(visibility, i);
            }

            // With gender recognition turned off in camera settings, every face is reported as
            // FEMALE whatever the detector says. Otherwise code 0 is female, 1 is male and any
            // other value is undefined.
            int gender = FaceAttributeUtils.getGender(feature);

            /**
             * 性别识别
             */
            if (!CameraSettings.isGenderEnabled(BaseApplication.getApplication())) {
                mtEffectFaceData.setGender(i, MTRtEffectFaceData.RtEffectGender.FEMALE);
            } else if (0 == gender) {
                mtEffectFaceData.setGender(i, MTRtEffectFaceData.RtEffectGender.FEMALE);
            } else if (1 == gender) {
                mtEffectFaceData.setGender(i, MTRtEffectFaceData.RtEffectGender.MALE);
            } else {
                mtEffectFaceData.setGender(i, MTRtEffectFaceData.RtEffectGender.UNDEFINE_GENDER);
            }

            /**
             * 年龄识别：非0年龄统一按0设置
             */
            if (FaceAttributeUtils.getAge(feature) != 0) {
                mtEffectFaceData.setAge(i, 0);
            }

            // Race codes are 1 yellow, 2 black and 0 white, with any other value undefined;
            // convert uses the same table.
            int race = FaceAttributeUtils.getRace(feature);

            /**
             * 种族识别
             */
            if (1 == race) {
                mtEffectFaceData.setRace(i, MTRtEffectFaceData.RtEffectRace.YELLOW_SKIN_RACE);
            } else if (2 == race) {
                mtEffectFaceData.setRace(i, MTRtEffectFaceData.RtEffectRace.BLACK_SKIN_RACE);
            } else if (0 == race) {
                mtEffectFaceData.setRace(i, MTRtEffectFaceData.RtEffectRace.WHITE_SKIN_RACE);
            } else {
                mtEffectFaceData.setRace(i, MTRtEffectFaceData.RtEffectRace.UNDEFINE_SKIN_RACE);
            }
            mtEffectFaceData.setRollAngle(i, feature.rollAngle);
            mtEffectFaceData.setYawAngle(i, feature.yawAngle);
            mtEffectFaceData.setPitchAngle(i, feature.pitchAngle);
        }
    }

    /**
     * Builds a new holder from src with the same per-face mapping as copyFaceData(FaceData,
     * MTRtEffectFaceData), and returns null when src is null.
     */
    public static MTRtEffectFaceData toRtEffectFaceData(FaceData src) {
        MTRtEffectFaceData dst = new MTRtEffectFaceData();

        if (src == null) {
            return null;
        }

        int faceCount = src.getFaceCount();
        dst.setFaceCount(faceCount);
        dst.setDetectSize(src.getDetectWidth(), src.getDetectHeight());

        for (int i = 0; i < faceCount; ++i) {
            dst.setFaceID(i, src.getFaceID(i));
            //设置人脸框
            dst.setFaceRect(i, computeFaceRect(src, i));
            //设置2D能手坐标
            List<PointF> faceLandmark = src.getFaceLandmarkRatio(i, 2);
            PointF[] pointFs = new PointF[faceLandmark.size()];

            dst.setFaceLandmark2D(faceLandmark.toArray(pointFs), i);
            if (src.getGender(i) == FaceData.MTGender.FEMALE) {
                dst.setGender(i, MTRtEffectFaceData.RtEffectGender.FEMALE);
            } else if (src.getGender(i) == FaceData.MTGender.MALE) {
                dst.setGender(i, MTRtEffectFaceData.RtEffectGender.MALE);
            } else {
                dst.setGender(i, MTRtEffectFaceData.RtEffectGender.UNDEFINE_GENDER);
            }
            if (src.getAge(i) != 0) {
                dst.setAge(i, 0);
            }
            if (src.getRace(i) == FaceData.MTRace.YELLOW_SKIN_RACE) {
                dst.setRace(i, MTRtEffectFaceData.RtEffectRace.YELLOW_SKIN_RACE);
            } else if (src.getRace(i) == FaceData.MTRace.BLACK_SKIN_RACE) {
                dst.setRace(i, MTRtEffectFaceData.RtEffectRace.BLACK_SKIN_RACE);
            } else if (src.getRace(i) == FaceData.MTRace.WHITE_SKIN_RACE) {
                dst.setRace(i, MTRtEffectFaceData.RtEffectRace.WHITE_SKIN_RACE);
            } else {
                dst.setRace(i, MTRtEffectFaceData.RtEffectRace.UNDEFINE_SKIN_RACE);
            }
            dst.setRollAngle(i, src.getRollAngle(i));
            dst.setYawAngle(i, src.getYawAngle(i));
            dst.setPitchAngle(i, src.getPitchAngle(i));
        }
        return dst;
    }



    /**
     * 填充ARKernel的人脸信息
     */
    public static void fillKernelFaceData(ARKernelFaceInterfaceJNI dstData, FaceData srcData) {
        // Nothing is written if either side is null.
        if (srcData == null || dstData == null) {
            return;
        }

        dstData.setFaceCount(srcData.getFaceCount());

        int faceCount = srcData.getFaceCount();

        for (int i = 0; i < faceCount; ++i) {
            dstData.setFaceID(i, srcData.getFaceID(i));
            // Unlike the render path, the box comes from getNormalizedFaceRect and is passed as
            // left, top, width and height rather than as corners.
            RectF fr = srcData.getNormalizedFaceRect(i);
            dstData.setFaceRect(i, fr.left, fr.top, fr.width(), fr.height());
            ArrayList<PointF> pt2d = srcData.getFaceLandmarkRatio(i, 2);
            // The point count is set even when it is zero, but landmarks are written only when
            // there is at least one point.
            dstData.setPointCount2D(i, pt2d.size());
            if (pt2d.size() > 0) {
                // Points are flattened into interleaved x,y pairs: three points give a six-element
                // array x0, y0, x1, y1, x2, y2.
                float[] pt2DAry = new float[pt2d.size() * 2];
                for (int j = 0; j < pt2d.size(); j++) {
                    pt2DAry[j * 2 + 0] = pt2d.get(j).x;
                    pt2DAry[j * 2 + 1] = pt2d.get(j).y;
                }
                dstData.setFacialLandmark2D(i, pt2DAry);
            }

            // 性别：2 女，1 男，3 未知
            if (!CameraSettings.isGenderEnabled(BaseApplication.getApplication())) {
                dstData.setGender(i, 2);
            } else if (srcData.getGender(i) == FaceData.MTGender.FEMALE) {
                dstData.setGender(i, 2);
            } else if (srcData.getGender(i) == FaceData.MTGender.MALE) {
                dstData.setGender(i, 1);
            } else {
                dstData.setGender(i, 3);
            }
            // Only a non-zero age is forwarded, and it keeps its real value, unlike copyFaceData,
            // which writes 0.
            if (srcData.getAge(i) != 0) {
                dstData.setAge(i, srcData.getAge(i));
            }
        }
    }


    /**
     * Same rect and landmark filling as fillKernelFaceData, without face IDs, gender or age.
     */
    public static void fillFilterFaceData(MTFilterFaceDataJNI dstData, FaceData srcData) {
        if (srcData == null || dstData == null) {
            return;
        }

        dstData.setFaceCount(srcData.getFaceCount());

        int faceCount = srcData.getFaceCount();

        for (int i = 0; i < faceCount; ++i) {
            RectF fr = srcData.getNormalizedFaceRect(i);
            dstData.setFaceRect(i, fr.left, fr.top, fr.width(), fr.height());
            ArrayList<PointF> pt2d = srcData.getFaceLandmarkRatio(i, 2);
            dstData.setPointCount2D(i, pt2d.size());
            if (pt2d.size() > 0) {
                float[] pt2DAry = new float[pt2d.size() * 2];
                for (int j = 0; j < pt2d.size(); j++) {
                    pt2DAry[j * 2 + 0] = pt2d.get(j).x;
                    pt2DAry[j * 2 + 1] = pt2d.get(j).y;
                }
                dstData.setFacialLandmark2D(i, pt2DAry);
            }
        }
    }


    /**
     * Derives the face box from landmark ratios instead of a detector rect. A null faceData, zero
     * faces or a negative id give an all-zero rect.
     */
    private static RectF computeFaceRect(FaceData faceData, int id) {
        //设置人脸框
        RectF rect = new RectF();
        rect.set(0, 0, 0, 0);
        if (faceData == null) {
            return rect;
        } else if (faceData.getFaceCount() > 0) {
            if (id >= 0) {
                List<PointF> pf = faceData.getFaceLandmarkRatio(id, 2);
                int l = pf.size();

                // The start values of left/top 1 and right/bottom 0 assume coordinates in 0..1,
                // and min/max reduction then narrows them. Points (0.3,0.4), (0.6,0.2) and
                // (0.5,0.7) give left 0.3, top 0.2, right 0.6 and bottom 0.7; with no points the
                // rect stays at 1, 1, 0, 0.
                float left = 1f, top = 1f, right = 0f, bottom = 0f;
                for (int j = 0; j < l; j++) {
                    PointF p = pf.get(j);

                    left = Math.min(left, p.x);
                    right = Math.max(right, p.x);
                    top = Math.min(top, p.y);
                    bottom = Math.max(bottom, p.y);
                }
                rect.set(left, top, right, bottom);
            }
        }
        return rect;
    }

    /**
     * Copies the detected faces into dst (cleared first). Points and bounds come as fractions of
     * the detect image and are stored in its pixels; gender and race take the same codes as
     * copyFaceData. A null src only clears dst.
     */
    public static void convert(MTFaceData src, FaceData dst) {
        // A null dst is left untouched; otherwise it is cleared first, so an empty feature list
        // also leaves it empty.
        if (dst == null) {
            return;
        }
        dst.clear();
        if (src == null) {
            return;
        }
        int width = src.getDetectWidth();
        int height = src.getDetectHeight();
        dst.setDetectSize(width, height);
        for (MTFaceFeature feature : src.getFaceFeautures()) {
            FaceData.Face face = new FaceData.Face();
            face.id = feature.ID;
            RectF bounds = feature.faceBounds;
            // Fractional bounds are scaled to detect pixels and rounded, e.g. left 0.25 with width
            // 640 becomes 160.
            face.rect.set(Math.round(bounds.left * width), Math.round(bounds.top * height),
                    Math.round(bounds.right * width), Math.round(bounds.bottom * height));
            if (feature.facePoints != null) {
                for (PointF p : feature.facePoints) {
                    // Landmarks are scaled the same way but kept as unrounded floats.
                    face.landmarks.add(new PointF(p.x * width, p.y * height));
                }
            }
            int gender = FaceAttributeUtils.getGender(feature);
            face.gender = gender == 0 ? FaceData.MTGender.FEMALE
                    : gender == 1 ? FaceData.MTGender.MALE : FaceData.MTGender.UNDEFINE_GENDER;
            int race = FaceAttributeUtils.getRace(feature);
            face.race = race == 1 ? FaceData.MTRace.YELLOW_SKIN_RACE
                    : race == 2 ? FaceData.MTRace.BLACK_SKIN_RACE
                    : race == 0 ? FaceData.MTRace.WHITE_SKIN_RACE : FaceData.MTRace.UNDEFINE_RACE;
            // Age is copied as detected here, not forced to 0 as in copyFaceData.
            face.age = FaceAttributeUtils.getAge(feature);
            face.roll = feature.rollAngle;
            face.yaw = feature.yawAngle;
            face.pitch = feature.pitchAngle;
            dst.addFace(face);
        }
    }

    /**
     * Counterpart of the FaceData variant that reads facePoints directly. A null feature or null
     * points give an all-zero rect, and an empty points array gives left/top 1 with right/bottom
     * 0.
     */
    private static RectF computeFaceRect(MTFaceFeature feature) {
        RectF rect = new RectF();
        rect.set(0, 0, 0, 0);

        if (feature == null || feature.facePoints == null) {
            return rect;
        }

        float left = 1f, top = 1f, right = 0f, bottom = 0f;
        for (PointF p : feature.facePoints) {
            left = Math.min(left, p.x);
            right = Math.max(right, p.x);
            top = Math.min(top, p.y);
            bottom = Math.max(bottom, p.y);
        }
        rect.set(left, top, right, bottom);

        return rect;
    }

    /**
     * 人脸状态：1 为可用的人脸（有人脸框和关键点），0 为无效。
     */
    public static int getFaceState(MTFaceFeature feature) {
        // RectF.isEmpty is true when left >= right or top >= bottom, so a degenerate box also
        // makes the face invalid.
        if (feature == null || feature.facePoints == null || feature.facePoints.length == 0
                || feature.faceBounds == null || feature.faceBounds.isEmpty()) {
            return 0;
        }
        return 1;
    }
}
