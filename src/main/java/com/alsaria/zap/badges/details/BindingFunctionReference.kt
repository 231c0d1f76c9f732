/*
 * Adapts the generated binding's bind call into a function object that turns the inflated root
 * view into a FragmentBadgeDetailsBinding.
 */
package com.alsaria.zap.badges.details

import android.view.View
import databinding.FragmentBadgeDetailsBinding

internal object BindingFunctionReference : (View) -> FragmentBadgeDetailsBinding {
    override fun invoke(view: View): FragmentBadgeDetailsBinding {
        return FragmentBadgeDetailsBinding.bind(view)
    }
}
