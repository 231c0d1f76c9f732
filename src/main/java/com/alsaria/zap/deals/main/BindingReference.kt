/*
 * Wraps FragmentMesraDealsBinding.bind as a single shared function object that maps a View to its
 * binding.
 */
package com.alsaria.zap.deals.main

import android.view.View
import databinding.FragmentMesraDealsBinding

private object BindingReference : Function1<View, FragmentMesraDealsBinding>{
    override fun invoke(p1: View) = FragmentMesraDealsBinding.bind(p1)
}
