/*
 * Builds the three navigation actions that leave the parking select-location screen: to street
 * search, to parking detail, and to payment success. Each private data class pairs a fixed action
 * id with a getter that packs its fields into a Bundle, using each field's own name as the key.
 * Object fields are written as Parcelable or Serializable, depending on which interface their
 * declared class implements. Callers reach these classes only through the companion functions,
 * which return them typed as NavDirections.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment.Source
import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetFragment.StreetSearchPageNavigationType
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.Street
import my.setel.client.model.parking.streetparking.StreetParkingData
import java.io.Serializable

/**
 * The private constructor means this type is never instantiated; only its companion functions are
 * used.
 */
public class ParkingSelectLocationFragmentDirections private constructor() {
  /**
   * Holds the arguments for the search screen. Because it is a data class, two instances with
   * equal field values are equal and share a hash code.
   */
  private data class ActionParkingSelectLocationFragmentToSearchParkingOnStreetFragment(
    public val location: UserLocation? = null,
    public val locationString: String? = null,
    public val councilId: String? = null,
    public val councilName: String? = null,
    public val masterCouncilName: String? = null,
    public val source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
    public val streetParkingData: StreetParkingData? = null,
    public val streetParkingDataString: String? = null,
    public val navigationType: StreetSearchPageNavigationType =
        StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE,
  ) : NavDirections {
    /**
     * The destination comes from the action id, not from this class, so changing the target means
     * changing the navigation resource behind this id.
     */
    public override val actionId: Int = R.id.action_parkingSelectLocationFragment_to_searchParkingOnStreetFragment

    /**
     * The casts below run only inside the branch whose isAssignableFrom check passed. This
     * annotation silences the compiler's warning about them.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so later changes to that Bundle never
        // reach this object.
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored with
        // putParcelable. A class implementing neither leaves the "location" key out of the Bundle
        // entirely, so the receiver sees it as absent rather than null.
        if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        }
        // putString stores the key even when the value is null. With default arguments the Bundle
        // still holds "locationString" mapped to null.
        result.putString("locationString", this.locationString)
        result.putString("councilId", this.councilId)
        result.putString("councilName", this.councilName)
        result.putString("masterCouncilName", this.masterCouncilName)
        // source is non-nullable, so it is cast with a plain Parcelable or Serializable. This
        // differs from the nullable casts used for the optional object fields.
        if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // The nullable cast lets a null streetParkingData pass through and be stored as null under
        // its key.
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putParcelable("streetParkingData", this.streetParkingData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putSerializable("streetParkingData", this.streetParkingData as Serializable?)
        }
        // The String form is sent alongside streetParkingData. The receiver gets both and must
        // decide which to read.
        result.putString("streetParkingDataString", this.streetParkingDataString)
        // navigationType follows the same Parcelable-then-Serializable order. By default it is
        // EXISTING_SEARCH_PAGE.
        if (Parcelable::class.java.isAssignableFrom(StreetSearchPageNavigationType::class.java)) {
          result.putParcelable("navigationType", this.navigationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StreetSearchPageNavigationType::class.java)) {
          // This annotation only suppresses a compiler warning on the cast below; the value passes
          // through unchanged.
          @Suppress("UNCHECKED_CAST")
          result.putSerializable("navigationType", this.navigationType as Serializable)
        }
        // Keys match the constructor parameter names exactly, so renaming a field without changing
        // its key string leaves the two out of step.
        return result
      }
  }

  /**
   * Holds the arguments for the parking detail screen. Zone and street are optional, so all six
   * fields may be null or default.
   */
  private data class ActionParkingSelectLocationFragmentToParkingDetailFragment(
    public val streetParkingDataString: String? = null,
    public val source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
    public val referenceId: String? = null,
    public val streetParkingData: StreetParkingData? = null,
    public val selectedZone: DbklZone? = null,
    public val selectedStreet: Street? = null,
  ) : NavDirections {
    /**
     * This id must match the action declared in the navigation graph, or navigating with it fails
     * at runtime.
     */
    public override val actionId: Int = R.id.action_parkingSelectLocationFragment_to_parkingDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // For example, calling the factory with no arguments gives a Bundle with null strings and
        // "source" set to HOURLY_PARKING.
        result.putString("streetParkingDataString", this.streetParkingDataString)
        if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        result.putString("referenceId", this.referenceId)
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putParcelable("streetParkingData", this.streetParkingData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putSerializable("streetParkingData", this.streetParkingData as Serializable?)
        }
        // selectedZone and selectedStreet each get their own interface check, so they may be
        // stored through different Bundle methods.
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
   * Holds the arguments for the payment success screen. Both flags default to false, and source
   * defaults to PARKING_DETAIL from the payment-success Source type, not the setup-page Source
   * used above.
   */
  private data class ActionParkingSelectLocationFragmentToParkingOnStreetPaymentSuccessFragment(
    public val parkingUserSessionString: String? = null,
    public val isShowPaymentSuccess: Boolean = false,
    public val isShowExtendDurationBottomSheet: Boolean = false,
    public val source: Source = Source.PARKING_DETAIL,
    public val displayedDurationString: String? = null,
    public val parkingUserSession: ParkingUserSession? = null,
    public val displayedDuration: DisplayedDuration? = null,
  ) : NavDirections {
    /**
     * This action id is looked up from the current destination's actions when navigating.
     */
    public override val actionId: Int = R.id.action_parkingSelectLocationFragment_to_parkingOnStreetPaymentSuccessFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("parkingUserSessionString", this.parkingUserSessionString)
        // Booleans are stored as primitives, so they are always present in the Bundle, even at
        // their default of false.
        result.putBoolean("isShowPaymentSuccess", this.isShowPaymentSuccess)
        result.putBoolean("isShowExtendDurationBottomSheet", this.isShowExtendDurationBottomSheet)
        // The unqualified Source here is the one imported from the payment-success screen.
        if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // As with streetParkingDataString, the String form of the duration travels next to the
        // object form. Both may be null.
        result.putString("displayedDurationString", this.displayedDurationString)
        // The session object and the duration object are checked separately, in the same
        // Parcelable-first order.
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
  }

  /**
   * Each function here returns the private class typed as NavDirections, so callers can read only
   * actionId and arguments.
   */
  public companion object {
    /**
     * Arguments are passed positionally in constructor order, so reordering the constructor
     * parameters would silently swap values of the same type.
     */
    public fun actionParkingSelectLocationFragmentToSearchParkingOnStreetFragment(
      location: UserLocation? = null,
      locationString: String? = null,
      councilId: String? = null,
      councilName: String? = null,
      masterCouncilName: String? = null,
      source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
      streetParkingData: StreetParkingData? = null,
      streetParkingDataString: String? = null,
      navigationType: StreetSearchPageNavigationType =
          StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE,
    ): NavDirections =
        ActionParkingSelectLocationFragmentToSearchParkingOnStreetFragment(location, locationString,
        councilId, councilName, masterCouncilName, source, streetParkingData, streetParkingDataString,
        navigationType)

    public
        /**
         * Any argument left unnamed falls back to the same defaults the data class declares.
         */
        fun actionParkingSelectLocationFragmentToParkingDetailFragment(streetParkingDataString: String? =
        null, source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
        referenceId: String? = null, streetParkingData: StreetParkingData? = null, selectedZone: DbklZone? =
        null, selectedStreet: Street? = null): NavDirections =
        ActionParkingSelectLocationFragmentToParkingDetailFragment(streetParkingDataString, source,
        referenceId, streetParkingData, selectedZone, selectedStreet)

    public
        /**
         * With no arguments, this yields both flags false, source PARKING_DETAIL, and every other
         * value null.
         */
        fun actionParkingSelectLocationFragmentToParkingOnStreetPaymentSuccessFragment(parkingUserSessionString:
        String? = null, isShowPaymentSuccess: Boolean = false, isShowExtendDurationBottomSheet: Boolean =
        false, source: Source = Source.PARKING_DETAIL, displayedDurationString: String? = null,
        parkingUserSession: ParkingUserSession? = null, displayedDuration: DisplayedDuration? = null):
        NavDirections =
        ActionParkingSelectLocationFragmentToParkingOnStreetPaymentSuccessFragment(parkingUserSessionString,
        isShowPaymentSuccess, isShowExtendDurationBottomSheet, source, displayedDurationString,
        parkingUserSession, displayedDuration)
  }
}
