/*
 * Declares one call that fetches the latest promotions; perPage is a non-null Int, so it is always
 * sent.
 */
package my.setel.client.api.setel_web

import my.setel.client.model.setel_web.Promotion

import retrofit2.http.GET
import retrofit2.http.Query

interface SetelWebApi {
    @GET("latest-promotions")
    suspend fun getLatestPromotions(@Query("per_page") perPage: Int): List<Promotion>
}
