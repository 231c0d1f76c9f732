/*
 * Maps an already inflated view to its BottomSheetCustomDateSelectBinding so the fragment can hand
 * it to viewBinding.
 */
package com.alsaria.zap.payments.history.customdate

import android.view.View
import com.alsaria.zap.databinding.BottomSheetCustomDateSelectBinding

internal object BindingFunction : (View) -> BottomSheetCustomDateSelectBinding {
    override fun invoke(p1: View) = BottomSheetCustomDateSelectBinding.bind(p1)
}
