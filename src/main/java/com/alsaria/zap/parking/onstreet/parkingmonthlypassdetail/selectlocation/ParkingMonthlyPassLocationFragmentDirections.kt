/*
 * Describes the move from the monthly-pass location screen to the pass detail screen as a
 * NavDirections value holding an action id and an argument Bundle. Callers must use the companion
 * factory, because the outer class has a private constructor and the action class is private.
 * Every parameter has a default. For example, a call with no arguments navigates with source
 * MONTHLY_PASS and every other value null.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source
import java.io.Serializable
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.parking.streetparking.ZoneMapping

class ParkingMonthlyPassLocationFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with equal arguments compare equal.
     */
    private data class ActionParkingMonthlyPassLocationFragmentToParkingMonthlyPassDetailFragment(
        private val streetParkingDataString: String? = null,
        private val source: Source = Source.MONTHLY_PASS,
        private val streetParkingData: StreetParkingData? = null,
        private val selectedZone: DbklZone? = null,
        private val zoneMapping: ZoneMapping? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_parkingMonthlyPassDetailFragment

        /**
         * Builds a new Bundle on every read. Each key whose type is Parcelable or Serializable is
         * written even when its value is null, so the destination sees that key as present but
         * null rather than absent.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("streetParkingDataString", this.streetParkingDataString)
            // Picks the Bundle method from the declared type, trying Parcelable first and then
            // Serializable. A type that is neither leaves the key out entirely.
            if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                // The nullable cast stores a null streetParkingData as a null entry instead of
                // throwing.
                result.putParcelable("streetParkingData",
                        this.streetParkingData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                result.putSerializable("streetParkingData",
                        this.streetParkingData as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java)) {
                result.putParcelable("selectedZone", this.selectedZone as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
                result.putSerializable("selectedZone", this.selectedZone as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(ZoneMapping::class.java)) {
                result.putParcelable("zoneMapping", this.zoneMapping as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ZoneMapping::class.java)) {
                result.putSerializable("zoneMapping", this.zoneMapping as Serializable?)
            }
            return result
        }
    }

    public companion object {
        /**
         * This is the only way to obtain the private action. It forwards each parameter unchanged,
         * in declaration order.
         */
        public fun actionParkingMonthlyPassLocationFragmentToParkingMonthlyPassDetailFragment(
            streetParkingDataString: String? = null,
            source: Source = Source.MONTHLY_PASS,
            streetParkingData: StreetParkingData? = null,
            selectedZone: DbklZone? = null,
            zoneMapping: ZoneMapping? = null
        ): NavDirections = ActionParkingMonthlyPassLocationFragmentToParkingMonthlyPassDetailFragment(streetParkingDataString, source,
                streetParkingData, selectedZone, zoneMapping)
    }
}
