/*
 * Adapts a function that returns a ViewModelStoreOwner by delegating invoke to it.
 */
package com.alsaria.zap.payments.autotopup

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner by provider
