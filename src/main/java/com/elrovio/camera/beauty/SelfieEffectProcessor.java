/*
 * Holds the single current selfie processor and the data it shares with its subclass: photo data,
 * faces, effect params and a listener told of preview, result or failure. create replaces the held
 * instance after cancelling the old one, and takeInstance hands it over and empties the slot.
 * State moves through the ProcessListener constants and is volatile since the subclass writes it
 * from a background task while listeners are attached on other calls. EffectParams snapshots
 * capture settings and offers partial comparisons so callers can tell which parts of an effect
 * changed.
 */
package com.elrovio.camera.beauty;

import android.graphics.Bitmap;

import androidx.annotation.IntDef;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.comic.entity.WaterEntity;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.template.bean.Filter;

import java.util.Arrays;

/**
 * 自拍流程中的特效处理
 */
public abstract class SelfieEffectProcessor {
    public static final String TAG = "SelfieEffectProcessor";
    /**
     * At most one processor is held; the slot is null after takeInstance until the next create.
     */
    private static SelfieEffectProcessor instance;

    /**
     * Starts at zero, which equals STATE_NONE.
     */
    @StateWatch
    public volatile int state = 0;

    protected volatile ProcessListener listener;

    protected SelfiePhotoData photoData;
    protected FaceData faceData;
    protected EffectParams params;
    protected InterPoint interPoint;

    /**
     * The previous instance is cancelled before being dropped, so its pending task stops at its
     * cancel check; each call returns a new AdvancedSelfieEffectProcessor.
     */
    public static SelfieEffectProcessor create(boolean onlyMakeup) {
        if (instance != null) {
            instance.cancel();
            instance = null;
        }

        instance = new AdvancedSelfieEffectProcessor();

        return instance;
    }

    /**
     * Returns the held processor and empties the slot, so a second call returns null and a later
     * create will not cancel the taken one.
     */
    public static SelfieEffectProcessor takeInstance() {
        SelfieEffectProcessor instance = SelfieEffectProcessor.instance;
        SelfieEffectProcessor.instance = null;
        return instance;
    }

    public InterPoint getInterPoint() {
        return interPoint;
    }

    public EffectParams getParams() {
        return params;
    }

    public SelfiePhotoData getPhotoData() {
        return photoData;
    }

    public FaceData getFaceData() {
        return faceData;
    }

    public void setPhotoData(SelfiePhotoData data) {
        this.photoData = data;
    }

    /**
     * Stores a clone, so later changes to the caller's object do not reach this processor; null
     * leaves the current params in place.
     */
    public void setParams(EffectParams params) {
        if (params != null) {
            this.params = params.clone();
        }
    }

    public void setListener(ProcessListener listener) {
        this.listener = listener;
    }

    public abstract void process(SelfiePhotoData data, Runnable runnable);

    public abstract Bitmap getResultBitmap();

    public abstract Bitmap getDisplayBitmap();

    public abstract void cancel();

    @IntDef({ProcessListener.STATE_NONE, ProcessListener.STATE_ORIGINAL, ProcessListener.STATE_PREVIEW, ProcessListener.STATE_EFFECT})
    public @interface StateWatch {

    }

    /**
     * Snapshot of effect settings; the makeup array holds 14 entries, and mixAlpha stays negative
     * while no mix is active.
     */
    public static class EffectParams implements Cloneable {
        int effectType = 0;
        int effectStrength = 0;
        int[] makeupAlpha = new int[14];
        int beautyLevel;
        Filter filter;
        boolean blur;
        boolean dark;
        private boolean needBodyLift;
        private float mixAlpha = -1;
        MakeupParam makeupParam;
        WaterEntity waterEntity;
        int clarityAlpha = 0;

        /**
         * Compares makeup values, beauty level, blur, dark and mix alpha; filters count only
         * through the 538 rule, so with all else equal ids 12 and 30 give true while 538 and 12
         * give false. A null argument gives false.
         */
        public boolean equalsLook(EffectParams params) {
            // 滤镜 538 与其他滤镜切换时视为不同
            boolean conflict = filter != null && params != null && params.filter != null
                    && params.filter.getFilterId() != filter.getFilterId()
                    && (params.filter.getFilterId() == 538 || filter.getFilterId() == 538);
            if (conflict) {
                return false;
            }
            return params != null && Arrays.equals(params.makeupAlpha, makeupAlpha)
                    && (params.beautyLevel == beautyLevel && params.blur == blur && params.dark == dark &&
                    params.mixAlpha == mixAlpha);
        }

        public boolean sameEffect(EffectParams params) {
            return params != null && effectType == params.effectType && effectStrength == params.effectStrength;
        }

