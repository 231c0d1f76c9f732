/*
 * Builds the navigation requests that leave the on-street parking setup screen, with one companion
 * factory per outgoing action, each returning a NavDirections that pairs an action resource id
 * with a Bundle of named arguments. Actions that take arguments are backed by private data classes
 * that hold the values and pack them into a Bundle whenever arguments is read; actions without
 * arguments use ActionOnlyNavDirections. Callers go through the companion factories, whose default
 * parameter values decide what an omitted argument becomes. Objects are stored by checking at run
 * time whether their class is Parcelable or Serializable, and the Bundle keys are the names the
 * destinations read back.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment
import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetFragment.StreetSearchPageNavigationType
import java.io.Serializable
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.parking.streetparking.ZoneMapping

/**
 * The private constructor means nothing here creates an instance, so the companion object is the
 * whole public surface. The nested action classes are private, so callers only ever see
 * NavDirections.
 */
class ParkingOnStreetSetupPageFragmentDirections private constructor() {
  /**
   * Carries the arguments for the jump to the street search page; every field except source and
   * navigationType may be null. Being a data class, two instances with the same values compare
   * equal.
   */
  private data class SearchParkingOnStreetAction(
    val location: UserLocation?,
    val locationString: String?,
    val councilId: String?,
    val councilName: String?,
    val masterCouncilName: String?,
    val source: ParkingOnStreetSetupPageFragment.Source,
    val streetParkingData: StreetParkingData?,
    val streetParkingDataString: String?,
    val navigationType: StreetSearchPageNavigationType
  ) : NavDirections {
    /**
     * The action id is fixed per class, so the navigation graph resolves the destination from it
     * alone, independent of the argument values.
     */
    override val actionId: Int = R.id.action_parking_on_street_setup_page_fragment_to_searchParkingOnStreetFragment

    /**
     * Recomputed on every read: each access builds a new Bundle from the current fields, so
     * changes a caller makes to one returned Bundle do not carry into the next.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen by the declared class, not the runtime value, so it is the same for
        // every instance. A null location still writes the key with a null value. If UserLocation
        // were neither Parcelable nor Serializable, the key would be left out with no error.
        if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        }
        // Strings are stored directly; a null string still creates the key mapped to null, so
        // containsKey reports it as present.
        result.putString("locationString", this.locationString)
        result.putString("councilId", this.councilId)
        result.putString("councilName", this.councilName)
        result.putString("masterCouncilName", this.masterCouncilName)
        // An enum class implements Serializable through java.lang.Enum, so an enum Source that
        // does not implement Parcelable goes through putSerializable. The non-null cast is sound
        // because the field itself is non-null.
        if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putParcelable("streetParkingData", this.streetParkingData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putSerializable("streetParkingData", this.streetParkingData as Serializable?)
        }
        result.putString("streetParkingDataString", this.streetParkingDataString)
        // navigationType is non-null and defaults to EXISTING_SEARCH_PAGE in the factory, so this
        // key is written whenever either branch matches.
        if (Parcelable::class.java.isAssignableFrom(StreetSearchPageNavigationType::class.java)) {
          result.putParcelable("navigationType", this.navigationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StreetSearchPageNavigationType::class.java)) {
          result.putSerializable("navigationType", this.navigationType as Serializable)
        }
        return result
      }

    /**
     * Overrides the data class default so logs show the action name and every argument; it has no
     * effect on the Bundle.
     */
    override fun toString(): String =
        "ActionParkingOnStreetSetupPageFragmentToSearchParkingOnStreetFragment(location=$location, locationString=$locationString, councilId=$councilId, councilName=$councilName, masterCouncilName=$masterCouncilName, source=$source, streetParkingData=$streetParkingData, streetParkingDataString=$streetParkingDataString, navigationType=$navigationType)"
  }

