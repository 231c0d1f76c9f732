/*
 * Turns a SavedStateHandle into ViewModel property delegates backed by SavedStateProperty, typed
 * either as non-null or nullable, with an optional key.
 */
package com.alsaria.zap.utils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty

fun <T> SavedStateHandle.savedStateValue(key: String? = null): ReadWriteProperty<ViewModel, T> =
    SavedStateProperty(this, key)

fun <T : Any> SavedStateHandle.savedStateOptionalValue(key: String? = null): ReadWriteProperty<ViewModel, T?> =
    SavedStateProperty<T?>(this, key)
