/*
 * Returns a lambda that casts the function's result to ViewModelStoreOwner on each call, throwing
 * ClassCastException if it isn't one.
 */
package com.alsaria.zap.payments.ev

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("FunctionName")
internal inline fun ViewModelStoreOwnerProvider(
    crossinline function: () -> Any?
): () -> ViewModelStoreOwner = { function() as ViewModelStoreOwner }
