/*
 * Holds device parameters as string key/value pairs in one ConcurrentHashMap, reached through a
 * lazily created singleton. Setters turn camera lists into canonical strings. Sizes and fps ranges
 * become sorted int pairs joined by a separator and "|"; flash modes become a sorted comma list.
 * Any null, empty or malformed input stores nothing. collectDeviceInfo adds Build fields, the
 * camera2 support level and H.265 codec support from a background task. close() stops only that
 * background collection; setters keep writing, and DeviceInfoManager reads the map through
 * getInfoMap to report it.
 */
package com.renvozo.library.camera.statistics.device;

import android.content.Context;
import android.os.Build;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.util.CameraLog;
import com.renvozo.library.camera.util.CameraUtils;
import com.renvozo.library.camera.util.task.CameraTask;
import com.renvozo.library.camera.util.task.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DeviceWrapper 收集设备参数，由DeviceInfoManager管理，关闭后不再重新收集
 */
public class DeviceWrapper extends DeviceInfoSink {

    private static final String TAG = "DeviceWrapper";

    /**
     * A ConcurrentHashMap lets the background collection task and setter calls write without extra
     * locking. It rejects null values, which is why each setter checks its argument before put.
     */
    private ConcurrentHashMap<String, String> infoMap;
    /**
     * volatile so the double-checked getInstance never hands out a partly built instance.
     */
    private volatile static DeviceWrapper instance;
    /**
     * Set only by close() and read only by collectDeviceInfo.
     */
    private boolean collectionClosed;

