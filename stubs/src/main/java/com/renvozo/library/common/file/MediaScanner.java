// Stand-in for the vendor common library's file helper (com.renvozo.library.common.file): the same plain file
// operations as the util library's MediaScanner.
package com.renvozo.library.common.file;

public class MediaScanner extends com.renvozo.library.util.io.MediaScanner {
}
