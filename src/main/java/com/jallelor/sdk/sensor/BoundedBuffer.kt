package com.jallelor.sdk.sensor

/**
 * Holds at most capacity listeners, in insertion order.
 */
class BoundedBuffer(
    private val tag: String,
    private val capacity: Int
) {
    private val items = mutableListOf<Handle.SensorListener>()

    fun clear() = items.clear()

    /**
     * Returns the live backing list, so callers see later adds and clears.
     */
    fun getItems(): List<Handle.SensorListener> = items

    fun add(listener: Handle.SensorListener) {
        items += listener
        // Drop the oldest item once the capacity is exceeded
        if (items.size > capacity) {
            items.removeAt(0)
        }
    }
}
