/*
 * Declares one Retrofit call that asks the server to validate Smartpay restrictions, with both
 * inputs sent as query parameters.
 */
package my.setel.client.api.fleet

import my.setel.client.model.fleet.SmartpayRestriction

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SmartpayApi {

    /**
     * Retrofit drops either parameter when it is null, and this POST sends no body despite its
     * JSON Content-Type header.
     */
    @Headers("Content-Type:application/json")
    @POST("smartpay/restriction/validation")
    suspend fun validateSmartpayRestrictions(
        @Query("validatingProductType") productType: String?,
        @Query("circleOwnerId") circleOwnerId: String?
    ): SmartpayRestriction
}
