/*
 * Wraps a charging point from the API with its selection state, chosen connector and vendor type.
 * It takes the display type from the point's first connector, and maps the point's status to a
 * color resource and a text resource, which are worked out again on each read.
 */
package com.alsaria.zap.ev.session.select

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.alsaria.zap.R
import my.setel.client.model.ev_charging.ChargingPointDto
import my.setel.client.model.ev_charging.ChargingPointStatus
import my.setel.client.model.ev_charging.ChargingPointType
import my.setel.client.model.stations.EvVendorTypeEnum

data class ChargingPointItem(
    val chargingPointDto: ChargingPointDto,
    val isSelected: Boolean,
    val selectedConnector: ConnectorTypeItem?,
    val vendorType: EvVendorTypeEnum?,
) {
    // Type of the first connector, or UNKNOWN when the point has none.
    val type = chargingPointDto.connectors.firstOrNull()?.type ?: ChargingPointType.UNKNOWN

    /**
     * The checks run in order, so an OCCUPIED point gets the error color even if its connectors
     * would also match the third case.
     */
    val statusColorResId: Int
        @ColorRes get() = when {
            chargingPointDto.status == ChargingPointStatus.OCCUPIED -> R.color.progress_label_error
            chargingPointDto.status == ChargingPointStatus.MAINTENANCE -> R.color.grey_medium
            chargingPointDto.isAllConnectorNegative() -> R.color.grey_medium
            else -> R.color.charging_overview_unlocked_color
        }

    /**
     * Uses the same branch order as statusColorResId, so a point's text and color always come from
     * the same case.
     */
    val statusTextResId: Int
        @StringRes get() = when {
            chargingPointDto.status == ChargingPointStatus.OCCUPIED -> R.string.spot_status_occupied
            chargingPointDto.status == ChargingPointStatus.MAINTENANCE -> R.string.spot_status_unavailable
            chargingPointDto.isAllConnectorNegative() -> R.string.spot_status_maintenance
            else -> R.string.spot_status_available
        }

    val label: String
        get() = chargingPointDto.label
}
