package com.alsaria.zap.utils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate implementation backed by a SavedStateHandle.
 *
 * @param customKey The custom key to use in the SavedStateHandle, or null to use the property name.
 */
class SavedStateProperty<T>(
    private val handle: SavedStateHandle,
    private val customKey: String?,
) : ReadWriteProperty<ViewModel, T> {
    /**
     * A null customKey falls back to the property name, so two delegated properties with the same
     * name in one handle share a value.
     */
    override fun getValue(
        thisRef: ViewModel,
        property: KProperty<*>,
    ): T {
        val key = customKey ?: property.name
        @Suppress("UNCHECKED_CAST")
        return handle.get<T>(key) as T
    }

    override fun setValue(
        thisRef: ViewModel,
        property: KProperty<*>,
        value: T,
    ) {
        val key = customKey ?: property.name
        // Writing null stores a null under the key rather than removing the entry.
        handle[key] = value
    }
}
