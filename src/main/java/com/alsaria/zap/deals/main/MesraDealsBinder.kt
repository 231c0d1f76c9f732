/*
 * Exposes the generated binding's bind call as a function from an inflated view to its binding.
 */
package com.alsaria.zap.deals.main

import android.view.View
import databinding.FragmentMesraDealsV3Binding

// Binding
object MesraDealsBinder : (View) -> FragmentMesraDealsV3Binding {
    override fun invoke(view: View): FragmentMesraDealsV3Binding = FragmentMesraDealsV3Binding.bind(view)
}
