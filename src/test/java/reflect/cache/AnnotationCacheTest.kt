/*
 * Simulates a race in FieldAnnotationCache. By reflection, its backing map is replaced with a
 * ConcurrentHashMap whose first get misses and whose later gets see an entry that is already
 * present, as if another thread stored it between two lookups. getAnnotatedMembers must then
 * return that stored entry.
 */
package reflect.cache

import java.lang.reflect.Field
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Test

class AnnotationCacheTest {

    class Marked {
        @Deprecated("marked") @JvmField var kept: String? = null
    }

    @Test
    fun anEntryCachedByAnotherThreadBetweenTheTwoLookupsIsReturned() {
        val cache = FieldAnnotationCache()
        val kept = Marked::class.java.getField("kept")
        // The other thread's entry lands just after this thread's first lookup missed.
        val racing = object : ConcurrentHashMap<Class<*>, ConcurrentHashMap<Class<out Annotation>, Collection<Field>>>() {
            var lookups = 0
            // Only the very first lookup is forced to miss; every later one reads the map
            // normally.
            override fun get(key: Class<*>) = if (lookups++ == 0) null else super.get(key)
        }
        // This preloaded entry stands for what the other thread stored, keyed by class and then by
        // annotation type.
        racing[Marked::class.java] = ConcurrentHashMap(mapOf(java.lang.Deprecated::class.java to listOf(kept)))
        // The field is declared on AnnotationCache, so it is looked up there and made accessible
        // before being replaced.
        AnnotationCache::class.java.getDeclaredField("cache").apply { isAccessible = true }.set(cache, racing)

        // The result must be exactly the preloaded field list.
        assertEquals(listOf(kept), cache.getAnnotatedMembers(Marked::class.java, java.lang.Deprecated::class.java).toList())
    }
}
