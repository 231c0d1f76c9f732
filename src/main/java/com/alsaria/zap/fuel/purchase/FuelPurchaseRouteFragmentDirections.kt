/*
 * Creates the two NavDirections that leave the routing screen, one to the purchase flow and one to
 * pump selection. Each carries its action id and builds a fresh argument Bundle on every read of
 * arguments.
 */
package com.alsaria.zap.fuel.purchase

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alsaria.zap.R

public class FuelPurchaseRouteFragmentDirections private constructor() {
  private data class ActionFuelPurchaseRouteFragmentToFuelPurchaseFlowFragment(
    public val stationId: String? = null,
    public val orderId: String? = null,
    public val isErrorAfterDismiss: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fuelPurchaseRouteFragment_to_fuelPurchaseFlowFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Keys are written even when the strings are null, so the receiver sees the key present
        // and reads null rather than a default.
        result.putString("stationId", this.stationId)
        result.putString("orderId", this.orderId)
        result.putBoolean("isErrorAfterDismiss", this.isErrorAfterDismiss)
        return result
      }
  }

  /**
   * Unlike the flow action, stationId is non-null here, so pump selection can only be requested
   * with a known station.
   */
  private data class ActionFuelPurchaseRouteFragmentToPumpSelectFragment(
    public val stationId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fuelPurchaseRouteFragment_to_pumpSelectFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("stationId", this.stationId)
        return result
      }
  }

  public companion object {
    public fun actionFuelPurchaseRouteFragmentToFuelPurchaseFlowFragment(stationId: String? = null,
        orderId: String? = null, isErrorAfterDismiss: Boolean = false): NavDirections =
        ActionFuelPurchaseRouteFragmentToFuelPurchaseFlowFragment(stationId, orderId,
        isErrorAfterDismiss)

    public fun actionFuelPurchaseRouteFragmentToPumpSelectFragment(stationId: String): NavDirections
        = ActionFuelPurchaseRouteFragmentToPumpSelectFragment(stationId)
  }
}
