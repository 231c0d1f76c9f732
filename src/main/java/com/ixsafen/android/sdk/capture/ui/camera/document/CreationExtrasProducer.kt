/*
 * Supplies the CreationExtras for a view model lookup by trying three sources in turn. The owner
 * is resolved lazily, only when the producer gives nothing.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

/** A [Function0] that returns the creation extras.
 */
internal class CreationExtrasProducer(
    private val extrasProducer: Function0<*>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // The producer's result is cast to a nullable CreationExtras, so a missing producer or a
        // null result falls through to the owner's default extras, then to Empty. A non-null value
        // of another type makes the cast throw.
        return extrasProducer?.invoke() as CreationExtras?
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
