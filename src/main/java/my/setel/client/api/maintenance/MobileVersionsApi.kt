/*
 * Declares one Retrofit endpoint that reports the status of an app version on a platform. Both
 * query values are required and are URL-encoded as given.
 */
package my.setel.client.api.maintenance

import my.setel.client.model.maintenance.MobileVersionStatus
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface MobileVersionsApi {
    @GET("mobile-versions/status")
    @Headers("Content-Type:application/json")
    suspend fun mobileVersionsStatusGet(@Query("platform") platform: kotlin.String, @Query("version") version: kotlin.String): MobileVersionStatus
}
