/*
 * Carries the application id for RemoteApp, built either from a string resource looked up by name
 * at runtime or through Builder.
 */
package app.core.remote;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * 远程配置应用的参数。
 */
public final class RemoteOptions {

    private final String applicationId;

    private RemoteOptions(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    /** 从字符串资源 meitu_remote_app_id 读取；没有该资源时返回 null */
    public static RemoteOptions fromResource(Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("meitu_remote_app_id", "string", context.getPackageName());
        if (resId == 0) {
            return null;
        }
        String id = resources.getString(resId);
        // getIdentifier yields 0 when no resource has that name; that case and an empty value both
        // give null.
        return TextUtils.isEmpty(id) ? null : new RemoteOptions(id);
    }

    public static final class Builder {
        private String applicationId;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        /**
         * build does not check the id, so a null or empty id is kept as given.
         */
        public RemoteOptions build() {
            return new RemoteOptions(applicationId);
        }
    }
}
