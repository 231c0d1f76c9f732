/*
 * Read-only key view over a persistent ordered map, where size and membership come from the map
 * and iteration uses KeyIterator.
 */
package app.persistentmap

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap
import app.collections.SizedSet

class KeySet<K, V>(
  private val map: PersistentOrderedMap<K, V>,
) : AbstractSet<K>(), SizedSet<K> {
  override val size: Int get() = map.size

  override fun contains(element: K): Boolean = map.containsKey(element)

  override fun iterator(): Iterator<K> = KeyIterator(map)
}
