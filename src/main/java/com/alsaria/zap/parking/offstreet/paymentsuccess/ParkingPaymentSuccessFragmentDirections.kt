/*
 * Builds the navigation action from the payment success screen to the parking receipt, carrying
 * the user session response and a reference id. The companion factory is the only way to get it,
 * and the private data class packs both values into a new Bundle whenever arguments is read.
 */
package com.alsaria.zap.parking.offstreet.paymentsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import java.io.Serializable
import my.setel.client.model.parking.ResponseParkingUserSession

public class ParkingPaymentSuccessFragmentDirections private constructor() {
  private data class ActionParkingPaymentSuccessFragmentToParkingReceiptFragment(
    public val `data`: ResponseParkingUserSession,
    public val referenceId: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_parkingPaymentSuccessFragment_to_parkingReceiptFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The session object goes in as Parcelable if its class implements that, otherwise as
        // Serializable; a class with neither makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ResponseParkingUserSession::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResponseParkingUserSession::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(ResponseParkingUserSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("referenceId", this.referenceId)
        return result
      }
  }

  public companion object {
    public
        fun actionParkingPaymentSuccessFragmentToParkingReceiptFragment(`data`: ResponseParkingUserSession, referenceId: String): NavDirections = ActionParkingPaymentSuccessFragmentToParkingReceiptFragment(data, referenceId)
  }
}
