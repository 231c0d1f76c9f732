/*
 * Singleton function that binds an already inflated view to FragmentTopupSelectAmountBinding.
 */
package com.alsaria.zap.payments.topup

import android.view.View
import com.alsaria.zap.databinding.FragmentTopupSelectAmountBinding

object ViewBindingFunction : (View) -> FragmentTopupSelectAmountBinding {
    override fun invoke(view: View) = FragmentTopupSelectAmountBinding.bind(view)
}
