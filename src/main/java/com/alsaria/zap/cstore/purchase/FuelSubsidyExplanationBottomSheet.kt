package com.alsaria.zap.cstore.purchase

import android.os.Bundle
import com.alsaria.zap.R
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment

/**
 * The sheet behind the info icon of the fuel summary on the store purchase result: it explains
 * the fuel subsidy status shown there. Created with no arguments, so it sets its own text.
 */
class FuelSubsidyExplanationBottomSheet : AlertBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            title = getString(R.string.fuel_subsidy_explanation_title)
            message = getString(R.string.zap_fuel_post_payment_prompt_info)
            headerType = HeaderType.CloseButton
        }
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val FRAGMENT_TAG = "FuelSubsidyExplanationBottomSheet"
    }
}
