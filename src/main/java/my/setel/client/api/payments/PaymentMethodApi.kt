/*
 * Retrofit interface for payment methods. It lists the methods, reads one method's balance, reads
 * and updates the last used and last top-up methods, resets the last used choice, and pays a
 * merchant from a scanned QR code.
 */
package my.setel.client.api.payments

import my.setel.client.model.payments.LastTopupMethodResponse
import my.setel.client.model.payments.LastUsedPaymentMethodResponse
import my.setel.client.model.payments.PayWithScanQRCodeInput
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.ReadWalletSuccess
import my.setel.client.model.payments.ScreenData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentMethodApi {
    /**
     * The balance is decoded as ReadWalletSuccess, the same type EWalletsApi.readWallet returns.
     */
    @GET("payment-methods/{id}/balance")
    @Headers("Content-Type:application/json")
    suspend fun getBalance(@Path("id") id: String): ReadWalletSuccess

    @GET("payment-methods/last-topup")
    @Headers("Content-Type:application/json")
    suspend fun lastTopupMethod(): LastTopupMethodResponse

    @GET("payment-methods/last-payment-method")
    @Headers("Content-Type:application/json")
    suspend fun lastUsedPaymentMethod(): LastUsedPaymentMethodResponse

    /**
     * The pin token travels in the x-pin-token header, and when it is null Retrofit leaves that
     * header out of the request.
     */
    @Headers("Content-Type:application/json")
    @POST("users/purchase")
    suspend fun payWithScanQRCode(
        @Header("x-pin-token") pinToken: String?,
        @Body payWithScanQRCodeInput: PayWithScanQRCodeInput
    ): PayWithScanQRCodeResponse

    @GET("payment-methods")
    @Headers("Content-Type:application/json")
    suspend fun paymentMethods(): List<PaymentMethodDto>

    /**
     * A POST with no body, whose response carries the last used method after the reset.
     */
    @Headers("Content-Type:application/json")
    @POST("payment-methods/reset-last-selected-payment-method")
    suspend fun resetLastUsedPaymentMethodToSetelWallet(): LastUsedPaymentMethodResponse

    /**
     * Shares its path with the GET of lastUsedPaymentMethod, and only the HTTP method tells the
     * read and the update apart.
     */
    @Headers("Content-Type:application/json")
    @POST("payment-methods/last-payment-method")
    suspend fun updateLastUsedPaymentMethod(
        @Body screenData: ScreenData
    ): LastUsedPaymentMethodResponse
}
