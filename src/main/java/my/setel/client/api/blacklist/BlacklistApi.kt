/*
 * Declares the Retrofit calls for customer restrictions. It reads the current user's restriction
 * state and fraud profile and runs limitation and auto-top-up eligibility checks. It also lists
 * pending limitations and cooling periods, and reads, creates or updates the daily DuitNow
 * transfer-out limit. Every call is a suspend function with relative paths resolved against the
 * client's base URL. Any non-2xx reply surfaces as an exception rather than a return value.
 */
package my.setel.client.api.blacklist

import my.setel.client.model.EmptyResponse
import my.setel.client.model.blacklist.CheckCustomerLimitationRequest
import my.setel.client.model.blacklist.CoolingPeriodResponse
import my.setel.client.model.blacklist.CustomerLimitationsRequest
import my.setel.client.model.blacklist.CustomerLimitationsResponse
import my.setel.client.model.blacklist.DefaultCustomerLimitationsResponse
import my.setel.client.model.blacklist.FraudProfileDto
import my.setel.client.model.blacklist.PendingLimitationDto
import my.setel.client.model.blacklist.StateRestrictionResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface BlacklistApi {

    @GET("state")
    @Headers("Content-Type:application/json")
    suspend fun readCurrentUserRestriction(): StateRestrictionResponse

    /**
     * The result is an EmptyResponse, so the outcome is carried by success or by the exception
     * thrown on a non-2xx status.
     */
    @Headers("Content-Type:application/json")
    @POST("customer-limitations/check")
    suspend fun checkCustomerLimitation(@Body checkCustomerLimitationRequest: CheckCustomerLimitationRequest): EmptyResponse

    @Headers("Content-Type:application/json")
    @POST("user/auto-topup-eligibility-check")
    suspend fun checkAutoTopupEligibility(): EmptyResponse

    /**
     * Retrofit sends isDone as the literal text true or false under the query name done.
     */
    @GET("user/pending-limitations")
    @Headers("Content-Type:application/json")
    suspend fun getPendingLimitation(
        @Query("type") type: String,
        @Query("done") isDone: Boolean
    ): List<PendingLimitationDto>

    /**
     * A call without arguments still sends expired=false, because the default is applied before
     * Retrofit builds the query.
     */
    @GET("user/user-cooling-periods")
    @Headers("Content-Type:application/json")
    suspend fun getUserCoolingPeriod(@Query("expired") expired: Boolean = false): CoolingPeriodResponse

    /**
     * The limitation type is fixed in the path, so these read, update and default calls always
     * target the daily DuitNow transfer-out limit.
     */
    @GET("user/limitations/DUITNOW_TRANSFER_OUT_DAILY")
    @Headers("Content-Type:application/json")
    suspend fun getCustomerDuitNowLimitations(): CustomerLimitationsResponse

    @Headers("Content-Type:application/json")
    @PATCH("user/limitations/DUITNOW_TRANSFER_OUT_DAILY")
    suspend fun updateCustomerDuitNowLimitations(
        @Body customerLimitationsRequest: CustomerLimitationsRequest
    ): CustomerLimitationsResponse

    /**
     * Create posts to the collection path with no type segment, unlike the read and update calls,
     * and carries the same request body type.
     */
    @Headers("Content-Type:application/json")
    @POST("user/limitations")
    suspend fun createCustomerDuitNowLimitations(
        @Body customerLimitationsRequest: CustomerLimitationsRequest
    ): CustomerLimitationsResponse

    @GET("user/limitations/default/DUITNOW_TRANSFER_OUT_DAILY")
    @Headers("Content-Type:application/json")
    suspend fun getDefaultCustomerDuitNowLimitations(): DefaultCustomerLimitationsResponse

    @GET("fraudProfiles")
    @Headers("Content-Type:application/json")
    suspend fun readCurrentUserFraudProfile(): FraudProfileDto
}
