/*
 * Shows a bottom sheet that explains how loyalty points turn into a money amount, using a
 * RedemptionCapResponse taken from the fragment's arguments. Once the view exists, it fills one
 * text from the points ratio and sets the single action button to close the sheet.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.utils.formatCurrencyFloat
import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetPointsRedemptionInfoBinding
import my.setel.client.model.loyalty.RedemptionCapResponse

class PointsRedemptionInfoBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * The binding is resolved through the content view, so it is only valid once the content
     * view exists, from onViewCreated on.
     */
    private val binding by viewBinding(BottomSheetPointsRedemptionInfoBinding::bind) { contentView }

    override val contentLayoutId: Int = R.layout.bottom_sheet_points_redemption_info

    /**
     * Supplies both values in the text: the points amount and the redemption amount it stands for.
     */
    private var redemptionCap: RedemptionCapResponse by argument()

    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string's two placeholders get the raw points amount first, then the redemption
        // amount formatted as currency with no space after the prefix and with
        // IntegerOrTwoDecimals precision.
        binding.notificationView.text = getString(
            R.string.points_redemption_sfl_info,
            redemptionCap.pointsRatio.pointsAmount,
            redemptionCap.pointsRatio.redemptionAmount.formatCurrencyFloat(
                PrefixFormat.WithoutSpace,
                CurrencyPrecision.IntegerOrTwoDecimals
            )
        )
        // The button only dismisses the sheet and reports no result back to the caller.
        binding.actionButton.setOnDebouncedClickListener { dismiss() }
    }
}
