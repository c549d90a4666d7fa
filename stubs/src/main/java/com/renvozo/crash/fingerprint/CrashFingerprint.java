// Stand-in for the crash fingerprint SDK: installs nothing; crashes go to the default handler.
package com.renvozo.crash.fingerprint;

import android.content.Context;

public class CrashFingerprint {
    public static void install(Context context) {
    }
}
