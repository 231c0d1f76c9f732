/*
 * Declares the Retrofit endpoints for OTP sign-in, session creation, session refresh and sign-out.
 * Every method sends x-device-id, and the three creation-side calls also send x-device-token.
 * updateSession returns a Call that the caller must execute or enqueue. The others are suspend
 * functions that throw on a non-2xx response.
 */
package my.setel.client.api.accounts

import my.setel.client.model.accounts.AuthCreateSessionSuccess
import my.setel.client.model.accounts.CreateSessionSuccess
import my.setel.client.model.accounts.DestroySessionSuccess
import my.setel.client.model.accounts.OtpParam
import my.setel.client.model.accounts.PhoneParam
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import my.setel.client.model.accounts.VerifyOtpInput
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * This API is the doorway for log in and log out for our application.
 */
interface SessionsApi {

    /**
     * Checks the OTP in the body and returns SessionVerifyOtpOutputDTO.
     */
    @POST("sessions/verify-otp")
    suspend fun confirmOtpLogin(
        @Body body: VerifyOtpInput,
        @Header("x-device-id") deviceId: String,
        @Header("x-device-token") deviceToken: String,
    ): SessionVerifyOtpOutputDTO

    /**
     * Returns nothing, so failure shows only as an exception. isVoice and isResend are sent as the
     * voice and resend query flags.
     */
    @POST("sessions/send-otp")
    suspend fun createSessionByOtp(
        @Body body: OtpParam,
        @Header("x-device-id") deviceId: String,
        @Header("x-device-token") deviceToken: String,
        @Query("voice") isVoice: Boolean,
        @Query("resend") isResend: Boolean,
    )

    /**
     * phone-token and otp-token are required. adjustAdId is nullable, and Retrofit drops
     * x-adjust-adid when it is null.
     */
    @POST("sessions")
    suspend fun sendCreateSessionOtp(
        @Body body: PhoneParam,
        @Header("x-device-id") deviceId: String,
        @Header("x-device-token") deviceToken: String,
        @Header("phone-token") phoneToken: String,
        @Header("otp-token") otpToken: String,
        @Header("x-adjust-adid") adjustAdId: String?,
    ): AuthCreateSessionSuccess

    /**
     * The refresh token goes in a header named refresh_token, with an underscore, unlike the
     * hyphenated names elsewhere.
     */
    @PUT("sessions")
    @Headers("Content-Type:application/json")
    fun updateSession(
        @Header("refresh_token") refreshToken: String,
        @Header("x-device-id") deviceId: String,
    ): Call<CreateSessionSuccess>

    /**
     * Sends no x-device-token; only the access token and device id identify the session to end.
     */
    @DELETE("sessions")
    @Headers("Content-Type:application/json")
    suspend fun destroySession(
        @Header("access-token") accessToken: String,
        @Header("x-device-id") deviceId: String,
    ): DestroySessionSuccess
}
