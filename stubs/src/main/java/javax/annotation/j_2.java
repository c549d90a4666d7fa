// Stand-in for a renamed (shrunk) JSR-305 nullness annotation (javax.annotation), as the code names it.
package javax.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface j_2 {
}
