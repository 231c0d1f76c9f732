/*
 * Wraps a LinkedHashMap in access order, so get and put move a key to the end and entries iterate
 * least recently used first.
 */
package app.collections

class LruCache<K : Any, V : Any>(
    initialCapacity: Int = 16,
    loadFactor: Float = 0.75f
) {

    private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    fun get(key: K) = map[key]
    fun put(key: K, value: V) = map.put(key, value)
    fun remove(key: K) = map.remove(key)

    fun getEntries() = map.entries
    fun isEmpty() = map.isEmpty()
}
