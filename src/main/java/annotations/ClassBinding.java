/*
 * Runtime-retained annotation on a type or field naming a class; nullSafe is true unless a use
 * sets it.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassBinding {
   Class<?> value();

   boolean nullSafe() default true;
}
