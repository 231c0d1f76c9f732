/*
 * Retrofit endpoints for off-street parking: listing locations, reading one location summary,
 * fetching a user's latest session, loading a session as a receipt and submitting a self-voided
 * reason. The two getLocations overloads are told apart by parameter type. An Int page size
 * selects the paged list, and a String id selects the single location summary.
 */
package my.setel.client.api.parking

import my.setel.client.model.parking.ResponseParkingLocation
import my.setel.client.model.parking.ResponseParkingUserSession
import my.setel.client.model.parking.SelfVoidedReasonInputDto
import my.setel.client.model.parking.SessionStatusEnum
import my.setel.client.model.parking.streetparking.ResponseParkingLocationSummary
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ParkingApi {

    @GET("locations")
    suspend fun getLocations(
        @Query("pagination.perPage") perPage: Int
    ): ResponseParkingLocation

    /**
     * sessionStatus is sent only when non-null; otherwise the request carries no status filter.
     */
    @GET("sessions/user/{userId}")
    suspend fun getUserLatestSession(
        @Path("userId") userId: String,
        @Query("sessionStatus") sessionStatus: SessionStatusEnum? = null
    ): ResponseParkingUserSession

    @GET("sessions/{sessionId}")
    @Headers("Content-Type:application/json")
    suspend fun loadParkingReceipt(
        @Path("sessionId") sessionId: String
    ): ResponseParkingUserSession

    @PUT("sessions/{sessionId}")
    @Headers("Content-Type:application/json")
    suspend fun submitSelfVoidedReason(
        @Path("sessionId") sessionId: String,
        @Body remarks: SelfVoidedReasonInputDto
    ): ResponseParkingUserSession

    @GET("locations/{locationId}")
    suspend fun getLocations(
        @Path("locationId") locationId: String
    ): ResponseParkingLocationSummary
}
