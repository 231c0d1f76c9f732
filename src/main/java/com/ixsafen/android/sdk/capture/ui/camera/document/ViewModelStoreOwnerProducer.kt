/*
 * Adapts an untyped producer into one whose result is typed as ViewModelStoreOwner.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

/** A [Function0] that returns the store owner.
 */
internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        // The cast is checked here, so a null or non-owner result throws at this call.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
