// Stand-in for the renamed "visible for testing" marker of play-services-basement (the served jar lacks this name).
package com.google.android.gms.common.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface d0 {
}
