// Stand-in for a renamed (shrunk) thread annotation of the camera SDK, marking callbacks run off the UI thread.
package com.renvozo.library.j.a.l;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface e_2 {
}
