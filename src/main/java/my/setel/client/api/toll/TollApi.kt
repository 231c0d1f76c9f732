/*
 * Fetches one toll session; the argument named userId fills the sessionId path segment.
 */
package my.setel.client.api.toll

import my.setel.client.model.toll.TollSessionDto

import retrofit2.http.GET
import retrofit2.http.Path

interface TollApi {

    @GET("sessions/{sessionId}")
    suspend fun getSession(
        @Path("sessionId") userId: String
    ): TollSessionDto
}
