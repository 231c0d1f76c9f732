/*
 * Keeps image processors in a first-in, first-out list that several threads can share, and every
 * operation holds one private lock. The head entry is the current processor.
 */
package com.ixrerex.core.processor.queue

import com.ixrerex.core.processor.ImageProcessorInterface

internal class ProcessorQueue : ProcessorQueueInterface {

    private val lock = Object()
    private val queue = mutableListOf<ImageProcessorInterface>()

    override fun add(image: ImageProcessorInterface) {
        synchronized(lock) {
            queue.add(image)
        }
    }

    override fun clear() {
        synchronized(lock) {
            queue.clear()
        }
    }

    /**
     * Returns a copy, so callers can iterate over it without holding the lock.
     */
    override fun getEntries() = synchronized(lock) {
        queue.toList()
    }

    override fun isEmpty() = synchronized(lock) {
        queue.isEmpty()
    }

    /**
     * Drops the head and returns the new head. On an empty queue, or one with a single entry, the
     * result is null.
     */
    override fun moveToNext() = synchronized(lock) {
        if (queue.isNotEmpty()) {
            queue.removeAt(0)
        }
        queue.firstOrNull()
    }

    override fun peekFirst() = synchronized(lock) {
        queue.firstOrNull()
    }

    override fun removeFirst() {
        synchronized(lock) {
            if (queue.isNotEmpty()) {
                queue.removeAt(0)
            }
        }
    }
}
