/*
 * Wraps the generated view-binding bind call as a function from a root view to the checkout
 * fragment's binding.
 */
package com.alsaria.zap.shopincar.checkout

import android.view.View
import com.alsaria.zap.databinding.FragmentShopInCarCheckoutBinding

internal class BindingFunction : Function1<View, FragmentShopInCarCheckoutBinding> {
    override fun invoke(p1: View): FragmentShopInCarCheckoutBinding {
        return FragmentShopInCarCheckoutBinding.bind(p1)
    }

    companion object {
        /**
         * One shared, stateless instance serves every caller.
         */
        val BINDING_FUNCTION = BindingFunction()
    }
}
