/*
 * Returns a lambda reading the ViewModelStore of the lazily resolved owner, resolving it on first
 * call.
 */
package com.alsaria.zap.payments.ev

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun ViewModelStoreProvider(
    lazy: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore = { lazy.value.viewModelStore }
