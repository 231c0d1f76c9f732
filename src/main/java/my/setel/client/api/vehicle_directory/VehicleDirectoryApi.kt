/*
 * Looks up the vehicle directory level by level: brands filtered by type and search text, then the
 * models of a brand id, then the engine capacities and engine types of a model id. Brand and model
 * ids are integers placed in the URL path.
 */
package my.setel.client.api.vehicle_directory

import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleEngineCapacity
import my.setel.client.model.vehicle_directory.VehicleModel

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VehicleDirectoryApi {
    @GET("brands")
    suspend fun getVehicleBrands(
        @Query("vehicleType") vehicleType: String,
        @Query("searchValue") searchQuery: String
    ): List<VehicleBrand>

    /**
     * A null perPage or page is left out of the query, while vehicleType and searchValue are
     * always sent.
     */
    @GET("models/{brandId}")
    suspend fun getVehicleModels(
        @Path("brandId") brandId: Int,
        @Query("vehicleType") vehicleType: String,
        @Query("searchValue") searchQuery: String,

        @Query("perPage") perPage: Int?,
        @Query("page") page: Int?
    ): List<VehicleModel>

    @GET("engine-capacity/{modelId}")
    suspend fun getVehicleEngineCapacities(
        @Path("modelId") modelId: Int,
        @Query("vehicleType") vehicleType: String,
    ): List<VehicleEngineCapacity>

    @GET("engine-types/{modelId}")
    suspend fun getEngineTypes(
        @Path("modelId") modelId: Int,
    ): List<String>
}
