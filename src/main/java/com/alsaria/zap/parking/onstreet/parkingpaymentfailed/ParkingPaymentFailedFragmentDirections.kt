/*
 * Builds the two outgoing navigation actions from the payment-failed screen: one to the parking
 * detail screen and one to the payment success screen. Callers go through the companion factories,
 * which return the NavDirections interface. Each private data class pairs a fixed action id with
 * an arguments Bundle that is built fresh each time it is read. Object values go in as Parcelable
 * when their type implements it, otherwise as Serializable, under key names the destinations must
 * read back unchanged.
 */
package com.alsaria.zap.parking.onstreet.parkingpaymentfailed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import java.io.Serializable
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.Street
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * The private constructor means no instance is ever made; only the companion factories are used.
 */
class ParkingPaymentFailedFragmentDirections private constructor() {
  /**
   * These defaults match the factory's, so a call with no arguments targets the detail screen with
   * source HOURLY_PARKING and every other value null.
   */
  private data class ActionParkingPaymentFailedFragmentToParkingDetailFragment(
    val streetParkingDataString: String? = null,
    val source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
    val referenceId: String? = null,
    val streetParkingData: StreetParkingData? = null,
    val selectedZone: DbklZone? = null,
    val selectedStreet: Street? = null,
  ) : NavDirections {
    /**
     * actionId is not a constructor property, so data-class equality and hashing depend only on
     * the argument fields.
     */
    override val actionId: Int = R.id.action_parking_payment_failed_fragment_to_parking_detail_fragment

    /**
     * The suppression covers the casts below; each cast runs only after a runtime check shows that
     * the declared type implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // A null string is still written, so the key is present with a null value rather than
      // absent.
      result.putString("streetParkingDataString", this.streetParkingDataString)
      // Parcelable is tried first, so a type implementing both interfaces is written as
      // Parcelable; a type implementing neither is left out of the Bundle entirely.
      if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      }
      result.putString("referenceId", this.referenceId)
      if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
        // The nullable cast lets a null value be written as a null entry under its key.
        result.putParcelable("streetParkingData", this.streetParkingData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
        result.putSerializable("streetParkingData", this.streetParkingData as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java)) {
        result.putParcelable("selectedZone", this.selectedZone as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
        result.putSerializable("selectedZone", this.selectedZone as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(Street::class.java)) {
        result.putParcelable("selectedStreet", this.selectedStreet as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Street::class.java)) {
        result.putSerializable("selectedStreet", this.selectedStreet as Serializable?)
      }
      return result
    }
  }

  /**
   * With no arguments this gives both flags false, source PARKING_DETAIL and every other value
   * null.
   */
  private data class ActionParkingPaymentFailedFragmentToParkingOnStreetPaymentSuccessFragment(
    val parkingUserSessionString: String? = null,
    val isShowPaymentSuccess: Boolean = false,
    val isShowExtendDurationBottomSheet: Boolean = false,
    val source: ParkingOnStreetPaymentSuccessFragment.Source =
        ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL,
    val displayedDurationString: String? = null,
    val parkingUserSession: ParkingUserSession? = null,
    val displayedDuration: DisplayedDuration? = null,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_parking_payment_failed_fragment_to_parking_on_street_payment_success_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("parkingUserSessionString", this.parkingUserSessionString)
      // Both booleans are always written, so the receiver sees an explicit false rather than a
      // missing key.
      result.putBoolean("isShowPaymentSuccess", this.isShowPaymentSuccess)
      result.putBoolean("isShowExtendDurationBottomSheet", this.isShowExtendDurationBottomSheet)
      // Source uses the same Parcelable-before-Serializable order as in the detail action.
      if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetPaymentSuccessFragment.Source::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetPaymentSuccessFragment.Source::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      }
      result.putString("displayedDurationString", this.displayedDurationString)
      if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
        result.putParcelable("parkingUserSession", this.parkingUserSession as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
        result.putSerializable("parkingUserSession", this.parkingUserSession as Serializable?)
      }
      // If DisplayedDuration implements neither interface, displayedDuration is dropped silently
      // while displayedDurationString is still sent.
      if (Parcelable::class.java.isAssignableFrom(DisplayedDuration::class.java)) {
        result.putParcelable("displayedDuration", this.displayedDuration as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DisplayedDuration::class.java)) {
        result.putSerializable("displayedDuration", this.displayedDuration as Serializable?)
      }
      return result
    }
  }

  /**
   * The factories return NavDirections, so callers never depend on the private classes behind
   * them.
   */
  companion object {
    /**
     * For example, passing only referenceId "R1" gives a Bundle with referenceId "R1", null
     * entries for the string and object keys, and source HOURLY_PARKING.
     */
    fun actionParkingPaymentFailedFragmentToParkingDetailFragment(
      streetParkingDataString: String? = null,
      source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
      referenceId: String? = null,
      streetParkingData: StreetParkingData? = null,
      selectedZone: DbklZone? = null,
      selectedStreet: Street? = null,
    ): NavDirections =
        ActionParkingPaymentFailedFragmentToParkingDetailFragment(streetParkingDataString, source, referenceId,
                streetParkingData, selectedZone, selectedStreet)

    /**
     * Values are passed positionally in constructor order, so reordering either parameter list
     * alone would swap same-typed values, such as the two booleans, without any error.
     */
    fun actionParkingPaymentFailedFragmentToParkingOnStreetPaymentSuccessFragment(
      parkingUserSessionString: String? = null,
      isShowPaymentSuccess: Boolean = false,
      isShowExtendDurationBottomSheet: Boolean = false,
      source: ParkingOnStreetPaymentSuccessFragment.Source =
          ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL,
      displayedDurationString: String? = null,
      parkingUserSession: ParkingUserSession? = null,
      displayedDuration: DisplayedDuration? = null,
    ): NavDirections =
        ActionParkingPaymentFailedFragmentToParkingOnStreetPaymentSuccessFragment(parkingUserSessionString,
                isShowPaymentSuccess, isShowExtendDurationBottomSheet, source, displayedDurationString,
                parkingUserSession, displayedDuration)
  }
}
