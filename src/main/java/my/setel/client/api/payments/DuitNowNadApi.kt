/*
 * Retrofit interface for DuitNow NAD data. It reads the user's DuitNow account and
 * terms-and-conditions settings, and fetches two proxy lists, from user/nad/proxies and
 * user/nad/enquiry-id, both decoded as DuitNowNadProxyDto lists. It also posts a NAD request that
 * returns a single proxy.
 */
package my.setel.client.api.payments

import my.setel.client.model.payments.DuitNowAccountDto
import my.setel.client.model.payments.DuitNowNadProxyDto
import my.setel.client.model.payments.DuitNowNadRequest
import my.setel.client.model.payments.DuitNowNadUserSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface DuitNowNadApi {
    @GET("user/duitnow-accounts/me")
    @Headers("Content-Type:application/json")
    suspend fun fetchUserAccount(): DuitNowAccountDto

    @GET("user/nad/proxies")
    @Headers("Content-Type:application/json")
    suspend fun fetchUserProxyList(): List<DuitNowNadProxyDto>

    /**
     * Takes no arguments despite its name, so the request carries only the path and the JSON
     * header.
     */
    @GET("user/nad/enquiry-id")
    @Headers("Content-Type:application/json")
    suspend fun fetchUserProxyListBySecondaryId(): List<DuitNowNadProxyDto>

    @GET("user/terms-and-conditions")
    @Headers("Content-Type:application/json")
    suspend fun fetchUserSettings(): DuitNowNadUserSettings

    /**
     * Returns one proxy object, not a list like the two fetch calls.
     */
    @Headers("Content-Type:application/json")
    @POST("user/nad/request")
    suspend fun request(
        @Body duitNowNadRequest: DuitNowNadRequest
    ): DuitNowNadProxyDto
}
