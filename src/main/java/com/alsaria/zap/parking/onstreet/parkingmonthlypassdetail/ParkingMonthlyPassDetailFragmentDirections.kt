/*
 * Builds the navigation actions that lead away from the monthly pass detail screen, each one a
 * NavDirections that pairs an action id with a Bundle of arguments. Callers reach them only
 * through the companion factory functions, which fill in defaults and wrap the parameters in one
 * immutable private action object typed as NavDirections. A fresh Bundle is assembled every time
 * an action's arguments property is read, using the parameter names as keys. Strings and booleans
 * go in directly, while other object types are written as Parcelable or Serializable after a
 * runtime check of their class.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.parking.onstreet.parkingpaymentfailed.ParkingPaymentFailedFragment
import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetFragment
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import java.io.Serializable
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.NextPassAvailableDates
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * The private constructor means no instance of this class is ever made; the companion object is
 * the only way in.
 */
class ParkingMonthlyPassDetailFragmentDirections private constructor() {
  /**
   * Action to the on-street setup page, carrying a single source value that defaults to
   * HOURLY_PARKING.
   */
  private data class ToParkingOnStreetSetupPage(
    public val source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
  ) : NavDirections {
    /**
     * Identifier the NavController uses to find this action in the navigation graph; it must exist
     * as an action from the monthly pass detail destination.
     */
    override val actionId: Int = R.id.action_parkingMonthlyPassDetailFragment_to_parkingOnStreetSetupPageFragment

    /**
     * The warning is suppressed because the static type of source does not declare Parcelable or
     * Serializable; each cast below runs only after isAssignableFrom has confirmed it at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable; if it implements neither, no "source" key is written at all.
        if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }

    /**
     * Fixed label used for logging and debugging; it does not follow the private class name.
     */
    override fun toString(): String =
        "ActionParkingMonthlyPassDetailFragmentToParkingOnStreetSetupPageFragment(source=$source)"
  }

  /**
   * Action to the vehicle picker bottom sheet; all three values are non-null, so each key is
   * always present in the bundle.
   */
  private data class ToParkingSelectVehicleBottomSheet(
    public val selectedVehicleId: String,
    public val vehicleSelectedRequestKey: String,
    public val isUpdateSuccess: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_parkingMonthlyPassDetailFragment_to_parkingSelectVehicleBottomSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Values are read back by key, so the order of these puts does not matter, but each key
        // string must stay as written. For example, ("v1", "key", false) yields
        // selectedVehicleId="v1", isUpdateSuccess=false and vehicleSelectedRequestKey="key".
        result.putString("selectedVehicleId", this.selectedVehicleId)
        result.putBoolean("isUpdateSuccess", this.isUpdateSuccess)
        result.putString("vehicleSelectedRequestKey", this.vehicleSelectedRequestKey)
        return result
      }

