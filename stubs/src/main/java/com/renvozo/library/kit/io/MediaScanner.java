// Stand-in for the vendor kit's file helper (com.renvozo.library.kit.io): the same plain file operations as the
// util library's MediaScanner.
package com.renvozo.library.kit.io;

public class MediaScanner extends com.renvozo.library.util.io.MediaScanner {
}
