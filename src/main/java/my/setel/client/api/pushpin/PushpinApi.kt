/*
 * Declares one endpoint that returns the raw Response, so the caller reads the status and body
 * without a thrown HTTP error.
 */
package my.setel.client.api.pushpin

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET

interface PushpinApi {
    @GET("userSubscribe")
    suspend fun userSubscribe(): Response<ResponseBody>
}
