package app.persistent

import app.collection.EndOfChain

/**
 * Immutable: withNext and withPrevious return a new node and leave this one unchanged.
 */
class PersistentLinkNode(
    /**
     * Previous value in insertion order graph, or [EndOfChain] if there is none.
     */
    val previous: Any?,
    /**
     * Next value in insertion order graph, or [EndOfChain] if there is none.
     */
    val next: Any?,
) {
    constructor() : this(EndOfChain, EndOfChain)

    constructor(previous: Any?) : this(previous, EndOfChain)

    /**
     * EndOfChain is compared by identity, so a stored null still counts as a real neighbour.
     */
    fun hasNext(): Boolean = next !== EndOfChain
    fun hasPrevious(): Boolean = previous !== EndOfChain

    fun withNext(newNext: Any?) = PersistentLinkNode(previous, newNext)

    fun withPrevious(newPrevious: Any?) = PersistentLinkNode(newPrevious, next)
}
