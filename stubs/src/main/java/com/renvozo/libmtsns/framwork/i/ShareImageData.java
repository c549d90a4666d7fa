// Stand-in for the SNS SDK's shared image (com.renvozo.libmtsns.framwork.i, not served): an image given by uri or
// as a bitmap.
package com.renvozo.libmtsns.framwork.i;

import android.graphics.Bitmap;
import android.net.Uri;

public class ShareImageData {
    public Uri uri;
    public Bitmap bitmap;
}
