package app.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * An iterator over a persistent set that walks its elements in insertion order
 * by following the links stored in [map].
 */
open class PersistentSetIterator<E>(
    /**
     * The element that will be returned next; after it is returned, this moves on
     * to the next element linked from it in [map].
     */
    private var nextElement: Any?,
    private val map: Map<E, PersistentLinkNode>
) : Iterator<E> {

    /**
     * Counts returned elements; iteration stops after map.size steps, not on reaching EndOfChain.
     */
    private var index = 0

    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        ensureHasNext()

        val elementToReturn = nextElement
        index++

        val nextElementHash = map[elementToReturn]
            ?: throw ConcurrentModificationException(
                "Hash code of an element ($elementToReturn) has changed after it was added to the " +
                    "persistent set."
            )

        // After the last element this becomes EndOfChain, which hasNext never checks because it
        // relies on index.
        nextElement = nextElementHash.next
        @Suppress("UNCHECKED_CAST")
        return elementToReturn as E
    }

    private fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }
}
