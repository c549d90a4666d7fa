// Stand-in for the vendor render library (com.renvozo.library.render.arch.annotation): marks callbacks that run on
// the detection callback thread.
package com.renvozo.library.render.arch.annotation;

public @interface CallbackThread {
}
