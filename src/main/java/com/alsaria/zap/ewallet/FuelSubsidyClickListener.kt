/*
 * Debounced click handler that calls hideKeyboard on the host activity. It then opens the fuel
 * subsidy breakdown bottom sheet for the given breakdown, with SOURCE_STATIC_QR as the source.
 */
package com.alsaria.zap.ewallet

import android.view.View
import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdownBottomSheetFragment
import app.ui.DebouncedClickListener
import extensions.hideKeyboard

class FuelSubsidyClickListener(
    delay: Long,
    private val fragment: PayWithQRAmountInputFragment,
    private val breakdown: FuelSubsidyBreakdown,
) : DebouncedClickListener(delay) {
    override fun onDebouncedClick(v: View) {
        fragment.requireActivity().hideKeyboard()

        FuelSubsidyBreakdownBottomSheetFragment.newInstance(
            breakdown,
            FuelSubsidyBreakdownBottomSheetFragment.Source.SOURCE_STATIC_QR,
        )
            .show(
                fragment.childFragmentManager,
                FuelSubsidyBreakdownBottomSheetFragment::class.java.canonicalName,
            )
    }
}
