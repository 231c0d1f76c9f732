/*
 * Wraps a store-owner lambda as a named function object that calls it again on each invocation.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] returned by [ownerProducer].
 */
internal class ViewModelStoreOwnerProducer(private val ownerProducer : () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() : ViewModelStoreOwner {
        // Nothing is cached, so each call gets whatever the lambda returns now.
        return ownerProducer.invoke()
    }
}
