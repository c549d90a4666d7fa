// Stand-in for the vendor file helper's storage class (renamed d_2 of com.renvozo.library.k.g):
// e(context) gives the folder downloaded material zips are kept in, under the app's files.
package com.renvozo.library.k.g;

import android.content.Context;

import java.io.File;

public class d_2 {

    public static File e(Context context) {
        File dir = new File(context.getFilesDir(), "material");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
