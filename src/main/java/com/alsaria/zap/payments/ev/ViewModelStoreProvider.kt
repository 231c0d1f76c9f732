package com.alsaria.zap.payments.ev

import androidx.fragment.app.J_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Nothing is resolved until the returned function is invoked.
 */
internal fun ViewModelStoreProvider(
    lazy: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore = { J_2.a(lazy).viewModelStore }
