/*
 * A bottom sheet with one message showing the adjusted amount in ringgit. newInstance stores the
 * new fuel amount's ringgit value as an argument. onViewCreated then formats that value into the
 * message text.
 */
package com.alsaria.zap.shopincar.order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.formatCurrencyDecimal
import java.math.BigDecimal

/**
 * Tells that the fuel amount was adjusted (to what the wallet covers) before checkout.
 */
class ShopInCarAdjustedFuelInfoBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val headerType: HeaderType = HeaderType.DRAG_HANDLE

    override val contentLayoutId = R.layout.bottom_sheet_shop_in_car_adjusted_fuel_info

    /**
     * Set only by newInstance.
     */
    private var adjustedAmount: BigDecimal by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the content layout has no text_message view, the safe call leaves the message unset.
        // A value of 10 is formatted as RM10.00.
        contentView.findViewById<TextView>(R.id.text_message)?.text = getString(
            R.string.shop_in_car_fuel_amount_adjusted,
            adjustedAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
        )
    }

    companion object {
        /**
         * Keeps newFuelAmount.amount, the ringgit value, as the sheet's argument.
         */
        fun newInstance(
            walletBalance: BigDecimal,
            selectedFuelAmount: FuelAmount?,
            newFuelAmount: FuelAmount,
            newQuantity: BigDecimal,
            isFreeSample: Boolean,
        ) = ShopInCarAdjustedFuelInfoBottomSheetFragment().apply { adjustedAmount = newFuelAmount.amount }
    }
}
