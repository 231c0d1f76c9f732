/*
 * Presents a persistent ordered map's entries as a read-only set whose size comes from the map and
 * whose iteration uses EntryIterator.
 */
package app.persistentmap

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap
import app.collections.SizedSet

class EntrySet<K, V>(
  private val map: PersistentOrderedMap<K, V>,
) : AbstractSet<Map.Entry<K, V>>(), SizedSet<Map.Entry<K, V>> {
  override val size: Int get() = map.size

  override fun contains(element: Map.Entry<K, V>): Boolean = containsEntry(element)

  fun containsEntry(element: Map.Entry<K, V>): Boolean {
    // The cast lets callers from Java pass null without a crash; null is never contained.
    if ((element as Any?) == null) return false
    val mapValue = map[element.key]
    return if (mapValue != null) {
      mapValue == element.value
    } else {
      // A null lookup can mean a stored null or an absent key, so a null entry value matches only
      // when the key is present.
      element.value == null && element.key in map
    }
  }

  override fun iterator(): Iterator<Map.Entry<K, V>> = EntryIterator(map)
}
