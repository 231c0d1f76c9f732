/*
 * Reads a vehicle's fuel activity history page by page and records a new fuel activity. The
 * history is chosen by the vehicleId query parameter and paged by the required perPage and page,
 * and both calls use the fuel-activity path family.
 */
package my.setel.client.api.vehicle_activities

import my.setel.client.model.vehicle_activities.CreateFuelActivityInput
import my.setel.client.model.vehicle_activities.CreateFuelActivityResponse
import my.setel.client.model.vehicle_activities.VehicleActivity

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VehicleActivitiesApi {
    @GET("fuel-activity/history")
    suspend fun getVehicleActivities(
        @Query("vehicleId") vehicleId: String,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int,
    ): List<VehicleActivity>

    @POST("fuel-activity")
    suspend fun createVehicleFuelActivity(
        @Body createFuelActivityInput: CreateFuelActivityInput
    ): CreateFuelActivityResponse
}
