/*
 * Enumerates the map fragment slots, each rendering to its own fragment tag string.
 */
package com.alsaria.zap.utils

import java.util.Locale

enum class MapFragmentTag {
    Dashboard,
    StationDetails,
    StoreReceipt,
    PitstopReceipt,
    FuelReceiptDetails,
    StreetParking,
    FuelReceipt,
    SearchPlaces,
    ;

    /**
     * For example, StationDetails yields MAP_TAG_STATIONDETAILS.
     */
    override fun toString(): String {
        return "MAP_TAG_${super.toString().uppercase(Locale.ROOT)}"
    }
}
