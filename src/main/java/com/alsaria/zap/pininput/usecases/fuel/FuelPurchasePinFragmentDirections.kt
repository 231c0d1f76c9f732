/*
 * Factory for the PIN screen's navigation actions. One wraps the order id in
 * ActionToFuelPurchaseFragment; the other forwards to the purchase graph's global action.
 */
package com.alsaria.zap.pininput.usecases.fuel

import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphFuelPurchaseFlowDirections

class FuelPurchasePinFragmentDirections private constructor() {
    companion object {
        fun actionFuelPurchasePinFragmentToFuelPurchaseFragment(orderId: String? = null): NavDirections = ActionToFuelPurchaseFragment(orderId)

        fun actionGlobalShopInCarLessIntrusiveFlowFragment(showCataloguePage: Boolean = false): NavDirections = NavGraphFuelPurchaseFlowDirections.actionGlobalShopInCarLessIntrusiveFlowFragment(showCataloguePage)
    }
}
