package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import javax.inject.Inject
import my.setel.client.api.vehicle_directory.VehicleDirectoryApi
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleEngineCapacity
import my.setel.client.model.vehicle_directory.VehicleModel

/**
 * Network service for vehicle directory operations
 */
class VehicleDirectoryService @Inject constructor(
    private val api: VehicleDirectoryApi
) : BaseNetworkService() {

    /**
     * Fetches vehicle brands based on vehicle type and search query
     *
     * @param vehicleType The type of vehicles
     * @param searchQuery The search query to filter vehicle brand results
     * @return Either DomainError or list of vehicle brands
     */
    suspend fun fetchVehicleBrands(vehicleType: String, searchQuery: String): Either<DomainError, List<VehicleBrand>> =
        eitherNetwork(application, jsonConverter) {
            // Failures surface as a DomainError in the Either instead of a thrown exception, with
            // error bodies read as SetelStandardError; searchQuery is forwarded unchanged, so
            // trimming or empty handling belongs to the caller.
            api.getVehicleBrands(vehicleType, searchQuery)
        }

    /**
     * Fetches vehicle engine capacities based on vehicle model ID and vehicle type
     *
     * @param modelId The vehicle model ID
     * @param vehicleType The type of vehicles
     * @return Either DomainError or list of vehicle engine capacities
     */
    suspend fun fetchVehicleEngineCapacities(modelId: Int, vehicleType: String): Either<DomainError, List<VehicleEngineCapacity>> =
        eitherNetwork(application, jsonConverter) {
            // The modelId and vehicleType pair is forwarded unchanged, so a model ID from another
            // vehicle type reaches the API as is.
            api.getVehicleEngineCapacities(modelId, vehicleType)
        }

    /**
     * Fetches engine types based on vehicle model ID
     *
     * @param modelId The vehicle model ID
     * @return Either DomainError or list of engine types
     */
    suspend fun fetchEngineTypes(modelId: Int): Either<DomainError, List<String>> =
        eitherNetwork(application, jsonConverter) {
            // Unlike the other lookups, engine types are keyed by model ID alone, with no vehicle
            // type.
            api.getEngineTypes(modelId)
        }

    /**
     * Fetches vehicle models based on brandId, vehicleType and search query
     *
     * @param brandId The brand ID to filter vehicle models
     * @param vehicleType The vehicle type to filter vehicle models
     * @param searchQuery The search query to filter vehicle model results
     * @param perPage The number of items per page
     * @param page The page number to load
     * @return Either DomainError or list of vehicle models
     */
    suspend fun fetchVehicleModels(
        brandId: Int,
        vehicleType: String,
        searchQuery: String,
        perPage: Int,
        page: Int
    ): Either<DomainError, List<VehicleModel>> = eitherNetwork(application, jsonConverter) {
        // Arguments pass through positionally in the API's parameter order, so reordering the
        // parameters here would silently send brandId, perPage or page into the wrong slot; all
        // three are Ints and the compiler cannot catch the swap.
        api.getVehicleModels(
            brandId,
            vehicleType,
            searchQuery,
            perPage,
            page
        )
    }
}
