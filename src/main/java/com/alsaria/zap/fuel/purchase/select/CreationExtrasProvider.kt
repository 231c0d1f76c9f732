/*
 * Supplies CreationExtras for building a view model, preferring the result of the optional
 * function and otherwise asking the lazily resolved owner for its defaults.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val function: Function0<CreationExtras>?,
    private val lazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val creationExtrasInvoke = function?.invoke()
        if (creationExtrasInvoke != null) {
            return creationExtrasInvoke
        }
        // Reached when the function is absent or returns null; owners without a default factory
        // yield Empty.
        val owner = lazy.value
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        return if (factoryOwner != null) {
            factoryOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