    override fun toString(): String =
        "ActionParkingMonthlyPassDetailFragmentToParkingSelectVehicleBottomSheetFragment(selectedVehicleId=$selectedVehicleId, vehicleSelectedRequestKey=$vehicleSelectedRequestKey, isUpdateSuccess=$isUpdateSuccess)"
  }

  /**
   * Action to the start date bottom sheet, carrying the available pass dates as an array.
   */
  private data class ToParkingSelectStartDateBottomSheet(
    public val nextPassDates: Array<NextPassAvailableDates>,
  ) : NavDirections {
    override val actionId: Int = R.id.action_parkingMonthlyPassDetailFragment_to_parkingSelectStartDateBottomSheetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // There is no runtime type check here, because putParcelableArray only accepts this array
        // if NextPassAvailableDates is Parcelable; the type is therefore fixed when the code
        // compiles.
        result.putParcelableArray("nextPassDates", this.nextPassDates)
        return result
      }

    /**
     * The hash is built from the array's elements rather than its identity, so two actions built
     * from separate arrays holding the same dates hash alike.
     */
    override fun hashCode(): Int = nextPassDates.contentHashCode()

    /**
     * contentToString prints each date element instead of the array's type-and-hash form.
     */
    override fun toString(): String =
        "ActionParkingMonthlyPassDetailFragmentToParkingSelectStartDateBottomSheetFragment(nextPassDates=${nextPassDates.contentToString()})"
  }

  /**
   * Action to the payment failed screen; only errorMessage and source are non-null, and the other
   * three may be null.
   */
  private data class ToParkingPaymentFailed(
    public val errorMessage: String,
    public val errorCode: String?,
    public val parkingUserSessionString: String?,
    public val source: ParkingPaymentFailedFragment.Source,
    public val parkingUserSession: ParkingUserSession?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_parkingMonthlyPassDetailFragment_to_parkingPaymentFailedFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("errorMessage", this.errorMessage)
        // A null errorCode or session string is still stored, as a key mapped to null.
        result.putString("errorCode", this.errorCode)
        result.putString("parkingUserSessionString", this.parkingUserSessionString)
        if (Parcelable::class.java.isAssignableFrom(ParkingPaymentFailedFragment.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingPaymentFailedFragment.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // The cast is to a nullable Parcelable, so a null session passes through and is stored as
        // a null entry. If ParkingUserSession is neither Parcelable nor Serializable, the key is
        // left out without any error.
        if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          result.putParcelable("parkingUserSession", this.parkingUserSession as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          result.putSerializable("parkingUserSession", this.parkingUserSession as Serializable?)
        }
        return result
      }

    override fun toString(): String =
        "ActionParkingMonthlyPassDetailFragmentToParkingPaymentFailedFragment(errorMessage=$errorMessage, errorCode=$errorCode, parkingUserSessionString=$parkingUserSessionString, source=$source, parkingUserSession=$parkingUserSession)"
  }

  /**
   * Action to the monthly pass location screen. location and streetParkingData are required and
   * non-null, while selectedZone may be null.
   */
  private data class ToParkingMonthlyPassLocation(
    public val location: UserLocation,
    public val streetParkingData: StreetParkingData,
    public val source: ParkingOnStreetSetupPageFragment.Source,
    public val selectedZone: DbklZone?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_parkingMonthlyPassDetailFragment_to_parkingMonthlyPassLocationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This branch chain ends in a throw, unlike the optional arguments. If UserLocation is
        // neither Parcelable nor Serializable, reading arguments fails instead of dropping the
        // key.
        if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putParcelable("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putSerializable("location", this.location as Serializable)
        } else {
          throw UnsupportedOperationException("${UserLocation::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same rule applies to streetParkingData: it is a required value, so an unsupported
        // type throws UnsupportedOperationException when the bundle is built.
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putParcelable("streetParkingData", this.streetParkingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putSerializable("streetParkingData", this.streetParkingData as Serializable)
        } else {
          throw UnsupportedOperationException("${StreetParkingData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        // source is also required, but this chain has no else branch, so an unsupported type would
        // simply leave the key out.
        if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // selectedZone is optional; a null zone is stored as a null entry, and an unsupported type
        // leaves the key out.
        if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java)) {
          result.putParcelable("selectedZone", this.selectedZone as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
          result.putSerializable("selectedZone", this.selectedZone as Serializable?)
        }
        return result
      }

    override fun toString(): String =
        "ActionParkingMonthlyPassDetailFragmentToParkingMonthlyPassLocationFragment(location=$location, streetParkingData=$streetParkingData, source=$source, selectedZone=$selectedZone)"
  }

  /**
   * Action to the save vehicle screen, where both values have defaults.
   */
  private data class ToSaveVehicle(
    public val vehicleId: String? = null,
    public val source: SaveVehicleFragment.Source = SaveVehicleFragment.Source.PARKING,
  ) : NavDirections {
    override val actionId: Int = R.id.action_parkingMonthlyPassDetailFragment_to_saveVehicleFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // With the defaults, the bundle holds vehicleId mapped to null and source set to PARKING.
        result.putString("vehicleId", this.vehicleId)
        if (Parcelable::class.java.isAssignableFrom(SaveVehicleFragment.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SaveVehicleFragment.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }

    override fun toString(): String =
        "ActionParkingMonthlyPassDetailFragmentToSaveVehicleFragment(vehicleId=$vehicleId, source=$source)"
  }

  /**
   * Action to the street parking search screen. All nine values have defaults, so an empty call
   * sends null for every optional value, HOURLY_PARKING as source and EXISTING_SEARCH_PAGE as
   * navigationType.
   */
  private data class ToSearchParkingOnStreetFragment(
    public val location: UserLocation? = null,
    public val locationString: String? = null,
    public val councilId: String? = null,
    public val councilName: String? = null,
    public val masterCouncilName: String? = null,
    public val source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
    public val streetParkingData: StreetParkingData? = null,
    public val streetParkingDataString: String? = null,
    public val navigationType: SearchParkingOnStreetFragment.StreetSearchPageNavigationType = SearchParkingOnStreetFragment.StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE,
  ) : NavDirections {
    override val actionId: Int = R.id.action_parkingMonthlyPassDetailFragment_to_searchParkingOnStreetFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // location is optional here, so an unsupported type omits the key instead of throwing as
        // ToParkingMonthlyPassLocation does.
        if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        }
        // The four string values are stored even when null, so each of their keys is always
        // present.
        result.putString("locationString", this.locationString)
        result.putString("councilId", this.councilId)
        result.putString("councilName", this.councilName)
        result.putString("masterCouncilName", this.masterCouncilName)
        if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // Both the streetParkingData object and streetParkingDataString are carried, and each goes
        // under its own key independently.
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putParcelable("streetParkingData", this.streetParkingData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putSerializable("streetParkingData", this.streetParkingData as Serializable?)
        }
        result.putString("streetParkingDataString", this.streetParkingDataString)
        // navigationType is never null because of its default, so when the type check passes the
        // key is always written.
        if (Parcelable::class.java.isAssignableFrom(SearchParkingOnStreetFragment.StreetSearchPageNavigationType::class.java)) {
          result.putParcelable("navigationType", this.navigationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchParkingOnStreetFragment.StreetSearchPageNavigationType::class.java)) {
          result.putSerializable("navigationType", this.navigationType as Serializable)
        }
        return result
      }

    override fun toString(): String =
        "ActionParkingMonthlyPassDetailFragmentToSearchParkingOnStreetFragment(location=$location, locationString=$locationString, councilId=$councilId, councilName=$councilName, masterCouncilName=$masterCouncilName, source=$source, streetParkingData=$streetParkingData, streetParkingDataString=$streetParkingDataString, navigationType=$navigationType)"
  }

  /**
   * Public entry points for callers. Each returns the plain NavDirections interface, which hides
   * the private action class behind it.
   */
  public companion object {
    /**
     * With no argument, this gives an action whose bundle holds source=HOURLY_PARKING.
     */
    public fun actionParkingMonthlyPassDetailFragmentToParkingOnStreetSetupPageFragment(source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING):
        NavDirections = ToParkingOnStreetSetupPage(source)

    /**
     * isUpdateSuccess defaults to false, while both strings must be supplied.
     */
    public fun actionParkingMonthlyPassDetailFragmentToParkingSelectVehicleBottomSheetFragment(
      selectedVehicleId: String,
      vehicleSelectedRequestKey: String,
      isUpdateSuccess: Boolean = false,
    ): NavDirections = ToParkingSelectVehicleBottomSheet(selectedVehicleId, vehicleSelectedRequestKey,
        isUpdateSuccess)

    /**
     * The array reference is stored as given, and its elements are written into the bundle each
     * time arguments is read.
     */
    public fun actionParkingMonthlyPassDetailFragmentToParkingSelectStartDateBottomSheetFragment(nextPassDates: Array<NextPassAvailableDates>): NavDirections =
        ToParkingSelectStartDateBottomSheet(nextPassDates)

    /**
     * Only errorMessage is required. source falls back to DEFAULT, and errorCode, the session
     * string and the session object fall back to null.
     */
    public fun actionParkingMonthlyPassDetailFragmentToParkingPaymentFailedFragment(
      errorMessage: String,
      errorCode: String? = null,
      parkingUserSessionString: String? = null,
      source: ParkingPaymentFailedFragment.Source = ParkingPaymentFailedFragment.Source.DEFAULT,
      parkingUserSession: ParkingUserSession? = null,
    ): NavDirections = ToParkingPaymentFailed(errorMessage, errorCode, parkingUserSessionString,
        source, parkingUserSession)

    /**
     * The default source here is MONTHLY_PASS, which differs from the HOURLY_PARKING default used
     * by the setup page and search factories. The action class itself has no default for it.
     */
    public fun actionParkingMonthlyPassDetailFragmentToParkingMonthlyPassLocationFragment(
      location: UserLocation,
      streetParkingData: StreetParkingData,
      source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS,
      selectedZone: DbklZone? = null,
    ): NavDirections = ToParkingMonthlyPassLocation(location, streetParkingData, source, selectedZone)

    /**
     * Both parameters are optional, so a bare call opens the save vehicle screen with no vehicle
     * id and PARKING as the source.
     */
    public fun actionParkingMonthlyPassDetailFragmentToSaveVehicleFragment(vehicleId: String? = null,
        source: SaveVehicleFragment.Source = SaveVehicleFragment.Source.PARKING): NavDirections = ToSaveVehicle(vehicleId, source)

    /**
     * Arguments are forwarded by position. Any reordering of the ToSearchParkingOnStreetFragment
     * constructor must be matched in this call, or values of the same type, such as the council
     * strings, would land under the wrong keys.
     */
    public fun actionParkingMonthlyPassDetailFragmentToSearchParkingOnStreetFragment(
      location: UserLocation? = null,
      locationString: String? = null,
      councilId: String? = null,
      councilName: String? = null,
      masterCouncilName: String? = null,
      source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
      streetParkingData: StreetParkingData? = null,
      streetParkingDataString: String? = null,
      navigationType: SearchParkingOnStreetFragment.StreetSearchPageNavigationType = SearchParkingOnStreetFragment.StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE,
    ): NavDirections = ToSearchParkingOnStreetFragment(location, locationString, councilId,
        councilName, masterCouncilName, source, streetParkingData, streetParkingDataString,
        navigationType)
  }
}
