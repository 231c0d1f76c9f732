/*
 * Supplies the screen's initial info, read from fragment arguments held in the saved state handle.
 */
package com.alsaria.zap.search

import androidx.lifecycle.SavedStateHandle

class PlaceScreenInitialInfoProvider(private val savedStateHandle: SavedStateHandle) : () -> PlaceScreenInitialInfo {
    override fun invoke(): PlaceScreenInitialInfo = PlacesFragmentArgs.fromSavedStateHandle(savedStateHandle).initialInfo
}
