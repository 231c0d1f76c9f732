/*
 * Converts vehicles between the stored VehicleEntity and the client Vehicle model, copying fields
 * by name. Only a few fields change on the way: isComplete, engineCapacity and the lastUsed flag.
 * As a result, a round trip through both mappers is not exact.
 */
package repository

import app.model.VehicleEntity
import my.setel.client.model.vehicle.Vehicle

/**
 * Copies every shared field. A null isComplete becomes false, so an entity with isComplete null
 * maps to a Vehicle with false. The entity's lastUsed flag is not carried over. Mapping back with
 * toVehicleItem therefore recomputes lastUsed only from the id that the caller passes in.
 */
fun VehicleEntity.toVehicle(): Vehicle = Vehicle(
    vehicleId = vehicleId,
    ownerId = ownerId,
    vehicleNumber = vehicleNumber,
    vehicleColor = vehicleColor,
    vehicleBrandId = vehicleBrandId,
    vehicleBrand = vehicleBrand,
    vehicleBrandLogo = vehicleBrandLogo,
    vehicleModelId = vehicleModelId,
    vehicleModel = vehicleModel,
    engineCapacity = engineCapacity,
    engineCapacityUnit = engineCapacityUnit,
    vehicleType = vehicleType,
    engineType = engineType,
    lastOdometer = lastOdometer,
    fullTankLimitAmount = fullTankLimitAmount,
    fullTankLimitLitres = fullTankLimitLitres,
    connectors = connectors,
    isPrimaryVehicle = isPrimaryVehicle,
    isComplete = isComplete ?: false
)

/**
 * lastUsed is true only when this vehicle's id equals lastUsedVehicleId, so the default
 * null marks no vehicle as last used. engineCapacity becomes a Float, e.g. 1.5 gives 1.5f, and
 * null stays null.
 */
fun Vehicle.toVehicleItem(lastUsedVehicleId: String? = null): VehicleEntity = VehicleEntity(
    vehicleId = vehicleId,
    ownerId = ownerId,
    vehicleNumber = vehicleNumber,
    vehicleColor = vehicleColor,
    vehicleBrand = vehicleBrand,
    vehicleBrandId = vehicleBrandId,
    vehicleBrandLogo = vehicleBrandLogo,
    vehicleModelId = vehicleModelId,
    vehicleModel = vehicleModel,
    engineCapacity = engineCapacity?.toFloat(),
    engineCapacityUnit = engineCapacityUnit,
    vehicleType = vehicleType,
    engineType = engineType,
    lastOdometer = lastOdometer,
    fullTankLimitAmount = fullTankLimitAmount,
    fullTankLimitLitres = fullTankLimitLitres,
    connectors = connectors,
    isPrimaryVehicle = isPrimaryVehicle,
    isComplete = isComplete,
    lastUsed = vehicleId == lastUsedVehicleId
)
