/*
 * Adapts a ViewModelStoreOwner supplier through Kotlin delegation, so invoke just calls provider.
 */
package com.alsaria.zap.loyalty.settings

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner by provider
