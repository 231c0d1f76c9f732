package com.alsaria.zap.fuel.receipt

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

/**
 * Return extras from custom extras producer if available; otherwise the owner's default extras if it has them; otherwise return
 * CreationExtras.Empty.
 */
class ViewModelExtrasInitializer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A non-null result from the custom producer returns early, so the lazy owner is only
        // resolved when no custom extras exist.
        extrasProducer?.invoke()?.let { return it }
        val owner = lazyOwner.value
        // Owners without default extras get Empty rather than null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
