/*
 * Wraps the user-vehicle endpoints of VehicleApi: adding, editing, removing and listing vehicles,
 * listing colours, choosing the primary vehicle and setting a full-tank limit. Each method is a
 * suspend function that hands a single VehicleApi call to eitherNetwork, along with the
 * application and jsonConverter taken from BaseNetworkService. The class keeps no state of its own
 * beyond the injected api, so its methods can be called in any order.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import java.math.BigDecimal
import javax.inject.Inject
import my.setel.client.api.vehicle.VehicleApi
import my.setel.client.model.vehicle.CreateVehicleInput
import my.setel.client.model.vehicle.UpdateFullTankLimitInput
import my.setel.client.model.vehicle.UpdateVehicleProfileInput
import my.setel.client.model.vehicle.Vehicle

/**
 * Every call is wrapped in eitherNetwork, so failures come back as a DomainError in Either and are
 * not thrown to the caller.
 */
class VehicleRepository @Inject constructor(
    private val vehicleApi: VehicleApi
) : BaseNetworkService() {

    suspend fun addVehicle(channel: String, createVehicleInput: CreateVehicleInput) =
        eitherNetwork(application, jsonConverter) {
            vehicleApi.createVehicle(
                channel = channel,
                createVehicleInput = createVehicleInput
            )
        }

    suspend fun removeVehicle(channel: String, vehicleId: String) = eitherNetwork(application, jsonConverter) {
        vehicleApi.deleteVehicle(channel = channel, vehicleId = vehicleId)
    }

    /**
     * resolveParkingProfile is passed through unchanged, so a null leaves that choice to how
     * VehicleApi treats an absent argument.
     */
    suspend fun listVehicles(resolveParkingProfile: Boolean?): Either<DomainError, List<Vehicle>> =
        eitherNetwork(application, jsonConverter) {
            vehicleApi.getUserVehicles(
                resolveParkingProfile = resolveParkingProfile
            )
        }

    /**
     * Unlike listVehicles, this sets isEmptyVehicle to true and does not pass
     * resolveParkingProfile.
     */
    suspend fun listAllVehicles(): Either<DomainError, List<Vehicle>> = eitherNetwork(application, jsonConverter) {
        vehicleApi.getUserVehicles(isEmptyVehicle = true)
    }

    suspend fun listVehiclesWithParkingProfile(): Either<DomainError, List<Vehicle>> =
        eitherNetwork(application, jsonConverter) {
            vehicleApi.getUserVehicles(
                resolveParkingProfile = true
            )
        }

    suspend fun listVehicleColors() = eitherNetwork(application, jsonConverter) {
        vehicleApi.indexVehicleColor()
    }

    /**
     * Unlike add, remove and update, this call takes no channel.
     */
    suspend fun setPrimaryVehicle(vehicleId: String) = eitherNetwork(application, jsonConverter) {
        vehicleApi.setPrimaryVehicle(
            vehicleId = vehicleId
        )
    }

    /**
     * A null amount is still sent, placed in whichever field purchaseType selects.
     */
    suspend fun updateFullTankLimit(
        vehicleId: String,
        amount: BigDecimal?,
        purchaseType: FuelAmountType
    ) = eitherNetwork(application, jsonConverter) {
        // The when is used as a value, so it must cover every FuelAmountType. Only one limit field
        // is passed: for example, RINGGIT with 50 sends fullTankLimitAmount = 50, while LITRES
        // with 50 sends fullTankLimitLitres = 50.
        val updateLimitInput = when (purchaseType) {
            FuelAmountType.RINGGIT -> {
                UpdateFullTankLimitInput(fullTankLimitAmount = amount)
            }
            FuelAmountType.LITRES -> {
                UpdateFullTankLimitInput(fullTankLimitLitres = amount)
            }
        }
        vehicleApi.updateFullTankLimit(
            vehicleId = vehicleId,
            updateFullTankLimitInput = updateLimitInput
        )
    }

    /**
     * This reuses CreateVehicleInput as the edit body, so an edit carries the same fields as
     * addVehicle plus the target vehicleId.
     */
    suspend fun updateVehicle(
        channel: String,
        vehicleId: String,
        createVehicleInput: CreateVehicleInput
    ) = eitherNetwork(application, jsonConverter) {
        vehicleApi.updateVehicle(
            channel = channel,
            vehicleId = vehicleId,
            createVehicleInput = createVehicleInput
        )
    }

    /**
     * pinToken is forwarded as is and may be null.
     */
    suspend fun updateVehicleProfile(
        updateVehicleProfileInput: UpdateVehicleProfileInput,
        pinToken: String?
    ) = eitherNetwork(application, jsonConverter) {
        vehicleApi.updateVehicleProfile(
            pinToken = pinToken,
            updateVehicleProfileInput = updateVehicleProfileInput
        )
    }
}
