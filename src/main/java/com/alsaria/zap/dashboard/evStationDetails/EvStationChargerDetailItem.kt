/*
 * Immutable model for one connector-type row. toChargerDetailItem builds it, and the adapter
 * compares items by equality when diffing. The defaults give zero counts and placeholder label,
 * icon and color resources.
 */
package com.alsaria.zap.dashboard.evStationDetails

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alsaria.zap.R
import my.setel.client.model.ev_charging.ChargerStatusCounts
import my.setel.client.model.ev_charging.ChargingPointStatus
import my.setel.client.model.ev_charging.ChargingPointType
import my.setel.client.model.ev_charging.PriceComponent
import my.setel.client.model.stations.EvVendorTypeEnum

data class EvStationChargerDetailItem(
    val type: ChargingPointType = ChargingPointType.UNKNOWN,
    val count: Int = 0,
    val total: Int = 0,
    val status: ChargingPointStatus = ChargingPointStatus.UNKNOWN,
    @StringRes val statusRes: Int = R.string.null_variable,
    val displayPrice: String? = "",
    @DrawableRes val iconRes: Int = R.drawable.ic_null_variable_bolt,
    @ColorRes val colorRes: Int = R.color.color_text_gray,
    val priceComponents: List<PriceComponent>? = null,
    val kilowatt: Float? = null,
    val chargerStatusCounts: ChargerStatusCounts? = null,
    val vendorType: EvVendorTypeEnum? = null
)
