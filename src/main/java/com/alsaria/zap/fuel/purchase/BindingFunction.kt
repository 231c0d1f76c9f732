/*
 * Adapts FragmentFuelPurchaseBinding.bind into a function from a root View to its view binding,
 * with one shared instance held in the companion.
 */
package com.alsaria.zap.fuel.purchase

import android.view.View
import app.ui.binding.FragmentFuelPurchaseBinding
import kotlin.jvm.functions.Function1

internal class BindingFunction : Function1<View, FragmentFuelPurchaseBinding> {
    override fun invoke(p0: View): FragmentFuelPurchaseBinding = FragmentFuelPurchaseBinding.bind(p0)
    companion object {
        val BIND_FUNCTION = BindingFunction()
    }
}
