// Stand-in for a shared base-library native loader (common.library.loader, not served): loads a library by name and
// reports whether it could (the native SDK libraries are not shipped, so they fail softly).
package common.library.loader;

import android.util.Log;

public final class NativeLibraryLoader {
    private NativeLibraryLoader() {
    }

    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable t) {
            Log.w("NativeLibraryLoader", "cannot load " + name + ": " + t);
            return false;
        }
    }

    /** Loads the libraries the audio tools need. */
    public static boolean load() {
        return loadLibrary("c++_shared");
    }
}
