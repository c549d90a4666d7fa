/*
 * Encodes text as URL-safe Base64 of its UTF-8 bytes, with no line breaks or padding.
 */
package app.core.util.text;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 把文本编码成可放进链接和脚本的形式（URL 安全的 Base64，无换行）。
 */
public final class TextEncoder {

    private TextEncoder() {
    }

    public static String encode(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Null or empty text gives an empty string; otherwise "hi" gives "aGk", not "aGk=".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
