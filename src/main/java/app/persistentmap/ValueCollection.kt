/*
 * Read-only value view over a persistent ordered map, where size and contains come from the map
 * and iteration uses ValueIterator; repeated values each appear.
 */
package app.persistentmap

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap
import app.collections.SizedCollection

class ValueCollection<K, V>(
  private val map: PersistentOrderedMap<K, V>,
) : AbstractCollection<V>(), SizedCollection<V> {
  override val size: Int get() = map.size

  override fun contains(element: V): Boolean = map.containsValue(element)

  override fun iterator(): Iterator<V> = ValueIterator(map)
}
