/*
 * Builds the NavDirections that leave the fuel purchase screen. Each private data class pairs a
 * navigation action id with an argument Bundle, and the companion's factory functions are the only
 * way callers can create them. The complete-screen action chooses at runtime how to store its
 * receipt. The global shop action is handed off to NavGraphFuelPurchaseFlowDirections.
 */
package com.alsaria.zap.fuel.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.NavGraphFuelPurchaseFlowDirections
import com.alsaria.zap.R
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import java.io.Serializable

public class FuelPurchaseFragmentDirections private constructor() {
  private data class ActionFuelPurchaseFragmentToFuelPurchasePinFragment(
    public val title: String,
    public val description: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fuelPurchaseFragment_to_fuelPurchasePinFragment

    /**
     * Built anew on each read, so a caller changing the returned Bundle does not affect this
     * object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
      }
  }

  private data class ActionFuelPurchaseFragmentToFuelCompleteFragment(
    public val receipt: ReceiptPresentationModel,
    public val isFromHome: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fuelPurchaseFragment_to_fuelCompleteFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        // Chooses the storage by checking the receipt type's class through reflection, trying
        // Parcelable first and then Serializable. If the type implements neither, reading
        // arguments throws instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(ReceiptPresentationModel::class.java)) {
          result.putParcelable("receipt", this.receipt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReceiptPresentationModel::class.java)) {
          result.putSerializable("receipt", this.receipt as Serializable)
        } else {
          throw UnsupportedOperationException(ReceiptPresentationModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionFuelPurchaseFragmentToFuelPurchasePinFragment(title: String,
        description: String): NavDirections =
        ActionFuelPurchaseFragmentToFuelPurchasePinFragment(title, description)

    /**
     * isFromHome defaults to false, so callers that omit it still send false under the isFromHome
     * key.
     */
    public fun actionFuelPurchaseFragmentToFuelCompleteFragment(receipt: ReceiptPresentationModel,
        isFromHome: Boolean = false): NavDirections =
        ActionFuelPurchaseFragmentToFuelCompleteFragment(receipt, isFromHome)

    public fun actionGlobalShopInCarLessIntrusiveFlowFragment(showCataloguePage: Boolean = false):
        NavDirections = NavGraphFuelPurchaseFlowDirections.actionGlobalShopInCarLessIntrusiveFlowFragment(showCataloguePage)
  }
}
