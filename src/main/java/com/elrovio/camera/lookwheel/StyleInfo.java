/*
 * Describes one look wheel style: its id, label, background color, preview drawable, download URL
 * and progress, and where its effect files live. On demand it parses those files into an
 * EffectBean. The local path is chosen in the constructor, changed by setInnerStyle and read by
 * parseEffect. Layout helpers cache the preview bitmap size and the measured label bounds; those
 * Rect fields are transient, so a deserialized instance has them null.
 */
package com.elrovio.camera.lookwheel;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.WorkerThread;

import app.camera.settings.SettingPrefs;

import com.elrovio.beautyplus.util.PathUtil;
import com.elrovio.util.DeviceCapabilityUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.ResourceUtils;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.k.e.a_2;
import com.renvozo.library.k.f.g_2;

import java.io.File;
import java.io.Serializable;

public class StyleInfo implements Serializable {
    public static final String INNER_PATH = "styleInfo/";
    /**
     * parseEffect and isFileExist expect a downloaded style under ROOT_PATH plus its id.
     */
    public static final String ROOT_PATH = PathUtil.ANDROID_DATA_DIR + "/" + INNER_PATH;//本地存放资源目录
    public static final String DEBUG_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DebugPlist";


    /**
     * Kept above 100 so these states never collide with a download percentage.
     */
    public static final int DOWNLOAD_AND_ZIPING = 102; // 下载完成，正在解压
    public static final int DOWNLOAD_AND_ZIP_OK = 103; // 下载并且解压ok

    private String styleId;//资源ID
    private String mName;
    private String mBgColor;
    @DrawableRes
    private int mDrawableRes;
    private int mDownloadProgress;
    private String mLocalEffectPath;
    private String mOnlieEffectUrl;
    private boolean isInnerStyle;
    private boolean mDisableEffect;
    private EffectBean mEffectBean;
    private transient Rect mBitmapInfo;
    private transient Rect mNameAreaInfo = new Rect();
    private transient RectF mDrawNameArea = new RectF();
    private boolean mIsDebugEffectMode = false;

    StyleInfo(String styleId, String styleName, String bgColor, @DrawableRes int draableRes,
              String onlineEffectUrl) {
        this.styleId = styleId;
        this.mName = styleName;
        this.mDrawableRes = draableRes;
        this.mOnlieEffectUrl = onlineEffectUrl;
        this.mBgColor = bgColor;
        // Debug mode needs a debug build, the debug effect setting and an existing DebugPlist
        // folder; in that mode every style reads its effect from that one folder.
        mIsDebugEffectMode = DeviceUtils.isDebugBuild() && SettingPrefs.isDebugEffectEnabled(BaseApplication.getApplication()) && new File(DEBUG_PATH).exists();
        if (mIsDebugEffectMode) {
            mLocalEffectPath = DEBUG_PATH;
        } else {
            // isInnerStyle is still false here, so this yields ROOT_PATH plus the id;
            // setInnerStyle switches bundled styles afterwards.
            mLocalEffectPath = (isInnerStyle ? INNER_PATH : ROOT_PATH) + styleId;
        }
        // The cast requires the resource to be a bitmap drawable, otherwise a ClassCastException
        // is thrown.
        BitmapDrawable loadBmp = (BitmapDrawable) ResourceUtils.getDrawable(draableRes);
        if (a_2.f(loadBmp.getBitmap())) {
            setBitmapInfo(new Rect(0, 0, loadBmp.getBitmap().getWidth(), loadBmp.getBitmap().getHeight()));
        }
    }

    public boolean checkRootPathExist() {
        File rootFile = new File(ROOT_PATH);
        if (!rootFile.exists()) {
            // mkdir creates only the last folder, so this returns false if a parent folder is
            // missing.
            return rootFile.mkdir();
        } else {
            return true;
        }
    }

    public int getBgColor() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, e.g.
        // "CABEB3" without the leading #.
        return Color.parseColor(mBgColor);
    }

    public Rect getBitmapInfo() {
        return mBitmapInfo;
    }

    public int getDownloadProgress() {
        return mDownloadProgress;
    }

    public RectF getDrawNameArea() {
        return mDrawNameArea;
    }

    public int getDrawableRes() {
        return mDrawableRes;
    }

    public EffectBean getEffectBean() {
        return mEffectBean;
    }

    public String getLocalEffectPath() {
        return mLocalEffectPath;
    }

    public String getName() {
        return mName;
    }

    public Rect getNameAreaInfo() {
        // The field is transient, so it is null after deserialization and is recreated here.
        if (mNameAreaInfo == null) {
            mNameAreaInfo = new Rect();
        }
        // Measured once and then cached; an empty name is first replaced by Default so there is
        // text to measure.
        if (mNameAreaInfo.isEmpty()) {
            if (TextUtils.isEmpty(getName())) {
                mName = "Default";
            }
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(g_2.b(12.0F));
            textPaint.getTextBounds(getName(), 0, getName().length(), mNameAreaInfo);
        }
        return mNameAreaInfo;
    }

    public String getOnlieEffectUrl() {
        return mOnlieEffectUrl;
    }

    public String getStyleId() {
        return styleId;
    }

    public boolean isDisableEffect() {
        return mDisableEffect;
    }

    public boolean isFileExist() {
        // Creates ROOT_PATH when it is absent; if that fails, the style is reported as missing.
        if (checkRootPathExist()) {
            return new File(mLocalEffectPath).exists();
        } else {
            return false;
        }
    }

    public boolean isInnerStyle() {
        return isInnerStyle;
    }

    @WorkerThread
    public EffectBean parseEffect() {
        // Bundled styles are parsed without a file system check; other styles need their folder to
        // exist, otherwise null is returned and mEffectBean keeps its old value.
        if (isInnerStyle || new File(mLocalEffectPath).exists()) {
            EffectBean bean = new EffectBean(mLocalEffectPath, isInnerStyle);
            // High and mid end CPUs both count as new for the AR and beauty face parsers.
            boolean iSNewCpu = DeviceCapabilityUtil.isHighEndCpu() || DeviceCapabilityUtil.isMidEndCpu();
            bean.paraseEffectDegree();
            bean.parseArEffect(iSNewCpu);
            bean.parseBeautyFaceEffect(iSNewCpu);
            bean.parseFaceLiftEffect();
            bean.parseMakeupEffect();
            bean.parseFilterEffect();
            // Stored only after every parse step has run.
            mEffectBean = bean;
            return bean;
        }
        return null;
    }

    public void setBgColor(String bgColor) {
        this.mBgColor = bgColor;
    }

    public void setBitmapInfo(Rect bitmapInfo) {
        this.mBitmapInfo = bitmapInfo;
    }

    public void setDisableEffect(boolean disableEffect) {
        this.mDisableEffect = disableEffect;
    }

    public void setDownloadProgress(int progress) {
        this.mDownloadProgress = progress;
    }

    public void setInnerStyle(boolean innerStyle) {
        isInnerStyle = innerStyle;
        // In debug effect mode the DebugPlist path is kept.
        if (isInnerStyle && !mIsDebugEffectMode) {
            this.mLocalEffectPath = INNER_PATH + styleId;
        }
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setOnlieEffectUrl(String onlieEffectUrl) {
        this.mOnlieEffectUrl = onlieEffectUrl;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }
}
