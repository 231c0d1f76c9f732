/*
 * Pairs a connector type with whether it is currently selected.
 */
package com.alsaria.zap.vehicle.vehicle

import my.setel.client.model.ev_charging.ChargingPointType

data class VehicleConnectorViewState(
    val connectorType: ChargingPointType,
    val isSelected: Boolean,
)
