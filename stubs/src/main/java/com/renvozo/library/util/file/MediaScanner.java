// Stand-in for the maker's utility library (com.renvozo.library.util.file, not served): the file helper under this
// package name; the work is in the util.io stand-in.
package com.renvozo.library.util.file;

public class MediaScanner extends com.renvozo.library.util.io.MediaScanner {
}
