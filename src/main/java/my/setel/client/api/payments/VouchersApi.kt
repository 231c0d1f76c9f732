package my.setel.client.api.payments

import my.setel.client.model.payments.RedeemVoucherDto
import my.setel.client.model.vouchers.ListUserVouchersOutputDto
import my.setel.client.model.vouchers.ListVoucherOutletsOutputDto
import my.setel.client.model.vouchers.RedeemVoucherResponseBody
import my.setel.client.model.vouchers.UserVoucherDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Voucher lookup and redemption. The pageToken and perPage values drive cursor paging. A null
 * search value is left out of the outlet query, while pageToken is non-null and is always sent
 * even when it is empty. redeemExternalVoucher and redeemVoucher both post to
 * user/vouchers/{...}/redeem: the first sends a request body and expects a UserVoucherDto back,
 * the second sends no body and expects a RedeemVoucherDto. Calling the wrong one for a route means
 * the reply is parsed into the wrong type. redeemTopupVoucher posts to redeem-topup with no body
 * to complete a voucher whose reward is a top-up.
 */
interface VouchersApi {
    /**
     * Retrieve single voucher using code or id
     */
    @GET("user/vouchers/{codeOrId}")
    suspend fun getVoucherByCodeOrId(@Path("codeOrId") voucherCodeOrId: String): UserVoucherDto

    /**
     * List user vouchers with pagination
     */
    @GET("user/vouchers")
    suspend fun listUserVouchers(
        @Query("pageToken") pageToken: String,
        @Query("perPage") perPage: Int,
        @Query("view") view: String
    ): ListUserVouchersOutputDto

    /**
     * Use to list all outlets related to a voucher batch
     */
    @GET("vouchers-batch/{batchId}/outlets")
    suspend fun listVoucherOutlets(
        @Path("batchId") batchId: String,
        @Query("search") query: String?,
        @Query("pageToken") pageToken: String,
        @Query("perPage") perPage: Int
    ): ListVoucherOutletsOutputDto

    /**
     * External Voucher Redemption
     * The code or id of the voucher should
     * be passed as the `codeOrId` path parameter.
     */
    @POST("user/vouchers/{codeOrId}/redeem")
    suspend fun redeemExternalVoucher(
        @Path("codeOrId") codeOrId: String,
        @Body body: RedeemVoucherResponseBody
    ): UserVoucherDto

    /**
     * Use to complete the redemption process of a vouchers having
     * top-up as reward.
     */
    @POST("user/vouchers/{codeOrId}/redeem-topup")
    suspend fun redeemTopupVoucher(@Path("codeOrId") codeOrId: String): UserVoucherDto

    /**
     * Initiate voucher redemptions by voucher code.
     */
    @POST("user/vouchers/{code}/redeem")
    suspend fun redeemVoucher(@Path("code") voucherCode: String): RedeemVoucherDto

}
