/*
 * Declares abstract VehicleEntity queries plus two concrete write paths built from them.
 * replaceAllVehicles clears the table and then bulk-inserts. saveVehicle drops an owner's vehicles
 * and then links one vehicle id to that owner.
 */
package com.alsaria.zap.db

import app.model.VehicleEntity
import kotlinx.coroutines.flow.Flow
import my.setel.client.model.vehicle.Vehicle

abstract class VehicleDao : BaseDao<VehicleEntity>() {
    abstract suspend fun getFirstVehicleByOwner(ownerId: String): VehicleEntity?

    abstract suspend fun getActiveVehicle(): VehicleEntity?

    abstract fun observeVehicle(): Flow<VehicleEntity?>

    abstract suspend fun getAllVehicles(): List<VehicleEntity>

    abstract fun clearVehicles()

    abstract suspend fun deleteVehicleById(vehicleId: String)

    abstract fun observeAllVehicles(): Flow<List<VehicleEntity>>

    abstract fun removeVehicle(vehicleId: String)

    /**
     * The clear runs first, so it cannot wipe the list that the inherited insertAllSuspend then
     * writes.
     */
    open suspend fun replaceAllVehicles(vehicles: List<VehicleEntity>) {
        clearVehicles()
        insertAllSuspend(vehicles)
    }

    /**
     * A null ownerId becomes an empty string for both calls. Nothing is inserted here: only
     * vehicleId and ownerId of the given Vehicle are used.
     */
    open suspend fun saveVehicle(vehicle: Vehicle) {
        deleteVehiclesByOwner(vehicle.ownerId ?: "")
        updateVehicleOwner(vehicle.vehicleId, vehicle.ownerId ?: "")
    }

    abstract fun deleteVehiclesByOwner(ownerId: String)

    abstract fun updateVehicleOwner(vehicleId: String, ownerId: String)
}
