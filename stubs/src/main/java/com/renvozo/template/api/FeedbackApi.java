// Stand-in for the vendor template API library (com.renvozo.template.api, not served): sends a feedback message to the feedback endpoint (path /v1/feedback on the API
// host setting).
package com.renvozo.template.api;

import android.content.Context;

import com.renvozo.template.api.manager.ApiClient;
import com.renvozo.template.bean.ChatResponse;

import java.util.HashMap;
import java.util.Map;

public class FeedbackApi {
    public static final String FEEDBACK_PATH = "/v1/feedback";

    private final String accessToken;

    public FeedbackApi(String accessToken) {
        this.accessToken = accessToken;
    }

    public void sendFeedback(Context context, FeedbackParams params, ApiCallback<ChatResponse> callback) {
        Map<String, String> headers = new HashMap<>();
        if (accessToken != null) {
            headers.put("Access-Token", accessToken);
        }
        ApiClient.getInstance().post(app.net.ApiClient.getHost() + FEEDBACK_PATH, params.toMap(), headers, callback);
    }
}