        /**
         * Both filters null counts as the same; one null, or a different id or default alpha, does
         * not.
         */
        public boolean sameFilter(EffectParams params) {
            if (filter == null && params != null && params.filter == null) {
                return true;
            }
            return params != null && filter != null && params.filter != null && filter.getFilterId() == params.filter.getFilterId()
                    && filter.getFilterDefaultAlpha() == params.filter.getFilterDefaultAlpha();
        }

        /**
         * Compares makeup array contents and the body lift flag only; null gives false.
         */
        public boolean sameMakeup(EffectParams params) {
            return (params != null && (Arrays.equals(params.makeupAlpha, makeupAlpha)) && params.needBodyLift == needBodyLift);
        }

        public int getEffectType() {
            return effectType;
        }

        public Filter getFilter() {
            return filter;
        }

        public MakeupParam getMakeupParam() {
            return makeupParam;
        }

        public int[] getMakeupAlpha() {
            return makeupAlpha;
        }

        public WaterEntity getWaterEntity() {
            return waterEntity;
        }

        public boolean isBlur() {
            return blur;
        }

        public boolean isDark() {
            return dark;
        }

        public boolean isNeedBodyLift() {
            return needBodyLift;
        }

        public int getBeautyLevel() {
            return beautyLevel;
        }

        /**
         * Makeup values go into the new object's own array and the filter through copy(0), so
         * those change independently, while the water entity and makeup param are the same
         * objects. The source array must hold at least 14 entries.
         */
        @Override
        public EffectParams clone() {
            EffectParams params = new EffectParams();
            params.setFilter(filter != null ? filter.copy(0) : null);
            params.beautyLevel = beautyLevel;
            params.blur = blur;
            params.dark = dark;
            params.waterEntity = waterEntity;

            params.effectType = effectType;
            params.effectStrength = effectStrength;
            params.clarityAlpha = clarityAlpha;
            params.needBodyLift = needBodyLift;
            params.mixAlpha = mixAlpha;
            if (params.makeupAlpha != null && makeupAlpha != null) {
                System.arraycopy(makeupAlpha, 0, params.makeupAlpha, 0, 14);
            }
            params.makeupParam = makeupParam;
            return params;
        }

        public void setEffectType(int type) {
            this.effectType = type;
        }

        public void setDark(boolean dark) {
            this.dark = dark;
        }

        public int getEffectStrength() {
            return effectStrength;
        }

        public void setClarityAlpha(int clarityAlpha) {
            this.clarityAlpha = clarityAlpha;
        }

        public void setEffectStrength(int effectStrength) {
            this.effectStrength = effectStrength;
        }

        public int getClarityAlpha() {
            return clarityAlpha;
        }

        public void setNeedBodyLift(boolean needBodyLift) {
            this.needBodyLift = needBodyLift;
        }

        /**
         * Effect type, strength and mix alpha keep their defaults of 0, 0 and -1, and makeupParam
         * stays null; the photo data's makeup values are copied into a new array and must number
         * at least 14 when present.
         */
        public static EffectParams fromPhotoData(SelfiePhotoData data) {
            EffectParams params = new EffectParams();
            params.setFilter(data.getFilter() != null ? data.getFilter().copy(0) : null);
            params.beautyLevel = data.getmBeautyLevel();
            params.blur = data.ismIsBlur();
            params.dark = data.ismIsDark();
            params.waterEntity = data.getWaterEntity();
            params.clarityAlpha = data.getClarityAlpha();
            if (params.makeupAlpha != null && data.getMkingAlpha() != null) {
                System.arraycopy(data.getMkingAlpha(), 0, params.makeupAlpha, 0, 14);
            }
            params.needBodyLift = data.isNeedBodyLiftEffect();
            return params;
        }

        public void setBeautyLevel(int beautyLevel) {
            this.beautyLevel = beautyLevel;
        }

        public void setFilter(Filter filter) {
            this.filter = filter;
        }

        public void setBlur(boolean blur) {
            this.blur = blur;
        }

        /**
         * Stores the array itself, not a copy; clone copies 14 entries from whatever is stored
         * here.
         */
        public void setMakeupAlpha(int[] makeupAlpha) {
            this.makeupAlpha = makeupAlpha;
        }

        public void setMakeupParam(MakeupParam makeupParam) {
            this.makeupParam = makeupParam;
        }

        public void setWaterEntity(WaterEntity waterEntity) {
            this.waterEntity = waterEntity;
        }

        public void setMixAlpha(float alpha) {
            this.mixAlpha = alpha;
        }

        public float getMixAlpha() {
            return mixAlpha;
        }
    }

    /**
     * Stage codes held in state, in increasing order of progress; setListener in the subclass
     * chooses which calls to replay from them.
     */
    public interface ProcessListener {
        int STATE_NONE = 0;
        int STATE_ORIGINAL = 1;
        int STATE_PREVIEW = 2;
        int STATE_EFFECT = 3;

        void onPreview(Bitmap result);

        void onResult(Bitmap origin, Bitmap result, EffectParams params);

        void onFailed();
    }
}
