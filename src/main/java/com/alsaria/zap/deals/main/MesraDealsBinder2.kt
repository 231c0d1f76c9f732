/*
 * A singleton function object that binds an already inflated view to FragmentMesraDealsBinding, so
 * the binding step can be passed around as a value.
 */
package com.alsaria.zap.deals.main

import android.view.View
import databinding.FragmentMesraDealsBinding

internal object MesraDealsBinder2 : (View) -> FragmentMesraDealsBinding {
    override fun invoke(view: View): FragmentMesraDealsBinding = FragmentMesraDealsBinding.bind(view)
}
