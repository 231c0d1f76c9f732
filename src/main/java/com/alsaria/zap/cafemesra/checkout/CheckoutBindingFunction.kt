/*
 * Function object that binds an existing checkout view to FragmentCafeMesraCheckoutBinding, for
 * callers that expect a (View) -> binding lambda.
 */
package com.alsaria.zap.cafemesra.checkout

import android.view.View
import databinding.FragmentCafeMesraCheckoutBinding

internal object CheckoutBindingFunction : (View) -> FragmentCafeMesraCheckoutBinding {
    override fun invoke(view: View): FragmentCafeMesraCheckoutBinding = FragmentCafeMesraCheckoutBinding.bind(view)
}
