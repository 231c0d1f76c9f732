/*
 * Finds the members of a class that carry a given annotation, including those inherited from
 * superclasses and interfaces, and caches the result per class and annotation. Subclasses decide
 * which members a class declares and how each one is converted. getAnnotatedMembers recurses up
 * the hierarchy, so the results for ancestors are cached along the way, and later calls get back
 * the same collection instance.
 */
package reflect.cache;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

public abstract class AnnotationCache<T extends AccessibleObject, M> {
  /**
   * The outer key is the inspected class and the inner key is the annotation. Empty results are
   * stored too, so a class without matches is not scanned again.
   */
  private final ConcurrentMap<Class, ConcurrentMap<Class<? extends Annotation>, Collection<M>>> cache = new ConcurrentHashMap<>();

  public Collection<M> getAnnotatedMembers(final Class type, final Class<? extends Annotation> annotation) {
    // Null marks the end of the hierarchy, e.g. the superclass of Object or of an interface, and
    // yields an empty list.
    if (type != null) {
      Collection <M> result = getCachedMembers(type, annotation);
      if (result != null) {
        return result;
      }
      else {
        result = getCachedMembers(type, annotation);
        // An entry that shows up between the two lookups is returned as it is.
        if (result == null) {
          // A LinkedHashSet keeps the class's own members first, then the superclass's, then each
          // interface's, and drops members reached twice through several paths.
          result = new LinkedHashSet<M>();
          for (T member : getMembers(type)) {
            if (member.isAnnotationPresent(annotation)) {
              member.setAccessible(true);
              result.add(toMember(member));
            }
          }
          result.addAll(getAnnotatedMembers(type.getSuperclass(), annotation));
          for (Class<?> inter : type.getInterfaces()) {
              result.addAll(getAnnotatedMembers(inter, annotation));
          }
          ConcurrentMap<Class<? extends Annotation>, Collection<M>> vs = new ConcurrentHashMap<>();
          // putIfAbsent makes concurrent callers share one inner map per class. If two threads
          // compute the same key, the later put wins.
          ConcurrentMap<Class<? extends Annotation>, Collection<M>> existing =
              cache.putIfAbsent(type, vs);

          if (existing != null) {
            vs = existing;
          }

          vs.put(annotation, result);
        }
        return result;
      }
    }
    return Collections.emptyList();
  }

  private Collection<M> getCachedMembers(Class type, Class<? extends Annotation> annotation) {
    ConcurrentMap<Class<? extends Annotation>, Collection<M>> cachedVals =
        cache.get(type);
    if (cachedVals != null) {
      Collection<M> vals = cachedVals.get(annotation);
      if (vals != null) {
        return vals;
      }
    }
    return null;
  }

  protected abstract T[] getMembers(Class type);

  protected abstract M toMember(T val);
}
