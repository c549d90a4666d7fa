/*
 * Keeps one process-wide set of SDK measurements: the time each stage took, the result image URL,
 * success and retry counts, and the compressed size. The values are plain fields with no
 * synchronization. They are written through setters and read back by TimeLogger.logSummary and
 * other callers.
 */
package com.renvozo.mtlab.mtaibeautysdk.timing;

public class SdkTimings {
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final SdkTimings instance = new SdkTimings();
    private long infoMillis;//获取信息接口
    private long compressMillis;//压缩图片
    private long uploadMillis;//图片上传
    private long urlMillis;//获取ai图片url
    private long totalMillis;//总时间
    /**
     * Separate from totalMillis; only getTotalSeconds reads it.
     */
    private int totalMs;
    private String imageUrl;
    private int successCount;//成功
    private int retryCount;//请求重试
    private int compressedSize;//压缩后大小（字节）

    private SdkTimings() {
    }

    public static SdkTimings getInstance() {
        return instance;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getCompressMillis() {
        return compressMillis;
    }

    public void setUploadMillis(long uploadMillis) {
        this.uploadMillis = uploadMillis;
    }

    public long getInfoMillis() {
        return infoMillis;
    }

    public long getUploadMillis() {
        return uploadMillis;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Derives from totalMs, not totalMillis, using integer division, so a totalMs of 2999 gives 2
     * and anything under 1000 gives 0.
     */
    public int getTotalSeconds() {
        return totalMs / 1000;
    }

    public long getTotalMillis() {
        return totalMillis;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setInfoMillis(long infoMillis) {
        this.infoMillis = infoMillis;
    }

    public long getUrlMillis() {
        return urlMillis;
    }

    public void setTotalMillis(long totalMillis) {
        this.totalMillis = totalMillis;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrlMillis(long urlMillis) {
        this.urlMillis = urlMillis;
    }

    public void setTotalMs(int totalMs) {
        this.totalMs = totalMs;
    }

    public void setCompressMillis(long compressMillis) {
        this.compressMillis = compressMillis;
    }

    public int getCompressedSize() {
        return compressedSize;
    }

    public void setCompressedSize(int compressedSize) {
        this.compressedSize = compressedSize;
    }
}
