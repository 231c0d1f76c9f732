/*
 * Exposes the two argument-free actions leaving the catalogue screen. Each wraps only its action
 * id in ActionOnlyNavDirections, so the destination receives an empty argument Bundle.
 */
package com.alsaria.zap.shopincar.catalogue

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

class ShopInCarStoreCatalogueFragmentDirections private constructor() {
  public companion object {
    public
        fun actionShopInCarStoreCatalogueFragmentToShopInCarCheckoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shopInCarStoreCatalogueFragment_to_shopInCarCheckoutFragment)

    public
        fun actionShopInCarStoreCatalogueFragmentToShopInCarCombosFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shopInCarStoreCatalogueFragment_to_shopInCarCombosFragment)
  }
}
