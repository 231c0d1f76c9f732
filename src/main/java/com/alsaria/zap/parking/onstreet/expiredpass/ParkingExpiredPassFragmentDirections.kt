/*
 * Builds the navigation requests that leave the expired-pass screen, either to the on-street
 * parking search or to the monthly pass actions bottom sheet. Callers use the two companion
 * factories, which return private NavDirections classes holding the arguments. A NavController
 * then reads actionId to pick the graph action and arguments to get a Bundle whose keys the target
 * screen reads. Each value type is checked at runtime for Parcelable or Serializable to choose the
 * Bundle call.
 */
package com.alsaria.zap.parking.onstreet.expiredpass

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetFragment
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import java.io.Serializable
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * The private constructor means no instance can be made, so only the companion factories are
 * reachable.
 */
class ParkingExpiredPassFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same nine values are equal and share a hash code.
   */
  private data class ActionToSearchParkingOnStreetFragment(
    val location: UserLocation? = null,
    val locationString: String? = null,
    val councilId: String? = null,
    val councilName: String? = null,
    val masterCouncilName: String? = null,
    val source: ParkingOnStreetSetupPageFragment.Source =
        ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
    val streetParkingData: StreetParkingData? = null,
    val streetParkingDataString: String? = null,
    val navigationType: SearchParkingOnStreetFragment.StreetSearchPageNavigationType =
        SearchParkingOnStreetFragment.StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE
  ) : NavDirections {
    /**
     * This id must match an action declared in the navigation graph, or navigating with these
     * directions fails.
     */
    override val actionId: Int = R.id.action_ParkingExpiredPassFragment_to_searchParkingOnStreetFragment

    /**
     * The getter builds a new Bundle on every read, so changes to one returned Bundle never reach
     * later reads.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as
        // Parcelable. If UserLocation is neither, the "location" key is left out without error,
        // unlike "session" below.
        if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserLocation::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        }
        // Null strings are stored under their key as null rather than being left out.
        result.putString("locationString", this.locationString)
        result.putString("councilId", this.councilId)
        result.putString("councilName", this.councilName)
        result.putString("masterCouncilName", this.masterCouncilName)
        // The cast has no "?" because source is non-null and always has a value, by default
        // HOURLY_PARKING.
        if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // A null streetParkingData passes through the nullable cast and is stored as a null value.
        if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putParcelable("streetParkingData", this.streetParkingData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
          result.putSerializable("streetParkingData", this.streetParkingData as Serializable?)
        }
        result.putString("streetParkingDataString", this.streetParkingDataString)
        if (Parcelable::class.java.isAssignableFrom(SearchParkingOnStreetFragment.StreetSearchPageNavigationType::class.java)) {
          result.putParcelable("navigationType", this.navigationType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchParkingOnStreetFragment.StreetSearchPageNavigationType::class.java)) {
          result.putSerializable("navigationType", this.navigationType as Serializable)
        }
        return result
      }

    /**
     * Reports the public factory's action name rather than this private class's name, so logs
     * match what callers wrote.
     */
    override fun toString(): String =
        "ActionParkingExpiredPassFragmentToSearchParkingOnStreetFragment(location=$location, " +
            "locationString=$locationString, councilId=$councilId, councilName=$councilName, " +
            "masterCouncilName=$masterCouncilName, source=$source, streetParkingData=$streetParkingData, " +
            "streetParkingDataString=$streetParkingDataString, navigationType=$navigationType)"
  }

  /**
   * Unlike the search action, session has no default and cannot be null, so every call must supply
   * one.
   */
  private data class ActionToMonthlyPassBottomSheet(
    val session: ParkingUserSession
  ) : NavDirections {
    override val actionId: Int = R.id.action_ParkingExpiredPassFragment_to_monthlyPassActionsBottomSheetDialogFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          result.putParcelable("session", this.session as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          result.putSerializable("session", this.session as Serializable)
        } else {
          // The throw happens only when arguments is read, not when the directions object is
          // created.
          throw UnsupportedOperationException(ParkingUserSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String =
        "ActionParkingExpiredPassFragmentToMonthlyPassActionsBottomSheetDialogFragment(session=$session)"
  }

  companion object {
    /**
     * Every parameter has a default, so a call with no arguments gives null strings and data,
     * source HOURLY_PARKING and navigationType EXISTING_SEARCH_PAGE.
     */
    fun actionParkingExpiredPassFragmentToSearchParkingOnStreetFragment(
      location: UserLocation? = null,
      locationString: String? = null,
      councilId: String? = null,
      councilName: String? = null,
      masterCouncilName: String? = null,
      source: ParkingOnStreetSetupPageFragment.Source =
          ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
      streetParkingData: StreetParkingData? = null,
      streetParkingDataString: String? = null,
      navigationType: SearchParkingOnStreetFragment.StreetSearchPageNavigationType =
          SearchParkingOnStreetFragment.StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE
    ): NavDirections = ActionToSearchParkingOnStreetFragment(
        location = location,
        locationString = locationString,
        councilId = councilId,
        councilName = councilName,
        masterCouncilName = masterCouncilName,
        source = source,
        streetParkingData = streetParkingData,
        streetParkingDataString = streetParkingDataString,
        navigationType = navigationType
    )

    /**
     * Returns the NavDirections interface, so callers never see or build the private class.
     */
    fun actionParkingExpiredPassFragmentToMonthlyPassActionsBottomSheetDialogFragment(session: ParkingUserSession):
        NavDirections = ActionToMonthlyPassBottomSheet(session)
  }
}
