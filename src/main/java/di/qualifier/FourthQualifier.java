/*
 * JSR-330 qualifier for parameters, methods and fields that separates same-typed injection
 * bindings.
 */
package di.qualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface FourthQualifier {
}
