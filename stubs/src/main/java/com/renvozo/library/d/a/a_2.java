// Stand-in for the ARCore camera SDK's renamed (shrunk) per-frame AR data (no ARCore session runs here): what an AR
// session callback is handed beside the ARCore Session, with its session handler (c_2).
package com.renvozo.library.d.a;

public class a_2 {

    /** The SDK's handle on the running ARCore session. */
    public static class c_2 {
    }
}
