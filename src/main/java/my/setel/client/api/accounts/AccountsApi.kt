/*
 * Declares the Retrofit endpoints for account data, registration, account settings, mobile-number
 * changes, trusted-device linking, one-tap refuel and the kill switch. Retrofit generates the
 * implementation, so each method maps to exactly one HTTP request. The suspend methods return the
 * decoded body, or throw on a non-2xx response. readAccount and confirmEmailByVerificationCode
 * instead return a Call that does nothing until the caller executes or enqueues it. Device and
 * verification identity travel in headers, not in bodies.
 */
package my.setel.client.api.accounts

import my.setel.client.model.EmptyResponse
import my.setel.client.model.accounts.AccountSettingsDto
import my.setel.client.model.accounts.AccountSettingsSuccess
import my.setel.client.model.accounts.AuthCreateSessionSuccess
import my.setel.client.model.accounts.AuthOtpCreateSessionSuccess
import my.setel.client.model.accounts.ChangeMobileNumberDto
import my.setel.client.model.accounts.CheckPhoneExistResponse
import my.setel.client.model.accounts.CreateAccountInput
import my.setel.client.model.accounts.CreateAccountInputDto
import my.setel.client.model.accounts.CreateOtpInput
import my.setel.client.model.accounts.DeleteAccountDto
import my.setel.client.model.accounts.DeviceStatusInput
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.KillSwitchActivation
import my.setel.client.model.accounts.LinkDeviceInput
import my.setel.client.model.accounts.OneTapFuelDto
import my.setel.client.model.accounts.OneTapFuelResponse
import my.setel.client.model.accounts.OtherUserDevicesResponse
import my.setel.client.model.accounts.PromoCodeInputDto
import my.setel.client.model.accounts.PromoCodeOtpResponse
import my.setel.client.model.accounts.ReadAccountSuccess
import my.setel.client.model.accounts.TrustedDeviceLinkUpdateResponse
import my.setel.client.model.accounts.TrustedDeviceModel
import my.setel.client.model.accounts.TrustedDeviceOtpInput
import my.setel.client.model.accounts.TrustedDeviceOtpTypeResponse
import my.setel.client.model.accounts.TrustedDevicesHistoryResponse
import my.setel.client.model.accounts.UpdateAccountInput
import my.setel.client.model.accounts.UserDevicesResponse
import my.setel.client.model.payments.VerifyPinInput
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A reference to Account based API calls.
 */
interface AccountsApi {

    /**
     * Same GET as readAccountSuspend, but the request is built and sent only when the returned
     * Call is executed or enqueued.
     */
    @GET("accounts")
    @Headers("Content-Type:application/json")
    fun readAccount(@Header("x-device-id") xDeviceId: String): Call<ReadAccountSuccess>

    @GET("accounts")
    @Headers("Content-Type:application/json")
    suspend fun readAccountSuspend(@Header("x-device-id") xDeviceId: String): ReadAccountSuccess

    /**
     * Plain profile update with no verification headers. Use updateAccountWithPhoneNumber, which
     * adds otp-token and phone-token, for the separate accounts/withOtp path.
     */
    @Headers("Content-Type:application/json")
    @PUT("accounts")
    suspend fun updateAccount(@Body updateAccountInput: UpdateAccountInput): ReadAccountSuccess

    @Headers("Content-Type:application/json")
    @PUT("accounts/withOtp")
    suspend fun updateAccountWithPhoneNumber(
        @Header("otp-token") otpToken: String,
        @Header("phone-token") phoneToken: String,
        @Body updateAccountInput: UpdateAccountInput,
    ): ReadAccountSuccess

    /**
     * Overloaded by the registration/create-account createAccount below; Kotlin picks one by
     * parameter types. x-distinct-id is nullable, and Retrofit leaves a header off the request
     * when its value is null.
     */
    @Headers("Content-Type:application/json")
    @POST("accounts")
    suspend fun createAccount(
        @Header("x-device-token") deviceToken: String,
        @Body createAccountInput: CreateAccountInput,
        @Header("x-device-id") xDeviceId: String,
        @Header("x-distinct-id") xDistinctId: String?,
    ): AuthCreateSessionSuccess

