/*
 * Declares the queue operations on image processors that ProcessorQueue implements, so callers can
 * depend on this contract instead of the class.
 */
package com.ixrerex.core.processor.queue

import com.ixrerex.core.processor.ImageProcessorInterface

internal interface ProcessorQueueInterface {
    fun add(image: ImageProcessorInterface)
    fun clear()
    fun getEntries(): List<ImageProcessorInterface>
    fun isEmpty(): Boolean
    fun moveToNext(): ImageProcessorInterface?
    fun peekFirst(): ImageProcessorInterface?
    fun removeFirst()
}
