/*
 * Holds the inputs of a station list and answers two checks: whether a station passes the search
 * text, and whether maintenance is on for a vendor. The three vendor maintenance flags are private
 * and are read only through isVendorMaintenanceActive.
 */
package app.dashboard.home

import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.model.WalletType
import my.setel.client.model.stations.VendorTypeEnum
import my.setel.client.model.vehicle.Vehicle
import app.model.Place

data class StationListRule(
    val userLocation: UserLocation = UserLocation(),
    private val queryText: String = "",
    val stations: List<Station>? = null,
    val places: List<Place>? = null,
    val primaryVehicle: Vehicle? = null,
    val isOnGlobalMaintenance: Boolean = false,
    private val isSapuraMaintenance: Boolean = false,
    private val isSentinelMaintenance: Boolean = false,
    private val isSetelMaintenance: Boolean = false,
    val isFuellingOutage: Boolean = false,
    val selectedStationId: String? = null,
    val fakeGpsChecking: Boolean = false,
    private val walletType: String = WalletType.SETEL.serverName,
    val isSafetyAgreed: Boolean? = false
) {
    fun matchesQuery(station: Station): Boolean {
        // A blank or empty query matches every station.
        if (queryText.isNotBlank()) {
            // Whitespace is stripped from name, address and queryText alike before matching.
            val query = queryText.replace("\\s".toRegex(), "")
            val stationName = station.name.replace("\\s".toRegex(), "")
            return stationName.contains(
                query, ignoreCase = true
            ) || station.address.replace("\\s".toRegex(), "")
                .contains(query, ignoreCase = true)
        }

        return true
    }

    fun isVendorMaintenanceActive(vendorTypeEnum: VendorTypeEnum?): Boolean {
        // A null vendor also takes the else branch, so it reports the Sapura flag.
        return when (vendorTypeEnum) {
            VendorTypeEnum.SETEL -> isSetelMaintenance
            VendorTypeEnum.SENTINEL -> isSentinelMaintenance
            VendorTypeEnum.SAPURA -> isSapuraMaintenance
            else -> isSapuraMaintenance // Default to Sapura if unknown
        }
    }
}
