// Stand-in for the maker's utility library (com.renvozo.library.common.bitmap, not served): bitmap helpers.
package com.renvozo.library.common.bitmap;

public class BitmapUtils extends com.renvozo.library.util.bitmap.BitmapUtils {
}
