/*
 * Builds the NavDirections for the three navigation actions that leave the store-select screen.
 * Only the catalogue action carries an argument, which it packs into a Bundle under the key
 * "catalogueId". The checkout and tutorial actions use ActionOnlyNavDirections and pass an empty
 * argument set.
 */
package com.alsaria.zap.shopincar.catalogue

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

class ShopInCarStoreSelectFragmentDirections private constructor() {
  public companion object {
    public fun actionShopInCarStoreSelectFragmentToShopInCarStoreCatalogueFragment(catalogueId: String = "\"\""): NavDirections =
        ShopInCarStoreSelectFragmentDirections.ActionShopInCarStoreSelectFragmentToShopInCarStoreCatalogueFragment(catalogueId)

    public fun actionShopInCarStoreSelectFragmentToShopInCarCheckoutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shopInCarStoreSelectFragment_to_shopInCarCheckoutFragment)

    public fun actionShopInCarStoreSelectFragmentToShopInCarTutorialBottomSheetFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shopInCarStoreSelectFragment_to_shopInCarTutorialBottomSheetFragment2)
  }

  /**
   * Because this is a data class, two instances are equal when their catalogueId values match.
   */
  private data class ActionShopInCarStoreSelectFragmentToShopInCarStoreCatalogueFragment(
    public val catalogueId: String = "\"\""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_shopInCarStoreSelectFragment_to_shopInCarStoreCatalogueFragment

    /**
     * A new Bundle is built on each read, so callers never share one instance.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("catalogueId", this.catalogueId)
        return result
      }
  }
}
