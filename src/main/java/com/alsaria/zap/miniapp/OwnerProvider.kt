/*
 * Function object that returns whatever ViewModelStoreOwner the wrapped producer yields on each
 * call.
 */
package com.alsaria.zap.miniapp

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val producer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
