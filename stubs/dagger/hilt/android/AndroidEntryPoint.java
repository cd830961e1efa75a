// Stand-in for Dagger Hilt (com.google.dagger:hilt-android): its generated code does not run here, as no annotation processor runs.
package dagger.hilt.android;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface AndroidEntryPoint {
}
