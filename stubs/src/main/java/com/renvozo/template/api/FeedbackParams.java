// Stand-in for the vendor template API library (com.renvozo.template.api, not served): the fields of a feedback message.
package com.renvozo.template.api;

import java.util.HashMap;
import java.util.Map;

public class FeedbackParams {
    private final Map<String, String> params = new HashMap<>();

    /** 客户端信息等默认字段 */
    public void applyDefaults() {
        params.put("platform", "android");
        params.put("os_version", android.os.Build.VERSION.RELEASE);
        params.put("model", android.os.Build.MODEL);
    }

    public void setContent(String content) {
        params.put("content", content);
    }

    public void setContact(String contact) {
        params.put("contact", contact);
    }

    public Map<String, String> toMap() {
        return new HashMap<>(params);
    }
}
