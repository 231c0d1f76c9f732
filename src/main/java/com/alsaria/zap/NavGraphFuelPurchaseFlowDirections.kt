/*
 * Builds the navigation request for the global shop-in-car action. Its one flag,
 * showCataloguePage, is false when the factory is called with no argument.
 */
package com.alsaria.zap

import android.os.Bundle
import androidx.navigation.NavDirections

class NavGraphFuelPurchaseFlowDirections private constructor() {
  companion object {
    public fun actionGlobalShopInCarLessIntrusiveFlowFragment(showCataloguePage: Boolean = false):
        NavDirections = ActionGlobalShopInCarLessIntrusiveFlowFragment(showCataloguePage)
  }

  private data class ActionGlobalShopInCarLessIntrusiveFlowFragment(
    public val showCataloguePage: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_global_shopInCarLessIntrusiveFlowFragment

    /**
     * A fresh Bundle is made on each read, so editing the returned Bundle does not change the
     * request.
     */
    public override val arguments: Bundle 
      get() {
        val result = Bundle()
        result.putBoolean("showCataloguePage", this.showCataloguePage)
        return result
      }
  }
}
