/*
 * Builds the navigation actions that leave the street search screen, going either to the parking
 * detail screen or to the payment success screen. Callers use the two companion factories, which
 * return a NavDirections. The NavDirections' actionId selects the graph action, and its arguments
 * Bundle is built fresh on each read. Each argument is stored under a key equal to its property
 * name, so the destination must read those same keys. An object argument is stored as Parcelable
 * when its declared class implements Parcelable, otherwise as Serializable.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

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
 * The private constructor means callers never create this class and only use its companion
 * factories.
 */
class SearchParkingOnStreetFragmentDirections private constructor() {
  /**
   * Data class equality makes two actions with the same arguments compare equal.
   */
  private data class ActionToParkingDetail(
    val streetParkingDataString: String? = null,
    val source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
    val referenceId: String? = null,
    val streetParkingData: StreetParkingData? = null,
    val selectedZone: DbklZone? = null,
    val selectedStreet: Street? = null
  ) : NavDirections {
    /**
     * This resource id picks the graph action that goes from the search fragment to the parking
     * detail fragment.
     */
    override val actionId: Int = R.id.action_search_parking_on_street_fragment_to_parking_detail_fragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      // Every read of arguments makes a new Bundle, so changing one returned Bundle has no effect
      // on later reads.
      val result = Bundle()
      // A null string is still put under its key, so the destination finds the key present with a
      // null value.
      result.putString("streetParkingDataString", this.streetParkingDataString)
      // These checks look at the declared class, not the value, so each type always takes the same
      // branch. If a type is neither Parcelable nor Serializable, its key is left out.
      if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      }
      result.putString("referenceId", this.referenceId)
      // The cast targets are nullable, so a null streetParkingData is stored as null instead of
      // throwing.
      if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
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

    /**
     * The printed name is the full action name, not the private class name.
     */
    override fun toString(): String =
      "ActionSearchParkingOnStreetFragmentToParkingDetailFragment(streetParkingDataString=" + streetParkingDataString +
        ", source=" + source + ", referenceId=" + referenceId + ", streetParkingData=" + streetParkingData +
        ", selectedZone=" + selectedZone + ", selectedStreet=" + selectedStreet + ")"
  }

  /**
   * Holds the payment success arguments: both flags default to false and source defaults to
   * PARKING_DETAIL.
   */
  private data class ActionToPaymentSuccess(
    val parkingUserSessionString: String? = null,
    val isShowPaymentSuccess: Boolean = false,
    val isShowExtendDurationBottomSheet: Boolean = false,
    val source: ParkingOnStreetPaymentSuccessFragment.Source = ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL,
    val displayedDurationString: String? = null,
    val parkingUserSession: ParkingUserSession? = null,
    val displayedDuration: DisplayedDuration? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_parking_on_street_fragment_to_parking_on_street_payment_success_fragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("parkingUserSessionString", this.parkingUserSessionString)
      // The boolean keys are always written, so every Bundle has them, set to false unless given.
      result.putBoolean("isShowPaymentSuccess", this.isShowPaymentSuccess)
      result.putBoolean("isShowExtendDurationBottomSheet", this.isShowExtendDurationBottomSheet)
      // This uses the same declared-type check as the detail action, here applied to the success
      // screen's own Source enum.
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
      if (Parcelable::class.java.isAssignableFrom(DisplayedDuration::class.java)) {
        result.putParcelable("displayedDuration", this.displayedDuration as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DisplayedDuration::class.java)) {
        result.putSerializable("displayedDuration", this.displayedDuration as Serializable?)
      }
      return result
    }

    /**
     * This output lists the same seven arguments as the Bundle, in the same order.
     */
    override fun toString(): String =
      "ActionSearchParkingOnStreetFragmentToParkingOnStreetPaymentSuccessFragment(parkingUserSessionString=" +
        parkingUserSessionString + ", isShowPaymentSuccess=" + isShowPaymentSuccess +
        ", isShowExtendDurationBottomSheet=" + isShowExtendDurationBottomSheet + ", source=" + source +
        ", displayedDurationString=" + displayedDurationString + ", parkingUserSession=" + parkingUserSession +
        ", displayedDuration=" + displayedDuration + ")"
  }

  /**
   * Each factory default matches the data class default, so leaving out an argument gives the same
   * action as passing its default.
   */
  companion object {
    /**
     * For example, passing only selectedStreet = s gives source HOURLY_PARKING, s under
     * selectedStreet and null under the other keys.
     */
    fun actionSearchParkingOnStreetFragmentToParkingDetailFragment(
        streetParkingDataString: String? = null,
        source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
        referenceId: String? = null,
        streetParkingData: StreetParkingData? = null,
        selectedZone: DbklZone? = null,
        selectedStreet: Street? = null
    ): NavDirections = ActionToParkingDetail(
        streetParkingDataString,
        source,
        referenceId,
        streetParkingData,
        selectedZone,
        selectedStreet
    )

    /**
     * With no arguments, the Bundle holds false for both flags, PARKING_DETAIL for source and null
     * for every other key.
     */
    fun actionSearchParkingOnStreetFragmentToParkingOnStreetPaymentSuccessFragment(
        parkingUserSessionString: String? = null,
        isShowPaymentSuccess: Boolean = false,
        isShowExtendDurationBottomSheet: Boolean = false,
        source: ParkingOnStreetPaymentSuccessFragment.Source = ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL,
        displayedDurationString: String? = null,
        parkingUserSession: ParkingUserSession? = null,
        displayedDuration: DisplayedDuration? = null
    ): NavDirections = ActionToPaymentSuccess(
        parkingUserSessionString,
        isShowPaymentSuccess,
        isShowExtendDurationBottomSheet,
        source,
        displayedDurationString,
        parkingUserSession,
        displayedDuration
    )
  }
}
