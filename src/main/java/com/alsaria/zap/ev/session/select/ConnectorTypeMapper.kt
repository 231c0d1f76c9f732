/*
 * Turns an API connector into a ConnectorTypeItem by picking a drawable from its type and copying
 * the other fields.
 */
@file:JvmName("ConnectorTypeMapper")

package com.alsaria.zap.ev.session.select

import com.alsaria.zap.R
import my.setel.client.model.ev_charging.ChargingPointType
import my.setel.client.model.ev_charging.ConnectorDto

fun ConnectorDto.toConnectorTypeItem(): ConnectorTypeItem {
    // The when has no else branch but covers every ChargingPointType value, so adding an enum
    // value stops compilation until it is mapped here.
    val iconResId = when (type) {
        ChargingPointType.CCS -> R.drawable.ic_ccs
        ChargingPointType.CHADEMO -> R.drawable.ic_chademo
        ChargingPointType.TYPE_1 -> R.drawable.ic_type1
        ChargingPointType.TYPE_2 -> R.drawable.ic_type2
        ChargingPointType.UNKNOWN -> R.drawable.ic_connector_unknown
    }

    // Fields copy across unchanged; the icon follows the connector type.
    return ConnectorTypeItem(
        id = id,
        name = name,
        status = status,
        minWalletBalance = minWalletBalance,
        iconRes = iconResId,
        displayPrice = displayPrice,
        kind = kind
    )
}
