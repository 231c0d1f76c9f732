package com.alsaria.zap.cstore.purchase

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alsaria.zap.R

class StorePurchaseSuccessFragmentDirections private constructor() {
  /**
   * Both arguments are optional, so the destination must read a missing orderId as null and a
   * missing flag as false.
   */
  private data class ActionStorePurchaseSuccessFragmentToNavGraphFuelPurchaseFlow(
    val orderId: String? = null,
    val isFromStoreOrder: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_storePurchaseSuccessFragment_to_navGraph_fuelPurchaseFlow

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle keys must match the argument names the destination reads, or the values
        // arrive as defaults.
        result.putString("orderId", this.orderId)
        result.putBoolean("isFromStoreOrder", this.isFromStoreOrder)
        return result
      }
  }

  companion object {
    fun actionStorePurchaseSuccessFragmentToNavGraphFuelPurchaseFlow(orderId: String? = null,
        isFromStoreOrder: Boolean = false): NavDirections =
        ActionStorePurchaseSuccessFragmentToNavGraphFuelPurchaseFlow(orderId, isFromStoreOrder)
  }
}
