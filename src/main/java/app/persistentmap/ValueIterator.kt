/*
 * Iterates a persistent ordered map's values, returning the value of each node the wrapped
 * MapIterator yields.
 */
package app.persistentmap

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap

class ValueIterator<K, V>(map: PersistentOrderedMap<K, V>) : Iterator<V> {
  private val iterator = MapIterator(map.q(), map.r())

  override fun hasNext(): Boolean = iterator.hasNext()

  override fun next(): V = iterator.next().value
}
