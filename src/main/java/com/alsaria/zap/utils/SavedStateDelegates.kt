package com.alsaria.zap.utils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty

/**
 * A null key lets the delegate choose its own key.
 */
fun <T> savedStateValue(handle: SavedStateHandle, key: String? = null): ReadWriteProperty<ViewModel, T> =
    SavedStateProperty(handle, key)

/**
 * Reads return null when the handle has no value for the key.
 */
fun <T : Any> savedStateOptionalValue(handle: SavedStateHandle, key: String? = null): ReadWriteProperty<ViewModel, T?> =
    OptionalSavedStateProperty(handle, key)
