// Stand-in for the Facebook SDK's deferred app links (com.facebook.android:facebook-applinks, an ad attribution
// service: not rebuilt), in place of the served AAR, which asked Facebook's servers for the link an install came from.
// Here no install has one: a fetch answers "no deferred link" (null) and opens no connection.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {

    private Uri targetUri;

    public Uri getTargetUri() {
        return targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        handler.onDeferredAppLinkDataFetched(null);
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