    /**
     * Declared without a return type, so any response body is discarded. Success is shown only by
     * the call not throwing.
     */
    @POST("accounts/deletion-request")
    suspend fun deleteAccount(@Body deleteAccountDto: DeleteAccountDto)

    /**
     * Both flags go into the query string, for example resend=true&voice=false, while the phone
     * details travel in the JSON body.
     */
    @POST("accounts/otp")
    @Headers("Content-Type:application/json")
    suspend fun createOtp(
        @Header("x-device-token") deviceToken: String,
        @Query("resend") resend: Boolean,
        @Query(
            "voice"
        ) voice: Boolean,
        @Body createOtpInput: CreateOtpInput,
    )

    /**
     * The phone number becomes a path segment, so it must not contain a slash.
     */
    @GET("accounts/phone/exist/{phoneNumber}")
    suspend fun checkPhoneExist(@Path("phoneNumber") phoneNumber: String): CheckPhoneExistResponse

    /**
     * Subscribing and unsubscribing both use GET with no body. Each returns the resulting
     * AccountSettingsSuccess.
     */
    @GET("accounts/emails/subscribe")
    @Headers("Content-Type:application/json")
    suspend fun subscribeUser(): AccountSettingsSuccess

    @GET("accounts/emails/unsubscribe")
    @Headers("Content-Type:application/json")
    suspend fun unsubscribeUser(): AccountSettingsSuccess

    @PUT("registration/promo-code")
    suspend fun setPromoCode(@Body promoCodeInputDTO: PromoCodeInputDto): PromoCodeOtpResponse

    /**
     * Second createAccount. It needs phone-token and otp-token in addition to the device headers,
     * and it returns AuthOtpCreateSessionSuccess rather than AuthCreateSessionSuccess.
     */
    @PUT("registration/create-account")
    suspend fun createAccount(
        @Body createAccountInputDTO: CreateAccountInputDto,
        @Header("x-device-id") deviceId: String,
        @Header("x-device-token") deviceToken: String,
        @Header("phone-token") phoneToken: String,
        @Header("otp-token") otpToken: String,
        @Header("x-distinct-id") xDistinctId: String?,
    ): AuthOtpCreateSessionSuccess

    @GET("accountsSettings")
    @Headers("Content-Type:application/json")
    suspend fun readAccountSettings(): AccountSettingsSuccess

    /**
     * source defaults to null, which leaves the x-account-origin header off the request.
     */
    @Headers("Content-Type:application/json")
    @PUT("accountsSettings")
    suspend fun updateAccountSettings(
        @Header("x-account-origin") source: String? = null,
        @Body
        accountSettingsDto: AccountSettingsDto,
    ): AccountSettingsSuccess

    @POST("accounts/profile/email-verification")
    @Headers("Content-Type:application/json")
    suspend fun sendConfirmationEmail(): Boolean

    /**
     * Call<Void> means no body is decoded; the caller can judge only the HTTP status.
     */
    @GET("accounts/profile/email-verification/{verificationCode}")
    @Headers("Content-Type:application/json")
    fun confirmEmailByVerificationCode(@Path("verificationCode") verificationCode: String): Call<Void>

    /**
     * The decoded Boolean body is the answer. An error status throws instead of returning false.
     */
    @GET("accounts/change-mobile-number/limit")
    suspend fun changeMobileNumberLimitReached(): Boolean

    /**
     * This and the two other change-mobile-number endpoints take the same ChangeMobileNumberDto
     * and return nothing. A rejection surfaces only as a thrown exception.
     */
    @POST("accounts/change-mobile-number/check-number-availability")
    suspend fun checkNumberAvailability(@Body changeMobileNumberDto: ChangeMobileNumberDto)

