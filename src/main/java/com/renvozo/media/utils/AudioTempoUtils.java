/*
 * Wraps a native audio speed and pitch processor: each instance holds a native pointer plus an
 * ownership flag, and every public method hands that pointer and the object itself to
 * MediaRecorderModuleJNI. The public constructor creates the native object and owns it. delete
 * frees it at most once and then zeroes the pointer, and finalize calls delete as a fallback.
 * Input format, rate, pitch, drop-frame and Bezier settings are pushed into the native object,
 * transfer turns PCM chunks into processed PCM, and flush drains what is still buffered.
 */
package com.renvozo.media.utils;

import android.util.Log;

import common.library.loader.NativeLibraryLoader;

/**
 * <p>目的：音频变速、变调处理的JNI封装类</p>
 */
public class AudioTempoUtils {

	private static String TAG = "MediaRecordCore";

	static {
		// Runs when the class is first initialized, so the native library is loaded before any JNI
		// method below can be called.
		NativeLibraryLoader.load();
	}

	/**
	 * Only when true does delete free the native object; a wrapper built with false just drops its
	 * pointer.
	 */
	protected transient boolean owned;
	  private transient long nativePtr;
	  protected AudioTempoUtils(long cPtr, boolean cMemoryOwn) {
	    owned = cMemoryOwn;
	    nativePtr = cPtr;
	  }
	  
	  protected static long getCPtr(AudioTempoUtils obj) {
		    // Gives 0 for a null wrapper, so callers can pass a null reference as a null native
		    // pointer.
		    return (obj == null) ? 0 : obj.nativePtr;
		  }
	  
	  /**
	   * <p>目的：设置变速参数的JNI方法</p>
	   * @param speed 变速参数
	   */
	  public int setRecordRate(float speed) {
          Log.d(TAG,"set rate " + speed);
	    return MediaRecorderModuleJNI.AudioTempoUtils_setRecordRate(nativePtr, this, speed);
	  }
	 /**
	   * <p>目的：初始化AudioTempoUtils的JNI类</p>
	   */
	  
	  public int init() {
	    return MediaRecorderModuleJNI.AudioTempoUtils_init(nativePtr, this);
	  }
	 /**
	  * <p>目的：释放音频处理的环境</p>
	  */
	  public int release() {
	    return MediaRecorderModuleJNI.AudioTempoUtils_release(nativePtr, this);
	  }

	  @Override
	  protected void finalize() {
	    delete();
	  }

	  /**
	   * Synchronized so that delete racing with finalize cannot free the native object twice.
	   */
	  public synchronized void delete() {
	    if (nativePtr != 0) {
	      if (owned) {
	        // The flag is cleared before the native call, and together with the zeroed pointer
	        // this makes later calls do nothing.
	        owned = false;
	        MediaRecorderModuleJNI.delete_AudioTempoUtils(nativePtr);
	      }
	      nativePtr = 0;
	    }
	  }
	  /**
	   * <p>目的：输出剩余未处理的pcm数据</p>
	   */
	  public byte[] flush() {
	    return MediaRecorderModuleJNI.AudioTempoUtils_flush(nativePtr, this);
	  }
	  /**
	   * <p>目的：AudioTempoUtils的构造函数，创建native对象并持有其所有权</p>
	   * 可以使用delete()释放，finalize()时也会调用delete()
	   */
	  public AudioTempoUtils() {
	    // Creates the native object first and marks it as owned by this wrapper.
	    this(MediaRecorderModuleJNI.new_AudioTempoUtils(), true);
	  }
	  /**
	   * <p>目的：设置输入pcm的格式的JNI方法</p>
	   * @param  bitRate 设置的pcm的编码格式
	   * @param  channel 设置的pcm的声道
	   * @param  sampleRate 设置的pcm的采样率
	   */
	  public int setInAudioParam(int bitRate, int channel, int sampleRate) {
	    return MediaRecorderModuleJNI.AudioTempoUtils_setInAudioParam(nativePtr, this, bitRate, channel, sampleRate);
	  }
	  /**
	   * <p>目的：设置变调的JNI方法</p>
	   * @param  pitch 变调参数
	   */
	  public int setRecordPitch(float pitch) {
        Log.d(TAG,"setRecordPitch " + pitch);
	    return MediaRecorderModuleJNI.AudioTempoUtils_setRecordPitch(nativePtr, this, pitch);
	  }
	  /**
	   * <p>用于快放时丢帧</p>
	   */
	  
	  public int setDropFrame(float []sampleFreq,int perFreqNum){
		  return MediaRecorderModuleJNI.AudioTempoUtils_setDropFrame(nativePtr, this, sampleFreq, perFreqNum);
	  }
	  
	  /**
	   * <p>目的：进行音频的变速、变调处理</p>
	   * @return 返回已经处理好了的PCM数据，剩余未处理的pcm帧可以使用flush()输出
	   */
	  public byte[] transfer(byte []pcm, int pcmLength) {
	    return MediaRecorderModuleJNI.AudioTempoUtils_transfer(nativePtr, this, pcm, pcmLength);
	  }
	  /**
	   * <p>目的：设置处理后输出数据的时长限制</p>
	   * @param  minTime 给定的输出时长
	   */
	  public int setOutDataLimitDuration(long minTime) {
	    return MediaRecorderModuleJNI.AudioTempoUtils_setOutDataLimitDuration(nativePtr, this, minTime);
	  }
	  /**
	   * <p>目的：设置非线性变速的贝塞尔曲线参数</p>
	   */

	  public int setNolinearBezierParam(float p0, float p1, float p2, float p3, float p4) {
	    return MediaRecorderModuleJNI.AudioTempoUtils_setNolinearBezierParam(nativePtr, this, p0, p1, p2, p3, p4);
	  }
	  /**
	   * <p>目的：设置native日志输出等级</p>
	   * @param  logLevel 日志输出等级
	   */

	  public int setLogLevel(int logLevel) {
	    return MediaRecorderModuleJNI.AudioTempoUtils_setLogLevel(nativePtr, this, logLevel);
	  }
}
