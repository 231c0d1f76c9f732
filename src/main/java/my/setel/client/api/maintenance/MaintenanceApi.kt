/*
 * Declares Retrofit endpoints for service availability: the current maintenance state, a
 * subscription to state updates, and outage schedules filtered by posted variables.
 */
package my.setel.client.api.maintenance

import my.setel.client.model.maintenance.MaintenanceScheduleResponse
import my.setel.client.model.maintenance.SubscribeToSystemStateUpdatesSuccess
import my.setel.client.model.maintenance.SystemMaintenanceStateDto
import my.setel.client.model.maintenance.VariableScheduleDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface MaintenanceApi {
    /**
     * The variables are sent as the serialised request body, not as query parameters.
     */
    @POST("outage-switch/running-schedules")
    @Headers("Content-Type:application/json")
    suspend fun getRunningSchedulesByVariable(@Body variablesInput: VariableScheduleDto): MaintenanceScheduleResponse

    @GET("maintenance/system-state")
    @Headers("Content-Type:application/json")
    suspend fun readSystemState(): SystemMaintenanceStateDto

    /**
     * POST with no declared body, so Retrofit sends an empty one.
     */
    @POST("maintenance/system-state/subscribe")
    @Headers("Content-Type:application/json")
    suspend fun subscribeToSystemStateUpdates(): SubscribeToSystemStateUpdatesSuccess
}
