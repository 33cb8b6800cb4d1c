/*
 * Runtime-retained annotation for fields and methods giving one required string name plus optional
 * alternate names, empty unless set.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Alias {
   String value();

   String[] alternate() default {};
}
