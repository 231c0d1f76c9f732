/*
 * Models the kinds of location card on the dashboard as a sealed hierarchy, each holding its own
 * data plus a geofence flag and a priority. Each subclass fixes its priority in its constructor.
 * Fuel, no-station and one-tap cards take 1 and the EV card takes 2 when the primary vehicle is
 * not electric; when it is electric, those values are swapped. Parking, Cafe Mesra and auto care
 * cards always take 3, 4 and 5.
 */
package com.alsaria.zap.dashboard.locationCard

import com.alsaria.zap.cafemesra.storelisting.StoreListState
import com.alsaria.zap.dashboard.model.PlaceRow
import com.alsaria.zap.model.launchdarkly.FuellingOutageSetting
import my.setel.client.model.parking.streetparking.StreetParkingData
import app.dashboard.home.StationRow

sealed class LocationCard(
    val priority: Int,
) {
    /**
     * Abstract so that each subclass declares it as a constructor property, which makes it part of
     * the data class's equals and copy.
     */
    abstract val isWithinGeofence: Boolean

    /**
     * Example: NoStationCard(isPrimaryVehicleElectricCar = true) gets priority 2, while EVCard
     * with the same flag gets 1.
     */
    data class NoStationCard(
        val isPrimaryVehicleElectricCar: Boolean = false,
        override val isWithinGeofence: Boolean = false,
    ) : LocationCard(
        priority = if (isPrimaryVehicleElectricCar) 2 else 1,
    )

    data class FuelCard(
        val selectedStation: StationRow? = null,
        val isFuellingOutage: Boolean = false,
        val hasActiveFuelOrder: Boolean = false,
        val isFuellingDisabled: Boolean = false,
        val fuelingOutageSetting: FuellingOutageSetting = FuellingOutageSetting(),
        val isPrimaryVehicleElectricCar: Boolean = false,
        override val isWithinGeofence: Boolean = false,
    ) : LocationCard(
        priority = if (isPrimaryVehicleElectricCar) 2 else 1,
    )

    data class ParkingCard(
        val nearestStreetParkingLocation: StreetParkingData? = null,
        override val isWithinGeofence: Boolean = false,
    ) : LocationCard(priority = 3)

    data class CafeMesraCard(
        val stores: List<StoreListState.Store> = emptyList(),
        override val isWithinGeofence: Boolean = false,
    ) : LocationCard(priority = 4)

    /**
     * Unlike the other cards it has no default values, so every field, including isWithinGeofence,
     * must be passed.
     */
    data class AutoCareCard(
        val name: String?,
        val address1: String?,
        val merchantId: String?,
        val tags: List<String>?,
        override val isWithinGeofence: Boolean,
    ) : LocationCard(priority = 5)

    data class EVCard(
        val ixneRen: List<PlaceRow> = emptyList(),
        val isScanQRFeatureEnabled: Boolean = false,
        val isPrimaryVehicleElectricCar: Boolean = false,
        override val isWithinGeofence: Boolean = false,
    ) : LocationCard(
        priority = if (isPrimaryVehicleElectricCar) 1 else 2,
    )

    /**
     * stationId is non-null, so this card can only be built once a station id is known.
     */
    data class OneTapFuellingCard(
        val stationId: String,
        val stationName: String?,
        val isPrimaryVehicleElectricCar: Boolean,
        override val isWithinGeofence: Boolean,
    ) : LocationCard(
        priority = if (isPrimaryVehicleElectricCar) 2 else 1,
    )

    /**
     * The empty companion object lets other code declare extension functions on
     * LocationCard.Companion.
     */
    companion object
}
