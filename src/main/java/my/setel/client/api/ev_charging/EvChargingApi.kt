/*
 * Declares the Retrofit endpoints for an EV charging session: create it, list or read it, then end
 * it by cancelling or finishing. The read, cancel and stop calls all return
 * ReadEvChargingSessionSuccess.
 */
package my.setel.client.api.ev_charging

import my.setel.client.model.ev_charging.CreateSessionEvChargingInput
import my.setel.client.model.ev_charging.CreateSessionEvChargingSuccess
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface EvChargingApi {

    /**
     * Uses PUT on the /cancel subpath. stopSession uses /finish instead, and both return the same
     * session type.
     */
    @PUT("sessions/{sessionId}/cancel")
    suspend fun cancelSession(
        @Path("sessionId") sessionId: String
    ): ReadEvChargingSessionSuccess

    /**
     * Returns CreateSessionEvChargingSuccess, a different type from the one the read and end calls
     * return.
     */
    @POST("sessions")
    suspend fun createSession(
        @Body createSessionEvChargingInput: CreateSessionEvChargingInput
    ): CreateSessionEvChargingSuccess

    /**
     * Takes no filter or paging parameters and returns the whole list in one response.
     */
    @GET("sessions")
    suspend fun getSessions(): List<ReadEvChargingSessionSuccess>

    /**
     * Read an EV charging session
     *
     * @param sessionId
     * @return [ReadEvChargingSessionSuccess]
     */
    @GET("sessions/{sessionId}")
    suspend fun readSession(
        @Path("sessionId") sessionId: String
    ): ReadEvChargingSessionSuccess

    /**
     * Stop an EV charging session
     *
     * @param sessionId
     * @return [ReadEvChargingSessionSuccess]
     */
    @PUT("sessions/{sessionId}/finish")
    suspend fun stopSession(
        @Path("sessionId") sessionId: String
    ): ReadEvChargingSessionSuccess
}
