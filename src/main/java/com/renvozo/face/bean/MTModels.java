/*
 * Owns one native model container and loads face model files into it from an AssetManager. The
 * container is created once in the constructor and freed only in finalize(). Each enum constant
 * holds its asset path and the type string that the native loader expects.
 */
package com.renvozo.face.bean;

import android.content.res.AssetManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class MTModels {

  /**
   * Final, so the handle cannot be replaced. It is freed only when the object is finalized.
   */
  protected final long nativeModels;

  public MTModels() {
    nativeModels = nativeCreate();
  }

  public boolean addModel(@NonNull AssetManager assetManager, MTFaceModelType type) {
    // Uses the built-in asset path. Example: TYPE_MTFACE_MODEL_FR loads
    // "models/mtface/MTFR_model.bin" with type "MTFACE_MODEL_FR".
    return nativeAddModel(assetManager, nativeModels, type.modelPath, type.nativeModelType);
  }

  public boolean addModel(AssetManager assetManager, String filePath, MTFaceModelType type) {
    return nativeAddModel(assetManager, nativeModels, filePath, type.nativeModelType);
  }

  /**
   * Matches filePaths[i] with types[i], so types must be at least as long as filePaths. Each
   * boolean result is discarded, and a null or empty path array does nothing.
   */
  public void addModels(AssetManager assetManager, String[] filePaths, MTFaceModelType[] types) {
    if (filePaths != null && filePaths.length > 0) {
      for (int i = 0; i < filePaths.length; i++) {
        addModel(assetManager, filePaths[i], types[i]);
      }
    }
  }

  private static native long nativeCreate();

  private static native boolean nativeAddModel(AssetManager assetManager, long nativeModels,
      String filePath, String modelType);

  private static native void nativeRelease(long nativeModels);

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    try {
      nativeRelease(nativeModels);
    } catch (Throwable throwable) {
      // 释放失败时忽略
    }
  }

  public long getNativeInstance() {
    return nativeModels;
  }

  public enum MTFaceModelType {
    TYPE_MTFACE_MODEL_FACE_DETECTOR("MTFaceDetector_model.bin", "MTFACE_MODEL_FACE_DETECTOR"),
    TYPE_MTFACE_MODEL_FR("MTFR_model.bin", "MTFACE_MODEL_FR"),
    TYPE_MTFACE_MODEL_AGE("MTAge_model.bin", "MTFACE_MODEL_AGE"),
    TYPE_MTFACE_MODEL_GENDER("MTGender_model.bin", "MTFACE_MODEL_GENDER"),
    TYPE_MTFACE_MODEL_RACE("MTRace_model.bin", "MTFACE_MODEL_RACE"),
    TYPE_MTFACE_MODEL_JAWSHAPE("MTJaw_model.bin", "MTFACE_MODEL_JAWSHAPE"),
    TYPE_MTFACE_MODEL_CHEEKSHAPE("MTCheek_model.bin", "MTFACE_MODEL_CHEEKSHAPE"),
    TYPE_MTFACE_MODEL_BEAUTY("MTBeauty_model.bin", "MTFACE_MODEL_BEAUTY"),
    TYPE_MTFACE_MODEL_EMOTION("MTEmotion_model.bin", "MTFACE_MODEL_EMOTION"),
    TYPE_MTFACE_MODEL_EYELID("MTEyelid_model.bin", "MTFACE_MODEL_EYELID"),
    TYPE_MTFACE_MODEL_GLASSES("MTGlasses_model.bin", "MTFACE_MODEL_GLASSES"),
    TYPE_MTFACE_MODEL_MUSTACHE("MTMustache_model.bin", "MTFACE_MODEL_MUSTACHE");

    /**
     * Prefixed to every file name. It is read in the constructor to build modelPath.
     */
    private final String assetModelDir = "models/mtface";
    protected final String modelPath;
    protected final String nativeModelType;

    MTFaceModelType(String fileName, String nativeModelType) {
      modelPath = assetModelDir + "/" + fileName;
      this.nativeModelType = nativeModelType;
    }
  }
}