    @POST("accounts/pin/verify")
    suspend fun verifyPin(@Body verifyPinInput: VerifyPinInput): EmptyResponse

    @POST("accounts/change-mobile-number/verify-old-number-identity")
    suspend fun verifyOldNumberIdentity(@Body changeMobileNumberDto: ChangeMobileNumberDto)

    @POST("accounts/change-mobile-number/update-mobile-number")
    suspend fun updateMobileNumber(@Body changeMobileNumberDto: ChangeMobileNumberDto)

    /**
     * isTrusted is sent as a query flag and chooses which devices the response lists.
     */
    @GET("user/user-devices")
    suspend fun getUserDevice(@Query("isTrusted") isTrusted: Boolean): UserDevicesResponse

    @GET("user/devices/trusted/link/info")
    suspend fun getLinkingPromptVisibility(@Header("x-device-id") deviceId: String): TrustedDeviceLinkUpdateResponse

    /**
     * requestId fills the path, while the caller's own device id travels separately in
     * x-device-id.
     */
    @PATCH("users/authorization-requests/{id}")
    suspend fun approveDeviceRequest(
        @Header("x-device-id") deviceId: String,
        @Path("id") requestId: String,
        @Body status: DeviceStatusInput,
    ): TrustedDevicesHistoryResponse

    @POST("user/devices/trusted/link/otp")
    suspend fun sendOTPLinkTrustedDevice(
        @Header("x-device-id") deviceId: String,
    ): TrustedDeviceOtpTypeResponse

    /**
     * Requires a PIN token in x-pin-token along with the OTP body, and returns nothing on success.
     */
    @POST("user/devices/trusted/link/proceed")
    suspend fun proceedLinkTrustedDevice(
        @Header("x-pin-token") pinToken: String,
        @Header("x-device-id") deviceId: String,
        @Body trustedDeviceOtpInput: TrustedDeviceOtpInput,
    )

    @GET("users/authorization-requests")
    suspend fun getUserDeviceHistory(@Header("x-device-id") deviceId: String): TrustedDevicesHistoryResponse

    /**
     * Two device ids are sent. deviceId is the caller's, in the header, and deviceIdQuery names
     * the device being updated, in the path. The user id goes in the sub header.
     */
    @PATCH("user/user-devices/{id}")
    suspend fun linkUserDevice(
        @Header("x-device-id") deviceId: String,
        @Header("x-pin-token") pinToken: String,
        @Header("sub") userId: String,
        @Body input: LinkDeviceInput,
        @Path("id") deviceIdQuery: String,
    ): TrustedDeviceModel

    @GET("users/authorization-requests/{id}")
    suspend fun getApproveDeviceRequest(
        @Header("x-device-id") deviceId: String,
        @Path("id") requestId: String,
    ): ItemTrustedDeviceHistory

    @GET("accountsSettings/one-tap-refuel")
    @Headers("Content-Type:application/json")
    suspend fun getOneTapFuelSettings(): OneTapFuelResponse

    /**
     * PATCH on the same path as getOneTapFuelSettings. It returns the settings as the server holds
     * them after the change.
     */
    @PATCH("accountsSettings/one-tap-refuel")
    @Headers("Content-Type:application/json")
    suspend fun updateOneTapFuelSettings(
        @Body
        oneTapRefuelDto: OneTapFuelDto,
    ): OneTapFuelResponse

    /**
     * Returns a list, so an empty array decodes to an empty list rather than null.
     */
    @GET("user/user-devices/{id}/others")
    suspend fun getOtherUserDevices(@Path("id") deviceId: String): List<OtherUserDevicesResponse>

    /**
     * Returns nothing; only a thrown exception signals that activation failed.
     */
    @POST("accounts/kill-switch/activation")
    suspend fun killSwitchActivation(@Body killSwitchActivation: KillSwitchActivation)
}
