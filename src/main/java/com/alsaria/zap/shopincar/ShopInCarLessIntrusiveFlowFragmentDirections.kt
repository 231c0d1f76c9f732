/*
 * Gives the less intrusive shop-in-car screen a navigation entry by forwarding to the fuel
 * purchase graph's global action, with the catalogue page hidden unless requested.
 */
package com.alsaria.zap.shopincar

import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphFuelPurchaseFlowDirections

class ShopInCarLessIntrusiveFlowFragmentDirections private constructor() {
    companion object {
        public fun actionGlobalShopInCarLessIntrusiveFlowFragment(
            showCataloguePage: Boolean = false,
        ): NavDirections =
            NavGraphFuelPurchaseFlowDirections.actionGlobalShopInCarLessIntrusiveFlowFragment(showCataloguePage)
    }
}
