/*
 * Looks up the item at an adapter position, or returns null when there is none.
 */
package ui.decoration

interface ItemProvider<T> {
    fun getItemOrNull(position: Int): T?
}
