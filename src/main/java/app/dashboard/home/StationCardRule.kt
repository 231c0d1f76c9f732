/*
 * Holds optional stations, places, a primary vehicle and a selected station id, and answers
 * questions for the station card. Places are filtered once, when the rule is built, to active EV
 * charging places that are data-linked and match the vehicle's connectors. Lookups take the first
 * entry whose distance is zero or more.
 */
package app.dashboard.home

import com.google.gson.Gson
import com.alsaria.zap.dashboard.model.PlaceRow
import my.setel.client.model.vehicle.Vehicle

data class StationCardRule(
    private val stations: List<StationRow>? = null,
    private val places: List<PlaceRow>? = null,
    val primaryVehicle: Vehicle? = null,
    private val selectedStationId: String? = null
) {
    private val gson = Gson()

    private val validPlaces = places?.filter {
        it.isEvCharging && it.isDataLinkedWithService && it.isActive && it.matchesVehicleConnectors(
            primaryVehicle, gson
        )
    } ?: emptyList()

    fun firstAvailablePlace(): PlaceRow? = validPlaces.firstOrNull {
        it.distance >= 0L
    }

    fun firstStationId(): String? = stations?.firstOrNull {
        it.distance >= 0L
    }?.id

    /**
     * A null station list counts as all far away.
     */
    fun allStationsFarAway() = stations?.all {
        it.distance >= 30_000.0
    } ?: true

    fun hasNoSelectedStation() = selectedStationId == null

    fun findSelectedStation(): StationRow? = stations?.firstOrNull { it.isSelected }

    /**
     * Here && binds tighter than ||. Example: selected "A" with first station "B" gives true. No
     * selection with one station under 30,000 also gives true.
     */
    fun shouldReselectStation() = selectedStationId != null && selectedStationId != firstStationId()
            || hasNoSelectedStation() && !allStationsFarAway()

    fun hasActivePlace() = firstAvailablePlace()?.isWithinGeofence == true
}
