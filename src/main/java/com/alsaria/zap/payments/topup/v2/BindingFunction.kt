/*
 * Binds an already inflated view to the top-up screen's generated binding, as a reusable function
 * object.
 */
package com.alsaria.zap.payments.topup.v2

import android.view.View
import databinding.FragmentTopupV2Binding

internal object BindingFunction : (View) -> FragmentTopupV2Binding {
    override fun invoke(view: View): FragmentTopupV2Binding = FragmentTopupV2Binding.bind(view)
}
