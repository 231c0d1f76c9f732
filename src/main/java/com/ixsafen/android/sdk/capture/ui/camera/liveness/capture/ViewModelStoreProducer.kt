/*
 * Reads the view model store from a lazily resolved owner whenever it is asked.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
internal class ViewModelStoreProducer(private val ownerDelegate : Lazy<ViewModelStoreOwner>) : () -> ViewModelStore{
    override fun invoke() : ViewModelStore {
        // The first call resolves the owner; later calls reuse that same owner.
        return ownerDelegate.value.viewModelStore
    }
}
