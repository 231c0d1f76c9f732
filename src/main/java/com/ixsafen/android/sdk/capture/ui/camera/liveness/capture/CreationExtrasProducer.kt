package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] from [extrasProducer] if it gives any, otherwise the owner's
 * default extras, falling back to [CreationExtras.Empty].
 */
internal class CreationExtrasProducer(
    private val extrasProducer : (() -> CreationExtras)?,
    private val ownerDelegate : Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke() : CreationExtras {
        // An explicit producer wins even when the owner has its own defaults.
        var extras : CreationExtras? = extrasProducer?.invoke()
        if (extras == null) {
            val owner = ownerDelegate.value
            // Owners without a default factory interface fall back to empty extras, so the result
            // is never null.
            extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
        return extras
    }
}