  /**
   * Arguments for the payment success screen. The session and displayed duration can travel both
   * as String fields and as objects, and each form is packed under its own key. A caller may
   * therefore fill either form, both, or neither.
   */
  private data class PaymentSuccessAction(
    val parkingUserSessionString: String?,
    val isShowPaymentSuccess: Boolean,
    val isShowExtendDurationBottomSheet: Boolean,
    val source: ParkingOnStreetPaymentSuccessFragment.Source,
    val displayedDurationString: String?,
    val parkingUserSession: ParkingUserSession?,
    val displayedDuration: DisplayedDuration?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_parking_on_street_setup_page_fragment_to_parkingOnStreetPaymentSuccessFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("parkingUserSessionString", this.parkingUserSessionString)
        // Booleans are primitives and always stored; with the factory defaults both flags arrive
        // as false.
        result.putBoolean("isShowPaymentSuccess", this.isShowPaymentSuccess)
        result.putBoolean("isShowExtendDurationBottomSheet", this.isShowExtendDurationBottomSheet)
        // This Source is a different type from the setup page's Source, even though it uses the
        // same "source" key. Each action builds its own Bundle, so the keys do not clash.
        if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetPaymentSuccessFragment.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetPaymentSuccessFragment.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        result.putString("displayedDurationString", this.displayedDurationString)
        // A null session is stored as a null entry under the key, provided ParkingUserSession
        // takes one of the two branches.
        if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          result.putParcelable("parkingUserSession", this.parkingUserSession as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          result.putSerializable("parkingUserSession", this.parkingUserSession as
              Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DisplayedDuration::class.java)) {
          result.putParcelable("displayedDuration", this.displayedDuration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DisplayedDuration::class.java)) {
          result.putSerializable("displayedDuration", this.displayedDuration as
              Serializable?)
        }
        return result
      }

