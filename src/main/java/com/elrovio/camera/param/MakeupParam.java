/*
 * Serializable settings for one makeup or AR material: resource paths, face limit, type code,
 * alpha, AR core type, camera lock and force flags, and message fields. parseFromArMaterial fills
 * the identity, the camera flags and, when present, the message fields from an ArMaterial; copy
 * duplicates most fields into a new instance. Equality and hashing use only the id and the makeup
 * type, so two params that differ in any other field compare equal and share a hash.
 */
package com.elrovio.camera.param;

import com.renvozo.template.bean.ArMaterial;

import java.io.Serializable;
import java.util.Objects;

public class MakeupParam implements Serializable {
    private long mId;
    private String mPlistPath;
    private String mResourcePath;

    private int mMaxFaceCount = 5;
    private String mDefaultArString = "Happy";
    /**
     * The default type 21 matches MakeupTypes.MAKEUP_TYPE_21; parseFromArMaterial leaves it
     * unchanged, so every parsed param starts with it.
     */
    private int mMakeupType = 21;

    // Message
    public boolean isNeedResetBGM;
    /**
     * The message flags and strings are public and also reachable through accessors;
     * parseFromArMaterial fills them from the material's first entry.
     */
    public boolean isNeedResetState;
    public String messageType;
    public String messageWhat;

    //-1:默认值 其他为有效值
    private float alpha = -1;
    //AR Core类别 0:非AR Core
    private int arCoreType = 0;
    private boolean mSoundEffect = false;
    //name
    private String mName;

    //单独 suit 分类下的特别配置
    private boolean isSuitSingleConfig;
    private boolean isCloseSuitOtherEffect;

    /**
     * The lock and force flags are independent booleans; nothing here stops the front and back
     * flags from both being set.
     */
    private boolean isLockBackCamera = false;
    private boolean isLockFrontCamera = false;

    private boolean isForceFrontCamera = false;
    private boolean isForceBackCamera = false;

    /**
     * Takes the id, title, AR core type and four camera flags from the material; paths, alpha,
     * face count, type and sound keep their defaults.
     */
    public static MakeupParam parseFromArMaterial(ArMaterial am) {
        MakeupParam param = new MakeupParam();
        param.setId(am.getId());
        param.setName(am.getTitle());
        param.setArCoreType(am.getArCoreType());
        param.setLockFrontCamera(am.isLockFrontCamera());
        param.setLockBackCamera(am.isLockBackCamera());
        param.setForceFrontCamera(am.isForceFrontCamera());
        param.setForceBackCamera(am.isForceBackCamera());

        // Message fields are read only from element 0 of the b() array, so that array needs at
        // least one entry; if the info or the array is null, these fields keep their defaults.
        if (am.getArMaterialInfo() != null && am.getArMaterialInfo().b() != null) {
            param.setNeedResetBGM(am.getArMaterialInfo().b()[0].needResetBgm);
            param.setNeedResetState(am.getArMaterialInfo().b()[0].needResetSound);
            param.setMessageType(am.getArMaterialInfo().b()[0].messageType);
            param.setMessageWhat(am.getArMaterialInfo().b()[0].messageWhat);
        }
        return param;
    }

    /**
     * Copies paths, face count, type, default string, alpha, AR core type, sound, suit flags and
     * lock flags; the name, the force-camera flags and the message fields are not copied and keep
     * their defaults in the copy.
     */
    public MakeupParam copy() {
        MakeupParam param = new MakeupParam();
        param.mId = mId;
        param.mPlistPath = mPlistPath;
        param.mResourcePath = mResourcePath;
        param.mMaxFaceCount = mMaxFaceCount;
        param.mDefaultArString = mDefaultArString;
        param.mMakeupType = mMakeupType;
        param.alpha = alpha;
        param.arCoreType = arCoreType;
        param.mSoundEffect = mSoundEffect;
        param.isSuitSingleConfig = isSuitSingleConfig;
        param.isCloseSuitOtherEffect = isCloseSuitOtherEffect;
        param.isLockBackCamera = isLockBackCamera;
        param.isLockFrontCamera = isLockFrontCamera;
        return param;
    }

    public boolean getSoundEffect() {
        return mSoundEffect;
    }

    public void setSoundEffect(boolean soundEffect) {
        mSoundEffect = soundEffect;
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * Any value is stored as given; -1 keeps its meaning as the default marker.
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isArCore() {
        // Any nonzero AR core type counts as AR core, and 0 is the only non-AR value.
        return arCoreType != 0;
    }

    public int getArCoreType() {
        return arCoreType;
    }

    public void setArCoreType(int arCoreType) {
        this.arCoreType = arCoreType;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals a MakeupParam.
        if (o == null || MakeupParam.class != o.getClass()) {
            return false;
        }

        MakeupParam param = (MakeupParam) o;
        // Two params with the same id but different makeup types, such as 21 and 3, are not equal.
        return getId() == param.getId() && getMakeupType() == param.getMakeupType();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal params produce equal hashes.
        return Objects.hash(getId(), getMakeupType());
    }

    public String getPlistPath() {
        return mPlistPath;
    }

    public void setPlistPath(String plistPath) {
        mPlistPath = plistPath;
    }

    public String getResourcePath() {
        return mResourcePath;
    }

    public void setResourcePath(String resourcePath) {
        mResourcePath = resourcePath;
    }

    public int getMaxFaceCount() {
        return mMaxFaceCount;
    }

    public void setMaxFaceCount(int maxFaceCount) {
        mMaxFaceCount = maxFaceCount;
    }

    public String getDefaultArString() {
        return mDefaultArString;
    }

    public void setDefaultArString(String defaultArString) {
        mDefaultArString = defaultArString;
    }

    public int getMakeupType() {
        return mMakeupType;
    }

    public void setMakeupType(int makeupType) {
        mMakeupType = makeupType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public boolean isSuitSingleConfig() {
        return isSuitSingleConfig;
    }

    public void setSuitSingleConfig(boolean suitSingleConfig) {
        isSuitSingleConfig = suitSingleConfig;
    }

    public boolean isCloseSuitOtherEffect() {
        return isCloseSuitOtherEffect;
    }

    public void setCloseSuitOtherEffect(boolean closeSuitOtherEffect) {
        isCloseSuitOtherEffect = closeSuitOtherEffect;
    }

    public boolean isLockBackCamera() {
        return isLockBackCamera;
    }

    public void setLockBackCamera(boolean lockBackCamera) {
        isLockBackCamera = lockBackCamera;
    }

    public boolean isLockFrontCamera() {
        return isLockFrontCamera;
    }

    public void setLockFrontCamera(boolean lockFrontCamera) {
        isLockFrontCamera = lockFrontCamera;
    }

    public boolean isForceFrontCamera() {
        return isForceFrontCamera;
    }

    public void setForceFrontCamera(boolean forceFrontCamera) {
        isForceFrontCamera = forceFrontCamera;
    }

    public boolean isForceBackCamera() {
        return isForceBackCamera;
    }

    public void setForceBackCamera(boolean forceBackCamera) {
        isForceBackCamera = forceBackCamera;
    }

    public boolean isNeedResetBGM() {
        return isNeedResetBGM;
    }

    public void setNeedResetBGM(boolean needResetBGM) {
        isNeedResetBGM = needResetBGM;
    }

    public boolean isNeedResetState() {
        return isNeedResetState;
    }

    public void setNeedResetState(boolean needResetState) {
        isNeedResetState = needResetState;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageWhat() {
        return messageWhat;
    }

    public void setMessageWhat(String messageWhat) {
        this.messageWhat = messageWhat;
    }
}
