/*
 * Builds the two navigation actions that lead away from the add-more-time bottom sheet, one to the
 * payment-failed screen and one to the payment-processing bottom sheet. Callers go through the
 * companion factories, which return each action typed only as NavDirections; the action classes
 * are private, and the outer class cannot be instantiated. Each action pairs a fixed destination
 * id with a Bundle that is built afresh each time arguments is read.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.parkingpaymentfailed.ParkingPaymentFailedFragment
import java.io.Serializable
import my.setel.client.model.parking.streetparking.ParkingUserSession

class ParkingAddMoreTimeBottomSheetFragmentDirections private constructor() {
  private data class ActionParkingAddMoreTimeBottomSheetFragmentToParkingPaymentFailedFragment(
      val errorMessage: String,
      val errorCode: String?,
      val parkingUserSessionString: String?,
      val source: ParkingPaymentFailedFragment.Source,
      val parkingUserSession: ParkingUserSession?,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_parking_add_more_time_bottom_sheet_fragment_to_parking_payment_failed_fragment

    /**
     * Nullable strings are still written, so the errorCode and parkingUserSessionString keys are
     * present with a null value when the caller left them out.
     */
    override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("errorMessage", this.errorMessage)
        result.putString("errorCode", this.errorCode)
        result.putString("parkingUserSessionString", this.parkingUserSessionString)
        // Source is stored as a Parcelable if it is one, otherwise as a Serializable; if it were
        // neither, the key would simply be left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(ParkingPaymentFailedFragment.Source::class.java))
            {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingPaymentFailedFragment.Source::class.java)) {
          result.putSerializable("source", this.source as
              Serializable)
        }
        // The session follows the same rule, and a null session is stored under its key as null.
        if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          result.putParcelable("parkingUserSession", this.parkingUserSession as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          result.putSerializable("parkingUserSession", this.parkingUserSession as
              Serializable?)
        }
        return result
      }
  }

  /**
   * isCancel defaults to false both here and in the factory below, so the argument is always
   * written to the Bundle.
   */
  private data class ActionParkingAddMoreTimeBottomSheetFragmentToParkingPaymentProcessingBottomSheetFragment(
      val isCancel: Boolean = false,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_parking_add_more_time_bottom_sheet_fragment_to_parking_payment_processing_bottom_sheet_fragment

    override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("isCancel", this.isCancel)
        return result
      }
  }

  companion object {
    /**
     * Only errorMessage is required: source falls back to DEFAULT, and the remaining arguments
     * fall back to null.
     */
    fun actionParkingAddMoreTimeBottomSheetFragmentToParkingPaymentFailedFragment(
      errorMessage: String,
      errorCode: String? = null,
      parkingUserSessionString: String? = null,
      source: ParkingPaymentFailedFragment.Source =
          ParkingPaymentFailedFragment.Source.DEFAULT,
      parkingUserSession: ParkingUserSession? = null,
    ): NavDirections = ActionParkingAddMoreTimeBottomSheetFragmentToParkingPaymentFailedFragment(
        errorMessage,
        errorCode,
        parkingUserSessionString,
        source,
        parkingUserSession
    )

    fun actionParkingAddMoreTimeBottomSheetFragmentToParkingPaymentProcessingBottomSheetFragment(
      isCancel: Boolean = false,
    ): NavDirections = ActionParkingAddMoreTimeBottomSheetFragmentToParkingPaymentProcessingBottomSheetFragment(isCancel)
  }
}
