/*
 * Navigation directions from the shop-in-car checkout screen, with one factory for each action, to
 * the waiting-area selection and to the place-order screen; each carries only its action id and no
 * arguments.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

class ShopInCarCheckoutFragmentDirections private constructor() {
    companion object {
        fun actionShopInCarCheckoutFragmentToSelectWaitingAreaFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_shopInCarCheckoutFragment_to_selectWaitingAreaFragment)

        fun actionShopInCarCheckoutFragmentToShopInCarPlaceOrderFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_shopInCarCheckoutFragment_to_shopInCarPlaceOrderFragment)
    }
}