    /**
     * Turns each two-int array into "a{split}b" and joins them with "|"; for example,
     * [[640,480],[1280,720]] with "x" gives "640x480|1280x720". It returns null, with an error
     * log, for a null or empty list, or when any element is null or not exactly two long. One bad
     * element discards the whole string.
     */
    private String joinPairs(List<int[]> pairs, String split) {
        if (pairs != null && pairs.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pairs.size(); i++) {
                if (pairs.get(i) == null || pairs.get(i).length != 2) {
                    if (CameraLog.isEnabled()) {
                        CameraLog.e(TAG, "error when join list,array:" + Arrays.toString(pairs.get(i)));
                    }
                    return null;
                }
                sb.append(pairs.get(i)[0]);
                sb.append(split);
                sb.append(pairs.get(i)[1]);
                if (i != pairs.size() - 1) {
                    sb.append("|");
                }
            }
            return sb.toString();
        }
        if (CameraLog.isEnabled()) {
            CameraLog.e(TAG, "error when join list,list:" + pairs);
        }
        return null;
    }

    /**
     * Sorts in place, ascending by first value then second; for example,
     * [[1280,720],[640,480],[640,360]] becomes [[640,360],[640,480],[1280,720]]. Null or empty
     * lists are logged and left alone. Because callers sort before joining, the stored string does
     * not depend on the order the sizes arrived in.
     */
    private void sortSizes(List<int[]> list) {
        if (list == null || list.size() == 0) {
            if (CameraLog.isEnabled()) {
                CameraLog.e(TAG, "error when sort list,list:" + list);
            }
            return;
        }
        Collections.sort(list, new Comparator<int[]>() {
            @Override
            public int compare(int[] lhs, int[] rhs) {
                return lhs[0] > rhs[0] ? 1 : lhs[0]
                        < rhs[0] ? -1 : lhs[1] > rhs[1] ? 1 : lhs[1] < rhs[1] ? -1 : 0;
            }
        });
    }

    /**
     * The unsynchronized first check skips the lock once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static DeviceWrapper getInstance() {
        if (instance == null) {
            synchronized (DeviceWrapper.class) {
                if (instance == null) {
                    instance = new DeviceWrapper();
                }
            }
        }
        return instance;
    }

    public DeviceWrapper() {
        infoMap = new ConcurrentHashMap<>(8);
    }

    /**
     * Joins with commas; for example, ["auto","off","on"] gives "auto,off,on". A null or empty
     * list, or any null element, yields null and an error log.
     */
    private String joinStrings(List<String> flashMode) {
        if (flashMode != null && flashMode.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < flashMode.size(); i++) {
                if (flashMode.get(i) == null) {
                    if (CameraLog.isEnabled()) {
                        CameraLog.e(TAG, "error when join list,array:" + flashMode.get(i));
                    }
                    return null;
                }
                sb.append(flashMode.get(i));
                if (i != flashMode.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        if (CameraLog.isEnabled()) {
            CameraLog.e(TAG, "error when join list,list:" + flashMode);
        }
        return null;
    }

    /**
     * Copies each size's width and height into a two-int array. A null input gives null, which
     * sortSizes and joinPairs then treat as an error, so nothing is stored.
     */
    private static List<int[]> toPreviewSizeArrays(List<MTCamera.PreviewSize> previewsHeight) {
        List<int[]> previewSizeArray = null;
        if (previewsHeight != null) {
            previewSizeArray = new ArrayList<>();
            for (int i = 0; i < previewsHeight.size(); i++) {
                int[] previewSize = new int[]{previewsHeight.get(i).width, previewsHeight.get(i).height};
                previewSizeArray.add(previewSize);
            }
        }
        return previewSizeArray;
    }

    /**
     * Same conversion for picture sizes, so both kinds share the sort and join steps.
     */
    private static List<int[]> toPictureSizeArrays(List<MTCamera.PictureSize> previewsHeight) {
        List<int[]> previewSizeArray = null;
        if (previewsHeight != null) {
            previewSizeArray = new ArrayList<>();
            for (int i = 0; i < previewsHeight.size(); i++) {
                int[] previewSize = new int[]{previewsHeight.get(i).width, previewsHeight.get(i).height};
                previewSizeArray.add(previewSize);
            }
        }
        return previewSizeArray;
    }

    public ConcurrentHashMap<String, String> getInfoMap() {
        return this.infoMap;
    }

    /**
     * Does nothing after close(). Otherwise it fills the constructor's map on a background thread,
     * beside what the setters stored.
     */
    @Override
    public void collectDeviceInfo(final Context context) {
        if (this.infoMap != null) {
            if (!collectionClosed) {
                // The task captures context and writes to the shared map when it runs. A read of
                // getInfoMap right after this call may not yet hold these keys.
                TaskExecutor.submit(new CameraTask("deviceInfoThread") {
                                    @Override
                                    public void execute() {
                                        DeviceWrapper.this.infoMap.put("hardware", Build.HARDWARE);
                                        DeviceWrapper.this.infoMap.put("device", Build.DEVICE);
                                        DeviceWrapper.this.infoMap.put("product", Build.PRODUCT);
                                        DeviceWrapper.this.infoMap.put("sdk_version",
                                                Build.VERSION.SDK_INT + "");
                                        DeviceWrapper.this.infoMap.put("camera2_level",
                                                CameraUtils.getCameraSupportLevel(context) +
                                                        "");
                                        // Codec checks run only on API level 16 and above; below
                                        // that the h265 keys are never written.
                                        if (Build.VERSION.SDK_INT >= 16) {
                                            DeviceWrapper.this.infoMap.put(
                                                    "h265_encoder",
                                                    H265Checker.isEncoderSupported() + "");
                                            DeviceWrapper.this.infoMap.put(
                                                    "h265_decoder",
                                                    H265Checker.isDecoderSupported() + "");
                                        }
                                    }
                                }
                );
            }
        }
    }

    @Override
    public void setGpuInfo(String renderer, String mVendor) {
        if (infoMap != null) {
            // Each argument is stored only when it is non-null, so a null leaves any earlier value
            // for that key in place.
            if (renderer != null) {
                infoMap.put("gpu_renderer", renderer);
            }
            if (mVendor != null) {
                infoMap.put("gpu_vendor", mVendor);
            }
        }
    }

    @Override
    public void setZslAndZsd(String zsl, String zsd, String zslValues,
            String zslHdrSupported, String zsdModeValues, String zsdMode) {
        if (infoMap != null) {
            // Same rule per parameter: each of the six values is written independently, and a null
            // keeps the previous value under its key.
            if (zsl != null) {
                infoMap.put("zsl", zsl);
            }
            if (zsd != null) {
                infoMap.put("zsd", zsd);
            }
            if (zslValues != null) {
                infoMap.put("zsl_values", zslValues);
            }
            if (zslHdrSupported != null) {
                infoMap.put("zsl_hdr_supported", zslHdrSupported);
            }
            if (zsdModeValues != null) {
                infoMap.put("zsd_mode_values", zsdModeValues);
            }
            if (zsdMode != null) {
                infoMap.put("zsd_mode", zsdMode);
            }

        }
    }

    @Override
    public void setPreviewSize(String facing, List<MTCamera.PreviewSize> previewSizes) {
        if (infoMap != null) {
            // A null or empty size list stores nothing; a later call with the same facing replaces
            // the earlier string.
            List<int[]> sizes = toPreviewSizeArrays(previewSizes);
            sortSizes(sizes);
            String sizeString = joinPairs(sizes, "x");
            // Only the exact strings "FRONT_FACING" and "BACK_FACING" choose a key. Calling equals
            // on the literal means a null or unknown facing simply stores nothing.
            if ("FRONT_FACING".equals(facing)) {
                if (sizeString != null) {
                    infoMap.put("preview_size_font", sizeString);
                }
            } else if ("BACK_FACING".equals(facing)) {
                if (sizeString != null) {
                    infoMap.put("preview_size_back", sizeString);
                }
            }
        }
    }

    @Override
    public void setFpsRange(List<int[]> fpsRange) {
        if (infoMap != null) {
            // Sorts the caller's list in place before joining with "~"; for example,
            // [[30,30],[15,30]] becomes "15~30|30~30".
            sortSizes(fpsRange);
            String rangeString = joinPairs(fpsRange, "~");
            if (rangeString != null) {
                infoMap.put("fps_range", rangeString);
            }
        }
    }

    @Override
    public void setUseCamera2(boolean useCamera2) {
        if (infoMap != null) {
            // Stored as "1" or "0" and overwritten on each call.
            infoMap.put("use_camera2", useCamera2 ? "1" : "0");
        }
    }

    @Override
    public boolean hasInfo(String key) {
        if (infoMap == null) {
            return false;
        }
        return infoMap.containsKey(key);
    }

    /**
     * Stops only collectDeviceInfo; the setters and hasInfo keep working on the same map.
     */
    public void close() {
        this.collectionClosed = true;
    }

    @Override
    public void setPictureSize(String facing, List<MTCamera.PictureSize> pictureSizes) {
        if (infoMap != null) {
            List<int[]> sizes = toPictureSizeArrays(pictureSizes);
            sortSizes(sizes);
            String sizeString = joinPairs(sizes, "x");
            if ("FRONT_FACING".equals(facing)) {
                if (sizeString != null) {
                    infoMap.put("picture_size_font", sizeString);
                }
            } else if ("BACK_FACING".equals(facing)) {
                if (sizeString != null) {
                    infoMap.put("picture_size_back", sizeString);
                }
            }
        }

    }

    @Override
    public void setFlashMode(String facing, List<String> flashMode) {
        if (infoMap != null) {
            if (flashMode != null) {
                // Sorting reorders the caller's list in place, so the joined string is the same
                // whatever order the modes arrive in. A null list skips the sort, and joinStrings
                // then returns null.
                Collections.sort(flashMode);
            }
            String flashesString = joinStrings(flashMode);
            if (flashesString != null) {
                // The string is built before the facing check, so an unknown facing discards it.
                if ("FRONT_FACING".equals(facing)) {
                    infoMap.put("flash_mode_font", flashesString);
                } else if ("BACK_FACING".equals(facing)) {
                    infoMap.put("flash_mode_back", joinStrings(flashMode));
                }
            }
        }
    }

}