    override fun toString(): String =
        "ActionParkingOnStreetSetupPageFragmentToParkingOnStreetPaymentSuccessFragment(parkingUserSessionString=$parkingUserSessionString, isShowPaymentSuccess=$isShowPaymentSuccess, isShowExtendDurationBottomSheet=$isShowExtendDurationBottomSheet, source=$source, displayedDurationString=$displayedDurationString, parkingUserSession=$parkingUserSession, displayedDuration=$displayedDuration)"
  }

  /**
   * Holds the single required session for the monthly pass actions sheet. Unlike the nullable
   * fields elsewhere, it has an else branch that throws when its type cannot go into a Bundle.
   */
  private data class MonthlyPassActionsAction(
    val session: ParkingUserSession
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_parking_on_street_setup_page_fragment_to_monthlyPassActionsBottomSheetDialogFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          result.putParcelable("session", this.session as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          result.putSerializable("session", this.session as Serializable)
        } else {
          // Reached only when ParkingUserSession is neither Parcelable nor Serializable; reading
          // arguments then throws instead of returning a Bundle without the session.
          throw UnsupportedOperationException(ParkingUserSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String =
        "ActionParkingOnStreetSetupPageFragmentToMonthlyPassActionsBottomSheetDialogFragment(session=$session)"
  }

  /**
   * location and streetParkingData are required and throw on unsupported types. source and
   * selectedZone are simply left out of the Bundle if their classes match neither branch.
   */
  private data class MonthlyPassLocationAction(
    val location: UserLocation,
    val streetParkingData: StreetParkingData,
    val source: ParkingOnStreetSetupPageFragment.Source,
    val selectedZone: DbklZone?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_parking_on_street_setup_page_fragment_to_parkingMonthlyPassLocationFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Example: a factory call with only a location and data gives source MONTHLY_PASS and
        // selectedZone null. The Bundle then holds four keys, with selectedZone mapped to null,
        // assuming each class takes one of the two branches.
        if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putParcelable("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putSerializable("location", this.location as Serializable)
        } else {
          throw UnsupportedOperationException(UserLocation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putParcelable("streetParkingData", this.streetParkingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putSerializable("streetParkingData", this.streetParkingData as Serializable)
        } else {
          throw UnsupportedOperationException(StreetParkingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // The nullable cast lets a null selectedZone pass through unchanged, so no exception is
        // raised for the default value.
        if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java)) {
          result.putParcelable("selectedZone", this.selectedZone as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
          result.putSerializable("selectedZone", this.selectedZone as Serializable?)
        }
        return result
      }

    override fun toString(): String =
        "ActionParkingOnStreetSetupPageFragmentToParkingMonthlyPassLocationFragment(location=$location, streetParkingData=$streetParkingData, source=$source, selectedZone=$selectedZone)"
  }

  /**
   * Arguments for the monthly pass detail screen. Every field is nullable except source, which the
   * factory defaults to MONTHLY_PASS, so a call with no arguments yields null entries plus that
   * source.
   */
  private data class MonthlyPassDetailAction(
    val streetParkingDataString: String?,
    val source: ParkingOnStreetSetupPageFragment.Source,
    val streetParkingData: StreetParkingData?,
    val selectedZone: DbklZone?,
    val zoneMapping: ZoneMapping?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_parking_on_street_setup_page_fragment_to_parkingMonthlyPassDetailFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // streetParkingDataString and streetParkingData are written under separate keys, so
        // passing both sends both.
        result.putString("streetParkingDataString", this.streetParkingDataString)
        if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putParcelable("streetParkingData", this.streetParkingData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putSerializable("streetParkingData", this.streetParkingData as
              Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java)) {
          result.putParcelable("selectedZone", this.selectedZone as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
          result.putSerializable("selectedZone", this.selectedZone as Serializable?)
        }
        // ZoneMapping appears only in this action; a null value is stored as a null entry, like
        // the other nullable objects.
        if (Parcelable::class.java.isAssignableFrom(ZoneMapping::class.java)) {
          result.putParcelable("zoneMapping", this.zoneMapping as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZoneMapping::class.java)) {
          result.putSerializable("zoneMapping", this.zoneMapping as Serializable?)
        }
        return result
      }

    override fun toString(): String =
        "ActionParkingOnStreetSetupPageFragmentToParkingMonthlyPassDetailFragment(streetParkingDataString=$streetParkingDataString, source=$source, streetParkingData=$streetParkingData, selectedZone=$selectedZone, zoneMapping=$zoneMapping)"
  }

  /**
   * Both fields are required, and the order is streetParkingData then location, the reverse of
   * MonthlyPassLocationAction. That order matters for positional calls to the factory.
   */
  private data class DbklZoneSelectionAction(
    val streetParkingData: StreetParkingData,
    val location: UserLocation
  ) : NavDirections {
    override val actionId: Int = R.id.action_parking_on_street_setup_page_fragment_to_dbklZoneSelectionFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A type that fits neither branch throws UnsupportedOperationException when arguments is
        // read, not when the action is created, because the check lives in the getter.
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putParcelable("streetParkingData", this.streetParkingData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putSerializable("streetParkingData", this.streetParkingData as Serializable)
        } else {
          throw UnsupportedOperationException(StreetParkingData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putParcelable("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putSerializable("location", this.location as Serializable)
        } else {
          throw UnsupportedOperationException(UserLocation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String =
        "ActionParkingOnStreetSetupPageFragmentToDbklZoneSelectionFragment(streetParkingData=$streetParkingData, location=$location)"
  }

  /**
   * Each factory returns its action typed as plain NavDirections, and default parameter values
   * stand in for any arguments the caller omits.
   */
  companion object {
    /**
     * All nine parameters have defaults, so a call with none gives source HOURLY_PARKING,
     * navigationType EXISTING_SEARCH_PAGE and null for the rest. Named arguments avoid mixing up
     * the four adjacent String parameters.
     */
    public fun actionParkingOnStreetSetupPageFragmentToSearchParkingOnStreetFragment(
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
    ): NavDirections = SearchParkingOnStreetAction(
      location,
      locationString,
      councilId,
      councilName,
      masterCouncilName,
      source,
      streetParkingData,
      streetParkingDataString,
      navigationType,
    )

    /**
     * The default source is PARKING_DETAIL and both flags default to false. The session and
     * duration may each be passed as a String, an object, or both, through two nullable pairs.
     */
    public
        fun actionParkingOnStreetSetupPageFragmentToParkingOnStreetPaymentSuccessFragment(parkingUserSessionString: String? =
        null, isShowPaymentSuccess: Boolean = false, isShowExtendDurationBottomSheet: Boolean
        = false, source: ParkingOnStreetPaymentSuccessFragment.Source =
        ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL, displayedDurationString: String? = null,
        parkingUserSession: ParkingUserSession? = null, displayedDuration: DisplayedDuration? =
        null): NavDirections = PaymentSuccessAction(parkingUserSessionString,
        isShowPaymentSuccess, isShowExtendDurationBottomSheet, source, displayedDurationString,
        parkingUserSession, displayedDuration)

    /**
     * Has no defaults: the session must be given and must be non-null.
     */
    public fun actionParkingOnStreetSetupPageFragmentToMonthlyPassActionsBottomSheetDialogFragment(session: ParkingUserSession): NavDirections = MonthlyPassActionsAction(session)

    /**
     * source defaults to MONTHLY_PASS here, unlike the search action, whose default is
     * HOURLY_PARKING; selectedZone is the only optional value.
     */
    public
        fun actionParkingOnStreetSetupPageFragmentToParkingMonthlyPassLocationFragment(location: UserLocation,
        streetParkingData: StreetParkingData, source: ParkingOnStreetSetupPageFragment.Source =
        ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS, selectedZone: DbklZone? = null): NavDirections = MonthlyPassLocationAction(location, streetParkingData, source, selectedZone)

    /**
     * Every parameter is optional; the arguments Bundle is built as in MonthlyPassDetailAction.
     */
    public
        fun actionParkingOnStreetSetupPageFragmentToParkingMonthlyPassDetailFragment(streetParkingDataString: String? = null, source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS, streetParkingData: StreetParkingData? = null, selectedZone: DbklZone? = null, zoneMapping: ZoneMapping? = null): NavDirections = MonthlyPassDetailAction(streetParkingDataString, source, streetParkingData, selectedZone, zoneMapping)

    /**
     * Argument-less actions wrap only the id, so the destination receives an empty arguments
     * Bundle.
     */
    public fun actionParkingOnStreetSetupPageFragmentToParkingSelectLocationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parking_on_street_setup_page_fragment_to_parkingSelectLocationFragment)

    /**
     * Takes no arguments; anything the help sheet needs must come from somewhere other than this
     * Bundle.
     */
    public fun actionParkingOnStreetSetupPageFragmentToParkingOnStreetHelpBottomSheetDialogFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_parking_on_street_setup_page_fragment_to_parkingOnStreetHelpBottomSheetDialogFragment)

    public
        fun actionParkingOnStreetSetupPageFragmentToParkingOnStreetMonthlyPassHelpBottomSheetDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parking_on_street_setup_page_fragment_to_parkingOnStreetMonthlyPassHelpBottomSheetDialogFragment)

    /**
     * Takes no arguments, so the expired pass destination gets an empty Bundle.
     */
    public fun actionParkingOnStreetSetupPageFragmentToParkingExpiredPassFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parking_on_street_setup_page_fragment_to_parkingExpiredPassFragment)

    /**
     * Both parameters are required, with streetParkingData first. The pair is type-checked and
     * packed only when arguments is read, not at this call.
     */
    public
        fun actionParkingOnStreetSetupPageFragmentToDbklZoneSelectionFragment(streetParkingData:
        StreetParkingData, location: UserLocation): NavDirections = DbklZoneSelectionAction(streetParkingData, location)
  }
}
