/*
 * Declares Retrofit calls for the user's wallet. They create, authorise and reset the wallet,
 * change its PIN via an OTP token, read its status, balance, limits and pending top-ups, and top
 * it up by card, bank account or auto top-up. Most calls are suspend functions that throw on a
 * non-2xx status. autoTopup and getAutoTopupInformation instead return a Call that the caller must
 * execute or enqueue. The suspend updateAutoTopup also posts to the wallets/auto-topup path.
 */
package my.setel.client.api.payments

import my.setel.client.model.EmptyResponse
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.AutoTopUpInput
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.BankAccountTopupInput
import my.setel.client.model.payments.BankAccountTopupSuccess
import my.setel.client.model.payments.CheckWalletStatusSuccess
import my.setel.client.model.payments.CreateTopupInput
import my.setel.client.model.payments.CreateTopupResponse
import my.setel.client.model.payments.CreateWalletInput
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.CreateWalletTopupResponse
import my.setel.client.model.payments.ReadWalletSuccess
import my.setel.client.model.payments.ResetWalletOtpInput
import my.setel.client.model.payments.ResetWalletinput
import my.setel.client.model.payments.TransactionPendingResponse
import my.setel.client.model.payments.UpdateWalletPinOtpTokenInput
import my.setel.client.model.payments.WalletAutoTopUpResponse
import my.setel.client.model.payments.WalletLimitSuccess
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import java.math.BigDecimal

interface WalletsApi {

    /**
     * Returns no data beyond success or failure, so the caller learns only whether the request
     * went through.
     */
    @Headers("Content-Type:application/json")
    @POST("wallets/auth")
    suspend fun authWallet(
        @Body createWalletInput: CreateWalletInput
    ): Unit?

    @Headers("Content-Type:application/json")
    @POST("wallets/auto-topup")
    fun autoTopup(
        @Body autoTopUpInput: AutoTopUpInput
    ): Call<WalletAutoTopUpResponse>

    /**
     * Returns EmptyResponse, so a successful PIN change carries no fields to read.
     */
    @Headers("Content-Type:application/json")
    @POST("wallets/change-wallet-pin-by-otp-token")
    suspend fun changeWalletPinByOtpToken(
        @Body updateWalletPinTokenInput: UpdateWalletPinOtpTokenInput
    ): EmptyResponse

    @GET("wallets/status")
    @Headers("Content-Type:application/json")
    suspend fun checkWalletStatus(): CheckWalletStatusSuccess

    /**
     * createWallet and createWalletAsync send the same CreateWalletInput to different paths. Both
     * return Unit, so neither result carries data.
     */
    @Headers("Content-Type:application/json")
    @POST("wallets")
    suspend fun createWallet(
        @Body createWalletInput: CreateWalletInput
    ): Unit

    @Headers("Content-Type:application/json")
    @POST("wallets/async")
    suspend fun createWalletAsync(
        @Body createWalletInput: CreateWalletInput
    ): Unit

    /**
     * Returns a Call rather than suspending. Nothing is sent until the caller executes or enqueues
     * it, and one Call can run only once.
     */
    @GET("wallets/auto-topup")
    @Headers("Content-Type:application/json")
    fun getAutoTopupInformation(): Call<AutoTopUpResponse>

    /**
     * The configured converter must turn the whole response body into a single BigDecimal.
     */
    @GET("wallets/incoming-balance")
    @Headers("Content-Type:application/json")
    suspend fun incomingBalance(): BigDecimal

    @GET("wallets/topup/pending-transactions")
    @Headers("Content-Type:application/json")
    suspend fun readListPendingTransaction(): TransactionPendingResponse

    /**
     * The declared type admits null, so callers must handle a missing wallet result.
     */
    @GET("wallets/balance")
    @Headers("Content-Type:application/json")
    suspend fun readWalletSuspend(): ReadWalletSuccess?

    @Headers("Content-Type:application/json")
    @POST("wallets/{kipleTransactionId}/resendTopupReceipt")
    suspend fun resendTopupReceipt(
        @Path(value = "kipleTransactionId") kipleTransactionId: String
    ): ResendReceiptStatusSuccessDto

    /**
     * Unlike resetWalletOtp, this reset sends no x-device-token header.
     */
    @Headers("Content-Type:application/json")
    @POST("wallets/reset")
    suspend fun resetWallet(
        @Body resetWalletinput: ResetWalletinput
    ): Unit?

    @Headers("Content-Type:application/json")
    @POST("wallets/reset/otp")
    suspend fun resetWalletOtp(
        @Header("x-device-token") deviceToken: String,
        @Body resetWalletOtpInput: ResetWalletOtpInput
    ): Unit?

    @Headers("Content-Type:application/json")
    @POST("wallets/topup")
    suspend fun topup(
        @Body createTopupInput: CreateTopupInput
    ): CreateTopupResponse

    /**
     * Each top-up source has its own path, input type and response type.
     */
    @Headers("Content-Type:application/json")
    @POST("wallets/topup/bank-account")
    suspend fun topupViaBankAccount(
        @Body bankAccountTopupInput: BankAccountTopupInput
    ): BankAccountTopupSuccess

    @Headers("Content-Type:application/json")
    @POST("wallets/topup/credit-card")
    suspend fun topupViaCreditCard(
        @Body createWalletTopupInput: CreateWalletTopupInput
    ): CreateWalletTopupResponse

    /**
     * Posts to the same path as autoTopup but suspends and decodes AutoTopUpResponse instead of
     * WalletAutoTopUpResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("wallets/auto-topup")
    suspend fun updateAutoTopup(@Body autoTopUpInput: AutoTopUpInput): AutoTopUpResponse

    /**
     * Reads the wallet's limits as one WalletLimitSuccess.
     */
    @GET("wallets/limit")
    @Headers("Content-Type:application/json")
    suspend fun walletLimit(): WalletLimitSuccess

}
