/*
 * Function object that calls the given producer afresh on each invoke, caching nothing itself.
 */
package com.alsaria.zap.badges.details

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
