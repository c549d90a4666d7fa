// Stand-in for the SNS SDK's share listener (com.renvozo.libmtsns.framwork.i.e_2, obfuscated).
package com.renvozo.libmtsns.framwork.i;

import com.renvozo.libmtsns.b.c.b_2;

public abstract class e_2 {
    public abstract void a(d_2 platform, int what, b_2 response, Object... values);
}
