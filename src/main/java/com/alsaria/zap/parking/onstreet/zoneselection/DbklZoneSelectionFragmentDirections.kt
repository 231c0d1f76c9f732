/*
 * Describes the two navigation moves out of the zone selection screen, one to the monthly pass
 * location screen and one to the monthly pass detail screen. Each move is a NavDirections object
 * that pairs an action id with an argument Bundle. Callers reach these objects only through the
 * companion factory functions, because the outer constructor and both action classes are private.
 * Each read of arguments builds a fresh Bundle, storing every value under a fixed string key, as a
 * Parcelable when its class implements Parcelable and as a Serializable otherwise; the receiving
 * screens see exactly these key names.
 */
package com.alsaria.zap.parking.onstreet.zoneselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source
import java.io.Serializable
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.parking.streetparking.ZoneMapping

/**
 * With a private constructor the outer class is never instantiated; it only groups the actions and
 * the companion.
 */
class DbklZoneSelectionFragmentDirections private constructor() {
  /**
   * Being a data class, two of these directions with equal fields compare equal. source defaults
   * to MONTHLY_PASS and selectedZone to null, while location and streetParkingData must be
   * supplied.
   */
  private data class ActionDbklZoneSelectionFragmentToParkingMonthlyPassLocationFragment(
    private val location: UserLocation,
    private val streetParkingData: StreetParkingData,
    private val source: Source = Source.MONTHLY_PASS,
    private val selectedZone: DbklZone? = null
  ) : NavDirections {
    /**
     * The action id names a navigation action defined in the app resources.
     */
    public override val actionId: Int =
        R.id.action_dbklZoneSelectionFragment_to_parkingMonthlyPassLocationFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each access, so edits to one returned Bundle do not show up in
        // later reads.
        val result = Bundle()
        // Parcelable is tried first, so a class that implements both interfaces is stored as a
        // Parcelable.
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
        // Unlike the two required values above, this chain has no final else: if Source were
        // neither Parcelable nor Serializable, the key would simply be left out.
        if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java)) {
          // A null selectedZone is still written, so the key is present with a null value; the
          // cast to a nullable type is what allows that.
          result.putParcelable("selectedZone", this.selectedZone as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
          result.putSerializable("selectedZone", this.selectedZone as Serializable?)
        }
        return result
      }
  }

  /**
   * Every field is nullable or has a default, so the factory can be called with no arguments at
   * all, giving source MONTHLY_PASS and null for everything else.
   */
  private data class ActionDbklZoneSelectionFragmentToParkingMonthlyPassDetailFragment(
    private val streetParkingDataString: String? = null,
    private val source: Source = Source.MONTHLY_PASS,
    private val streetParkingData: StreetParkingData? = null,
    private val selectedZone: DbklZone? = null,
    private val zoneMapping: ZoneMapping? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_dbklZoneSelectionFragment_to_parkingMonthlyPassDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString also accepts null, so this key is always present even when no string was
        // given.
        result.putString("streetParkingDataString", this.streetParkingDataString)
        if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // Here streetParkingData is optional, so unlike in the location action there is no path
        // that throws.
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
        // zoneMapping is the only value this action carries that the location action does not pass
        // on.
        if (Parcelable::class.java.isAssignableFrom(ZoneMapping::class.java)) {
          result.putParcelable("zoneMapping", this.zoneMapping as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ZoneMapping::class.java)) {
          result.putSerializable("zoneMapping", this.zoneMapping as Serializable?)
        }
        return result
      }
  }

  /**
   * The factories return the plain NavDirections type, which keeps the private action classes
   * hidden from callers.
   */
  public companion object {
    /**
     * For example, calling this with only location and streetParkingData yields a Bundle whose
     * source is MONTHLY_PASS and whose selectedZone key is present with null.
     */
    public fun
        actionDbklZoneSelectionFragmentToParkingMonthlyPassLocationFragment(
      location: UserLocation,
      streetParkingData: StreetParkingData,
      source: Source = Source.MONTHLY_PASS,
      selectedZone: DbklZone? = null
    ): NavDirections =
        ActionDbklZoneSelectionFragmentToParkingMonthlyPassLocationFragment(location,
        streetParkingData, source, selectedZone)

    /**
     * Arguments are passed to the constructor by position, so their order here must match the
     * constructor's parameter order.
     */
    public fun actionDbklZoneSelectionFragmentToParkingMonthlyPassDetailFragment(
      streetParkingDataString: String? = null,
      source: Source = Source.MONTHLY_PASS,
      streetParkingData: StreetParkingData? = null,
      selectedZone: DbklZone? = null,
      zoneMapping: ZoneMapping? = null
    ): NavDirections =
        ActionDbklZoneSelectionFragmentToParkingMonthlyPassDetailFragment(streetParkingDataString,
        source, streetParkingData, selectedZone, zoneMapping)
  }
}
