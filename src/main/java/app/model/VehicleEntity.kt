/*
 * Holds one vehicle's details as an immutable data class. Every property has a default, so callers
 * can build it with only the fields they know and derive variants with copy.
 */
package app.model

import java.math.BigDecimal

import my.setel.client.model.vehicle.ConnectorType
import my.setel.client.model.vehicle.VehicleColor

/**
 * Only vehicleId and lastUsed are non-null. The primary and complete flags are nullable Booleans,
 * so null has to be handled apart from false.
 */
data class VehicleEntity(
    val vehicleId: String = "",
    val ownerId: String? = null,
    val vehicleNumber: String? = null,
    val vehicleColor: VehicleColor? = null,
    val vehicleBrandId: Int? = null,
    val vehicleBrand: String? = null,
    val vehicleBrandLogo: String? = null,
    val vehicleModelId: Int? = null,
    val vehicleModel: String? = null,
    val engineCapacity: Float? = null,
    val engineCapacityUnit: String? = null,
    val vehicleType: String? = null,
    val engineType: String? = null,
    val lastOdometer: Int? = null,
    val fullTankLimitAmount: BigDecimal? = null,
    val fullTankLimitLitres: BigDecimal? = null,
    val connectors: List<ConnectorType>? = null,

    val isPrimaryVehicle: Boolean? = null,
    val isComplete: Boolean? = null,

    val lastUsed: Boolean = false
)
