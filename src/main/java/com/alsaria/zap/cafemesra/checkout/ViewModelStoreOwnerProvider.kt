/*
 * Turns an untyped provider into a ViewModelStoreOwner supplier; a null or non-owner result makes
 * the cast throw.
 */
package com.alsaria.zap.cafemesra.checkout

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val provider: () -> Any?) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
