/*
 * Supplies the declared fields of a single class, unchanged, to the annotation cache.
 */
package reflect.cache;

import java.lang.reflect.Field;

public class FieldAnnotationCache extends AnnotationCache<Field, Field> {

  @Override
  protected Field[] getMembers(Class type) {
    return type.getDeclaredFields();
  }

  @Override
  protected Field toMember(Field val) {
    return val;
  }
}
