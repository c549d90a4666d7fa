// Stand-in for Lottie (com.airbnb.android:lottie), which the code calls by R8-renamed members the served jar
// lacks. It reads the animation JSON and shows the view; it plays nothing.
package com.airbnb.lottie;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Renamed: a(Context, asset) is fromAsset, b(Context, asset) is fromAssetSync. */
public class LottieCompositionFactory {

    public static LottieResult<LottieComposition> fromAssetSync(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new LottieResult<>(new LottieComposition(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return new LottieResult<>(e);
        }
    }

    public static LottieTask<LottieComposition> fromAsset(Context context, String fileName) {
        return new LottieTask<>(fromAssetSync(context, fileName));
    }

    public static LottieTask<LottieComposition> a(Context context, String fileName) {
        return fromAsset(context, fileName);
    }

    public static LottieResult<LottieComposition> b(Context context, String fileName) {
        return fromAssetSync(context, fileName);
    }
}
