/*
 * Builds a lambda that yields CreationExtras for view model creation: the supplied provider's
 * result if non-null, otherwise the owner's default extras, or CreationExtras.Empty when it has
 * none.
 */
package com.alsaria.zap.payments.ev

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal fun CreationExtrasProvider(
    defaultViewModelCreationExtras: (() -> Any?)?,
    lazy: Lazy<ViewModelStoreOwner>
): () -> CreationExtras = {
    (defaultViewModelCreationExtras?.invoke() as CreationExtras?)
        ?: lazy.value.let {
            // The lazy owner is resolved only when the provider is absent or returns null.
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
}
