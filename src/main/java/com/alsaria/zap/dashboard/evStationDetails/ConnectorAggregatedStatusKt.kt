/*
 * Turns one connector aggregate from the server into the adapter's display item. The data fields
 * are copied across unchanged, and the label, icon and color resources are picked from the status
 * and type.
 */
package com.alsaria.zap.dashboard.evStationDetails

import com.alsaria.zap.R
import my.setel.client.model.ev_charging.ChargingPointStatus
import my.setel.client.model.ev_charging.ChargingPointType
import my.setel.client.model.ev_charging.ConnectorAggregatedStatus
import my.setel.client.model.stations.EvVendorTypeEnum

/**
 * The aggregate carries no vendor, so the caller passes it in; the adapter uses it to hide the
 * price list for CHARGENGO.
 */
fun ConnectorAggregatedStatus.toChargerDetailItem(vendorType: EvVendorTypeEnum?) = EvStationChargerDetailItem(
    type = type,
    count = count,
    total = total,
    displayPrice = displayPrice,
    status = status,
    statusRes = when (status) {
        // Any status not listed here, IMPORTED included, gets the placeholder label string.
        ChargingPointStatus.AVAILABLE -> R.string.charger_station_details_available
        ChargingPointStatus.OCCUPIED -> R.string.charger_station_details_occupied
        ChargingPointStatus.MAINTENANCE -> R.string.charger_station_details_maintenance
        else -> R.string.null_variable
    },
    iconRes = when (type) {
        // This when has no else branch, so these five cases must cover every ChargingPointType
        // value or the mapping will not compile.
        ChargingPointType.TYPE_1 -> R.drawable.ic_type_1
        ChargingPointType.TYPE_2 -> R.drawable.ic_type_2
        ChargingPointType.CCS -> R.drawable.ic_ccs
        ChargingPointType.CHADEMO -> R.drawable.ic_chademo
        ChargingPointType.UNKNOWN -> R.drawable.ic_bolt
    },
    colorRes = when (status) {
        ChargingPointStatus.AVAILABLE -> R.color.color_text_gray_green
        ChargingPointStatus.OCCUPIED -> R.color.color_button_amber
        // IMPORTED is colored red like maintenance, even though its label falls through to the
        // placeholder.
        ChargingPointStatus.MAINTENANCE, ChargingPointStatus.IMPORTED -> R.color.color_red_01
        else -> R.color.color_text_gray
    },
    priceComponents = priceComponents,
    kilowatt = kilowatt,
    chargerStatusCounts = chargerStatusCounts,
    vendorType = vendorType
)
