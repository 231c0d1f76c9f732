/*
 * Comparator ordering items by a selected key; null keys sort first.
 */
package com.alsaria.zap.search

class PlaceKeyComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(selector(a), selector(b))
}
