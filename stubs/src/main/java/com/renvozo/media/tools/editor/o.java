// Stand-in for the vendor media tools' renamed editor factory (com.renvozo.media.tools.editor, not served).
package com.renvozo.media.tools.editor;

import android.content.Context;

public final class o {
    private o() {
    }

    public static f_2 b(Context context) {
        return new f_2();
    }
}
