/*
 * Iterates a persistent ordered map's keys through a MapIterator: each next() returns the current
 * key, then advances the wrapped iterator.
 */
package app.persistentmap

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap

class KeyIterator<K, V>(map: PersistentOrderedMap<K, V>) : Iterator<K> {
  private val iterator = MapIterator(map.q(), map.r())

  override fun hasNext(): Boolean = iterator.hasNext()

  @Suppress("UNCHECKED_CAST")
  override fun next(): K {
    return (iterator.key() as K).also { iterator.next() }
  }
}
