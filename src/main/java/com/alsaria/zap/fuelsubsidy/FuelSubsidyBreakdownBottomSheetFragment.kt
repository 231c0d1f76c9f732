/*
 * Shows a drag-handle bottom sheet that breaks a fuel subsidy down into formatted prices,
 * quantities and an optional info notification, then logs a view event. newInstance stores the
 * breakdown, source and optional station id through argument delegates. onViewCreated reads them
 * back by calling populateViews, then tracks the event, so all three must be set before the view
 * is created.
 */
package com.alsaria.zap.fuelsubsidy

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.scaleToPlainString
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.FuelSubsidyEvent
import com.alsaria.zap.databinding.BottomSheetFuelSubsidyBreakdownBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding

class FuelSubsidyBreakdownBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val headerType: HeaderType
        get() = HeaderType.DRAG_HANDLE

    override val contentLayoutId: Int
        get() = R.layout.bottom_sheet_fuel_subsidy_breakdown

    private val binding by viewBinding(BottomSheetFuelSubsidyBreakdownBinding::bind) { contentView }

    private var fuelSubsidyBreakdown by argument<FuelSubsidyBreakdown>()

    private var source by argument<Source>()

    /**
     * Nullable, so the sheet can be opened without a station; newInstance defaults it to null.
     */
    private var stationId by nullableArgument<String?>()

    private fun populateViews() = with(binding) {
        bodyText.text = getString(R.string.marketplace_price, fuelSubsidyBreakdown.marketPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace))
        dateText.text = getString(R.string.marketplace_price, fuelSubsidyBreakdown.subsidizedPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace))

        // The notification is only made visible inside this branch; when hasBanner is false its
        // visibility is left as the layout sets it.
        if (fuelSubsidyBreakdown.hasBanner) {
            notificationView.isVisible = true
            notificationView.setNotificationType(NotificationStyle.Info)
            notificationView.setText(
                if (fuelSubsidyBreakdown.hasPartialCalculation) {
                    requireContext().getString(R.string.subsidy_calculation_limit_exceeded, fuelSubsidyBreakdown.quantityPurchaseInMarketPrice.scaleToPlainString(3))
                } else {
                    requireContext().getString(R.string.subsidy_discount_applied)
                },
            )
        }

        subheaderText.text = requireContext().getString(
            R.string.fuel_subsidy_breakdown_discount_applied_value,
            fuelSubsidyBreakdown.remainingSubsidy.scaleToPlainString(3),
        )

        discountText.text = requireContext().getString(
            R.string.fuel_subsidy_breakdown_discount_applied_value,
            fuelSubsidyBreakdown.subsidizedQuantity.negate().scaleToPlainString(3),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        populateViews()

        // Logged after the views are filled; the source goes out as its string value, for example
        // SOURCE_STATIC_QR sends "static_qr".
        analyticManager.trackEventModel(
            FuelSubsidyEvent.CalculationBreakdownView(source = source.value, stationId = stationId),
        )
    }

    companion object {
        fun newInstance(
            fuelSubsidyBreakdown: FuelSubsidyBreakdown,
            source: Source,
            stationId: String? = null,
        ): FuelSubsidyBreakdownBottomSheetFragment {
            // The arguments are assigned on a fresh instance before it is returned.
            return FuelSubsidyBreakdownBottomSheetFragment().apply {
                this.fuelSubsidyBreakdown = fuelSubsidyBreakdown
                this.source = source
                this.stationId = stationId
            }
        }
    }

    /**
     * Each value is the string passed to analytics for that entry point.
     */
    enum class Source(val value: String) {
        SOURCE_VEHICLE("vehicle"),
        SOURCE_STATIC_QR("static_qr"),
    }
}
