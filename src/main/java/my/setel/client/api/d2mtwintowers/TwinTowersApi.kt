/*
 * Declares Retrofit suspend endpoints for creating sessions and updating a segment. Each call
 * sends its input model as the request body and returns the parsed output model. Paths are
 * relative, so they resolve against the client's base URL. A non-success response throws instead
 * of returning null.
 */
package my.setel.client.api.d2mtwintowers

import my.setel.client.model.d2mtwintowers.CreateMobileSessionInput
import my.setel.client.model.d2mtwintowers.CreateMobileSessionOutput
import my.setel.client.model.d2mtwintowers.CreateSessionInput
import my.setel.client.model.d2mtwintowers.CreateSessionOutput
import my.setel.client.model.d2mtwintowers.UpdateSegmentInput
import my.setel.client.model.d2mtwintowers.UpdateSegmentOutput
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TwinTowersApi {
    /**
     * Exchanges an access token for a session.
     */
    @POST("sessions/mobile")
    suspend fun createMobileSession(
        @Body body: CreateMobileSessionInput
    ): CreateMobileSessionOutput

    /**
     * Uses the same sessions resource as the mobile call, but is keyed by a refresh token and also
     * reports refresh-token expiry.
     */
    @POST("sessions")
    suspend fun createSession(
        @Body body: CreateSessionInput
    ): CreateSessionOutput

    /**
     * The key fills the {key} path segment; the PUT carries the action body.
     */
    @PUT("variables/{key}/segment")
    suspend fun updateSegment(
        @Path("key") key: String,
        @Body body: UpdateSegmentInput,
    ): UpdateSegmentOutput
}
