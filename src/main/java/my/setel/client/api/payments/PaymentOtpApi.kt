/*
 * Retrofit interface for the OTP flow, where requestOtp sends a code for a phone and confirmOtp
 * then verifies it.
 */
package my.setel.client.api.payments

import my.setel.client.model.accounts.PhoneParam
import my.setel.client.model.accounts.VerifyOtpInput
import my.setel.client.model.accounts.VerifyOtpOutputDTO
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentOtpApi {
    @POST("otp/verify")
    suspend fun confirmOtp(@Body body: VerifyOtpInput): VerifyOtpOutputDTO

    /**
     * Returns Unit, and both flags are always sent as query values, such as
     * voice=false&resend=true.
     */
    @POST("otp/send")
    suspend fun requestOtp(
        @Body body: PhoneParam,
        @Query("voice") isVoice: Boolean,
        @Query("resend") isResend: Boolean
    )
}
