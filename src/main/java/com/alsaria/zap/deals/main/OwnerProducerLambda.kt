/*
 * Casts the producer's result to ViewModelStoreOwner; a null or non-owner result makes the cast
 * throw.
 */
package com.alsaria.zap.deals.main

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerLambda(private val producer: () -> Any?) : (() -> ViewModelStoreOwner) {
    override fun invoke() = producer() as ViewModelStoreOwner
}
