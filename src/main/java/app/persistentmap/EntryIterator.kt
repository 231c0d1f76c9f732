/*
 * Iterates a persistent ordered map's entries through a MapIterator, pairing the current key with
 * the value of the node that next() returns in an ImmutableMapEntry.
 */
package app.persistentmap

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap
import app.collections.ImmutableMapEntry

class EntryIterator<K, V>(map: PersistentOrderedMap<K, V>) : Iterator<Map.Entry<K, V>> {
  private val iterator = MapIterator(map.q(), map.r())

  override fun hasNext(): Boolean = iterator.hasNext()

  @Suppress("UNCHECKED_CAST")
  override fun next(): Map.Entry<K, V> {
    // The key is read before next() is called, the same order KeyIterator uses.
    val key = iterator.key() as K
    val value = iterator.next().value
    return ImmutableMapEntry(key, value)
  }
}
