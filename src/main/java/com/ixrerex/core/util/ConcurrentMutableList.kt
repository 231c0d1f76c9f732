/*
 * Wraps a private list and runs each MutableList operation inside a synchronized block on that
 * list, so single calls from different threads do not interleave. Every override passes its
 * arguments to the inner list and returns that list's result, so return values and index
 * exceptions match the wrapped list. A sequence of two calls, such as contains followed by add,
 * takes the lock twice and is not atomic as a whole.
 */
package com.ixrerex.core.util

import java.io.Serializable

/**
 * An implementation of MutableList that is thread-safe through the synchronized lock method.
 */
class ConcurrentMutableList<T> : MutableList<T>, Serializable {

    /**
     * Serves both as the storage and as the monitor for every synchronized block; it is never
     * handed out as the lock.
     */
    private val items = mutableListOf<T>()

    /**
     * Reading under the lock means a caller sees the size left by another thread's completed add
     * or remove.
     */
    override val size: Int get() = synchronized(items) { items.size }

    override fun isEmpty(): Boolean = synchronized(items) { items.isEmpty() }

    override fun clear() {
        synchronized(items) {
            items.clear()
        }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return synchronized(items) {
            items.addAll(elements)
        }
    }

    override fun add(element: T): Boolean {
        return synchronized(items) {
            items.add(element)
        }
    }

    override fun contains(element: T): Boolean {
        return synchronized(items) {
            items.contains(element)
        }
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return synchronized(items) {
            items.containsAll(elements)
        }
    }

    /**
     * An out-of-range index throws from the inner list, and the lock is released as the exception
     * leaves the block.
     */
    override fun get(index: Int): T {
        return synchronized(items) {
            items[index]
        }
    }

    override fun indexOf(element: T): Int {
        return synchronized(items) {
            items.indexOf(element)
        }
    }

    override fun iterator(): MutableIterator<T> {
        return synchronized(items) {
            items.iterator()
        }
    }

    override fun lastIndexOf(element: T): Int {
        return synchronized(items) {
            items.lastIndexOf(element)
        }
    }

    override fun listIterator(): MutableListIterator<T> {
        return synchronized(items) {
            items.listIterator()
        }
    }

    /**
     * Removes every element equal to any member of elements, duplicates included, and returns true
     * if at least one was removed.
     */
    override fun removeAll(elements: Collection<T>): Boolean {
        return synchronized(items) {
            items.removeAll(elements)
        }
    }

    override fun removeAt(index: Int): T {
        return synchronized(items) {
            items.removeAt(index)
        }
    }

    /**
     * Keeps only elements found in elements; an empty argument clears the list and returns true if
     * it held any items.
     */
    override fun retainAll(elements: Collection<T>): Boolean {
        return synchronized(items) {
            items.retainAll(elements)
        }
    }

    /**
     * Returns the element that was at index before it was replaced.
     */
    override fun set(index: Int, element: T): T {
        return synchronized(items) {
            items.set(index, element)
        }
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        return synchronized(items) {
            items.subList(fromIndex, toIndex)
        }
    }

    /**
     * An index equal to size appends; any larger index throws.
     */
    override fun add(index: Int, element: T) {
        synchronized(items) {
            items.add(index, element)
        }
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        return synchronized(items) {
            items.addAll(index, elements)
        }
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return synchronized(items) {
            items.listIterator(index)
        }
    }

    /**
     * Deletes only the first equal element and returns false if none matched.
     */
    override fun remove(element: T): Boolean {
        return synchronized(items) {
            items.remove(element)
        }
    }
}
