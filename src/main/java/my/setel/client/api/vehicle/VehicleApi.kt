/*
 * Declares the Retrofit endpoints for a user's vehicles: listing, creating, updating and deleting
 * them, choosing a primary vehicle and reading colour options. Methods without a declared return
 * type send the request and yield Unit, so only the status matters, and a failure status is
 * thrown. Create, update and delete also carry a channel header.
 */
package my.setel.client.api.vehicle

import my.setel.client.model.vehicle.CreateVehicleInput
import my.setel.client.model.vehicle.UpdateFullTankLimitInput
import my.setel.client.model.vehicle.UpdateVehicleProfileInput
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle.VehicleColor

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface VehicleApi {

    /**
     * isEmptyVehicle is always sent and is false by default, while a null resolveParkingProfile is
     * left out.
     */
    @GET("vehicle/list")
    suspend fun getUserVehicles(
        @Query("isEmptyVehicle") isEmptyVehicle: Boolean = false,
        @Query("resolveParkingProfile") resolveParkingProfile: Boolean? = null
    ): List<Vehicle>


    /**
     * Creates a vehicle.
     */
    @POST("vehicle")
    suspend fun createVehicle(
        @Header("channel") channel: String,
        @Body createVehicleInput: CreateVehicleInput
    ): Vehicle

    /**
     * Shares its PUT path with updateVehicle but sends a different body and reads no response.
     */
    @PUT("vehicle/{vehicleId}")
    suspend fun updateFullTankLimit(
        @Path("vehicleId") vehicleId: String,
        @Body updateFullTankLimitInput: UpdateFullTankLimitInput
    )

    /**
     * A null pinToken drops the x-pin-token header; the path is profile, not under vehicle.
     */
    @PUT("profile")
    suspend fun updateVehicleProfile(
        @Header("x-pin-token") pinToken: String?,
        @Body updateVehicleProfileInput: UpdateVehicleProfileInput
    )

    @PUT("vehicle/{vehicleId}/primary")
    suspend fun setPrimaryVehicle(
        @Path("vehicleId") vehicleId: String
    )

    @PUT("vehicle/{vehicleId}")
    suspend fun updateVehicle(
        @Header("channel") channel: String,
        @Path("vehicleId") vehicleId: String,
        @Body createVehicleInput: CreateVehicleInput
    ): Vehicle

    @DELETE("vehicle/{vehicleId}")
    suspend fun deleteVehicle(
        @Header("channel") channel: String,
        @Path("vehicleId") vehicleId: String
    )

    @GET("vehicle/vehicleColor")
    suspend fun indexVehicleColor(): List<VehicleColor>
}
