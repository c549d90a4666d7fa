/*
 * Reads the build's channel name through DeviceUtils and reports whether one is present.
 */
package app.camera.settings;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.util.DeviceUtils;

/**
 * 渠道名：测试包用渠道名携带 AB 实验组号。
 */
public class ChannelHelper {

    public static String getChannel(Context context) {
        return DeviceUtils.getChannel(context);
    }

    /** 有渠道名时才能从渠道名读取实验组 */
    public static boolean isChannelSupported(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so either gives false.
        return !TextUtils.isEmpty(getChannel(context));
    }
}
