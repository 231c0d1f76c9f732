/*
 * Turns each account, settings, device and trusted-device call on AccountsApi into an
 * Either<DomainError, T> that callers inspect instead of catching exceptions. Each public method
 * follows the same path: read application, build any request DTO, await the suspend API call and
 * wrap the body with value(). An HttpException is handed to httpError together with the error-body
 * class to decode, and every other Exception is handed to exceptionError. The class keeps no
 * mutable state; the injected deviceId and token generator are only read, so calls can run in any
 * order and concurrently.
 */
package com.alsaria.zap.network.services

import analytics.adjust.AdjustParams
import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetworkLogger
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.AccountServiceError
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.utils.ErrorBodyParser
import com.alsaria.zap.utils.UniqueIdGenerator
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.toLanguageEnum
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.model.EmptyResponse
import my.setel.client.model.accounts.AccountSettingsDto
import my.setel.client.model.accounts.AccountSettingsSuccess
import my.setel.client.model.accounts.AdjustParamsDto
import my.setel.client.model.accounts.AuthOtpCreateSessionSuccess
import my.setel.client.model.accounts.ChangeMobileNumberDto
import my.setel.client.model.accounts.CreateAccountInputDto
import my.setel.client.model.accounts.DeleteAccountDto
import my.setel.client.model.accounts.DeviceStatusInput
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.KillSwitchActivation
import my.setel.client.model.accounts.LinkDeviceInput
import my.setel.client.model.accounts.OneTapFuelDto
import my.setel.client.model.accounts.OneTapFuelResponse
import my.setel.client.model.accounts.OtherUserDevicesResponse
import my.setel.client.model.accounts.PinPreferences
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
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Most methods decode HTTP error bodies as SetelStandardError; only createAccount and
 * updateAccount use AccountServiceError. deviceId is sent unchanged on every device-scoped
 * endpoint and on readAccount, and deviceTokenGenerator is used only by createAccount.
 */
class AccountApiService @Inject constructor(
    private val accountsApi: AccountsApi,
    private val deviceTokenGenerator: UniqueIdGenerator,
    private val deviceId: String
) : BaseNetworkService() {

    /**
     * The injected deviceId goes with the read, so the server answers for this device's session.
     */
    suspend fun readAccount(): Either<DomainError, ReadAccountSuccess> =
        try {
            // reading application runs inside the try, so anything it throws is mapped like a network
            // failure and not rethrown. Every method below follows this order.
            application
            value(accountsApi.readAccountSuspend(deviceId))
        } catch (e: HttpException) {
            // HttpException must be caught before Exception because it is itself an Exception; in
            // the other order every HTTP failure would reach exceptionError and turn into a
            // SystemException without a status code.
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }

    /**
     * Takes no arguments; the result or the mapped failure is returned as it comes.
     */
    suspend fun readAccountSettings(): Either<DomainError, AccountSettingsSuccess> = try {
        application
        value(accountsApi.readAccountSettings())
    } catch (e: HttpException) {
        httpError(e, SetelStandardError::class)
    } catch (e: Exception) {
        exceptionError(e)
    }

    /**
     * The body is an EmptyResponse, so a successful call only tells the caller that the PIN was
     * accepted. A rejection thrown as HttpException comes back as an ApiError with a decoded
     * SetelStandardError when the body parses.
     */
    suspend fun verifyPin(pin: String): Either<DomainError, EmptyResponse> =
        try {
            application
            value(accountsApi.verifyPin(VerifyPinInput(pin)))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }

    /**
     * The AdjustParams fields are copied one by one into AdjustParamsDto, and email, fullName and
     * distinctId may be null and are passed through as null.
     */
    suspend fun createAccount(
        phone: String,
        email: String?,
        emailSubscriptionStatus: Boolean,
        fullName: String?,
        phoneToken: String,
        otpToken: String,
        adjustParams: AdjustParams,
        distinctId: String?
    ): Either<DomainError, AuthOtpCreateSessionSuccess> = try {
        application
        val input = CreateAccountInputDto(
            phone = phone,
            email = email,
            fullName = fullName,
            emailSubscriptionStatus = emailSubscriptionStatus,
            adjustParams = AdjustParamsDto(
                adjustTrackerToken = adjustParams.trackerToken,
                adjustTrackerName = adjustParams.trackerName,
                adjustNetwork = adjustParams.network,
                adjustAdId = adjustParams.adId,
                adjustCampaign = adjustParams.campaign
            )
        )

        // newUuid() runs on every invocation, so a retried createAccount sends a different
        // deviceToken each time, while deviceId stays the same.
        value(
            accountsApi.createAccount(
                createAccountInputDTO = input,
                deviceId = deviceId,
                deviceToken = deviceTokenGenerator.newUuid(),
                phoneToken = phoneToken,
                otpToken = otpToken,
                xDistinctId = distinctId
            )
        )
    } catch (e: HttpException) {
        // Sign-up failures are decoded as AccountServiceError, not the SetelStandardError used by
        // most other methods.
        httpError(e, AccountServiceError::class)
    } catch (e: Exception) {
        exceptionError(e)
    }

    suspend fun changeMobileNumber(
        changeMobileNumberDto: ChangeMobileNumberDto
    ): Either<DomainError, Unit> = try {
        application
        // Whatever updateMobileNumber returns is wrapped directly; the method's Unit result type
        // means no payload reaches the caller.
        val result = accountsApi.updateMobileNumber(changeMobileNumberDto)
        value(result)
    } catch (e: HttpException) {
        httpError(e, SetelStandardError::class)
    } catch (e: Exception) {
        exceptionError(e)
    }

    /**
     * The Boolean comes straight from the server; a failed request gives an error, never false.
     */
    suspend fun changeMobileNumberLimitReached(): Either<DomainError, Boolean> = try {
        application
        value(accountsApi.changeMobileNumberLimitReached())
    } catch (e: HttpException) {
        httpError(e, SetelStandardError::class)
    } catch (e: Exception) {
        exceptionError(e)
    }

    /**
     * Every parameter defaults to null, so callers pass only the fields they want to send.
     */
    suspend fun updateAccount(
        type: UpdateAccountInput.IdentityTypeEnum? = null,
        idNumber: String? = null,
        email: String? = null,
        fullName: String? = null,
        phoneNumber: String? = null,
        otpToken: String? = null,
        phoneToken: String? = null,
        appLanguage: AppLanguage? = null,
        dateOfBirth: String? = null
    ): Either<DomainError, ReadAccountSuccess> = try {
        application
        // An empty idNumber is sent as null, so "" and null give the same input. The unnamed null
        // fills UpdateAccountInput's fifth constructor parameter, which Kotlin allows only because
        // the named arguments before it sit in their own positions.
        val input = UpdateAccountInput(
            identityType = type,
            identityNumber = idNumber.takeUnless { it.isNullOrEmpty() },
            dateOfBirth = dateOfBirth,
            language = appLanguage?.toLanguageEnum(),
            null,
            email = email,
            fullName = fullName,
            phone = phoneNumber
        )

        // The phone-verified endpoint is used only when phoneNumber, otpToken and phoneToken are
        // all non-empty. For example, phone "0123", otp "abc" and phoneToken "" go to plain
        // updateAccount, still carrying phone "0123" in the input.
        val result = if (phoneNumber.isNullOrEmpty().not() && otpToken.isNullOrEmpty()
                .not() && phoneToken.isNullOrEmpty().not()
        ) {
            accountsApi.updateAccountWithPhoneNumber(
                otpToken = otpToken,
                phoneToken = phoneToken,
                updateAccountInput = input
            )
        } else {
            accountsApi.updateAccount(input)
        }

        value(
            result
        )
    } catch (e: HttpException) {
        // Failures on either update endpoint are decoded as AccountServiceError.
        httpError(e, AccountServiceError::class)
    } catch (e: Exception) {
        exceptionError(e)
    }

    suspend fun setPromoCode(promoCode: String): Either<DomainError, PromoCodeOtpResponse> =
        try {
            application
            // The promo code is sent as given, with no trimming or empty check here.
            val input = PromoCodeInputDto(promoCode)
            value(accountsApi.setPromoCode(input))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }

    suspend fun updatePreferences(
        isSafetyAgreed: Boolean? = null,
        preferredPetrolBrand: AccountSettingsDto.PreferredPetrolBrandEnum? = null,
        emailSubscriptionStatus: Boolean? = null,
        isPinless: Boolean? = false,
        isPinlessOnStreetParking: Boolean? = false
    ): Either<DomainError, AccountSettingsSuccess> = try {
        application
        // Each pin preference is the negation of its pinless flag. With isPinless = true,
        // storePurchase is false, and with the default false it is true. A null gives false as
        // well, since null == false is false, so null does not leave the setting untouched.
        val input = AccountSettingsDto(
            isSafetyAgreedV2 = isSafetyAgreed,
            preferredPetrolBrand = preferredPetrolBrand,
            emailSubscriptionStatus = emailSubscriptionStatus,
            pinPreferences = PinPreferences(
                storePurchase = isPinless == false,
                onStreetParking = isPinlessOnStreetParking == false
            )
        )
        // Uses the same updateAccountSettings endpoint as updateSubsidySettings, without a source
        // argument.
        value(accountsApi.updateAccountSettings(accountSettingsDto = input))
    } catch (e: HttpException) {
        httpError(e, SetelStandardError::class)
    } catch (e: Exception) {
        exceptionError(e)
    }

    suspend fun updateSubscription(toSubscribe: Boolean): Either<DomainError, AccountSettingsSuccess> =
        try {
            application
            // One flag chooses between two endpoints; both return AccountSettingsSuccess, so the
            // caller receives the updated settings either way.
            value(if (toSubscribe) accountsApi.subscribeUser() else accountsApi.unsubscribeUser())
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }

    suspend fun checkMobileNumberAvailability(
        changeMobileNumberDto: ChangeMobileNumberDto
    ): Either<DomainError, Unit> = try {
        application
        // The API result is ignored and Unit is returned, so only success or failure matters; an
        // unavailable number arrives as an error.
        accountsApi.checkNumberAvailability(changeMobileNumberDto)
        value(Unit)
    } catch (e: HttpException) {
        httpError(e, SetelStandardError::class)
    } catch (e: Exception) {
        exceptionError(e)
    }

    suspend fun sendConfirmationEmail(): Either<DomainError, Boolean> = try {
        application
        // The Boolean is passed on as the server sent it.
        value(accountsApi.sendConfirmationEmail())
    } catch (e: HttpException) {
        httpError(e, SetelStandardError::class)
    } catch (e: Exception) {
        exceptionError(e)
    }

    suspend fun verifyOldNumberIdentity(
        changeMobileNumberDto: ChangeMobileNumberDto
    ): Either<DomainError, Unit> = try {
        application
        // As in checkMobileNumberAvailability, the response is discarded and success is reported
        // as Unit.
        accountsApi.verifyOldNumberIdentity(changeMobileNumberDto)
        value(Unit)
    } catch (e: HttpException) {
        httpError(e, SetelStandardError::class)
    } catch (e: Exception) {
        exceptionError(e)
    }

    suspend fun updateSubsidySettings(
        isSubsidy: Boolean?,
        source: String?
    ): Either<DomainError, AccountSettingsSuccess> = try {
        application
        // The DTO sets only isSubsidy, and source goes as its own argument to the same settings
        // endpoint updatePreferences uses.
        val result = accountsApi.updateAccountSettings(
            source = source,
            accountSettingsDto = AccountSettingsDto(
                isSubsidy = isSubsidy
            )
        )
        value(result)
    } catch (e: HttpException) {
        httpError(e, SetelStandardError::class)
    } catch (e: Exception) {
        exceptionError(e)
    }

    suspend fun deleteAccount(deleteAccountDto: DeleteAccountDto): Either<DomainError, Unit> =
        try {
            application
            // The deletion result is wrapped as Unit, so the caller learns only whether the
            // request succeeded.
            val result = accountsApi.deleteAccount(deleteAccountDto)
            value(result)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }

    suspend fun fetchUserDevices(isTrusted: Boolean): Either<DomainError, UserDevicesResponse> {
        return try {
            application
            // isTrusted is passed straight to getUserDevice to select which of the user's devices
            // are listed.
            value(accountsApi.getUserDevice(isTrusted))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }
    }

    suspend fun fetchUserDeviceHistory(): Either<DomainError, TrustedDevicesHistoryResponse> {
        return try {
            application
            // The history is requested for this device's deviceId.
            value(accountsApi.getUserDeviceHistory(deviceId))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }
    }

    suspend fun fetchOneTapFuelSettings(): Either<DomainError, OneTapFuelResponse> {
        return try {
            application
            // Reads the one-tap fuel settings with no arguments.
            value(accountsApi.getOneTapFuelSettings())
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }
    }

    suspend fun updateOneTapFuelSettings(settings: OneTapFuelDto): Either<DomainError, OneTapFuelResponse> {
        return try {
            application
            // The caller's OneTapFuelDto is sent as given, and the stored settings come back in
            // the response.
            value(accountsApi.updateOneTapFuelSettings(settings))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }
    }

    suspend fun fetchLinkingPromptVisibility(): Either<DomainError, TrustedDeviceLinkUpdateResponse> {
        return try {
            application
            // Whether the linking prompt applies is asked for this device's deviceId.
            value(accountsApi.getLinkingPromptVisibility(deviceId))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }
    }

    suspend fun approveDeviceRequest(
        requestId: String,
        status: DeviceStatusInput
    ): Either<DomainError, TrustedDevicesHistoryResponse> {
        return try {
            application
            // This device's deviceId, the requestId and the chosen status are sent together, and
            // the updated history comes back.
            value(accountsApi.approveDeviceRequest(deviceId, requestId, status))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }
    }

    suspend fun fetchDeviceRequestStatus(requestId: String): Either<DomainError, ItemTrustedDeviceHistory> {
        return try {
            application
            // Polls one request by requestId in the context of this device.
            value(accountsApi.getApproveDeviceRequest(deviceId, requestId))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }
    }

    /**
     * isTrusted is a LinkDeviceInput request body, not a Boolean, and pinToken and userId are
     * passed through unchecked.
     */
    suspend fun linkDevice(pinToken: String, userId: String, isTrusted: LinkDeviceInput): Either<DomainError, TrustedDeviceModel> {
        return try {
            application
            value(accountsApi.linkUserDevice(deviceId, pinToken, userId, isTrusted, deviceId))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }
    }

    suspend fun fetchOtherUserDevices(): Either<DomainError, List<OtherUserDevicesResponse>> {
        return try {
            application
            // The list comes back as the API returns it; an empty list is a success, not an error.
            value(accountsApi.getOtherUserDevices(deviceId))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }
    }

    suspend fun confirmTrustedDeviceLink(pinToken: String, trustedDeviceOtpInput: TrustedDeviceOtpInput): Either<DomainError, Unit> {
        return try {
            application
            // The pin token, this device's id and the OTP input are sent together; the response is
            // dropped and Unit is returned.
            accountsApi.proceedLinkTrustedDevice(pinToken = pinToken, deviceId = deviceId, trustedDeviceOtpInput = trustedDeviceOtpInput)
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }
    }

    suspend fun sendTrustedDeviceLinkOtp(): Either<DomainError, TrustedDeviceOtpTypeResponse> {
        return try {
            application
            // The OTP is requested for this device's deviceId, and the response carries the OTP
            // type.
            value(accountsApi.sendOTPLinkTrustedDevice(deviceId))
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }
    }

    suspend fun activateKillSwitch(killSwitchActivation: KillSwitchActivation): Either<DomainError, Unit> {
        return try {
            application
            // The response is dropped, so success is reported only as Unit.
            accountsApi.killSwitchActivation(killSwitchActivation)
            value(Unit)
        } catch (e: HttpException) {
            httpError(e, SetelStandardError::class)
        } catch (e: Exception) {
            exceptionError(e)
        }
    }
    /**
     * Builds the error side of the Either from an HTTP failure: with no body it keeps just the
     * status code and message; otherwise it parses the body into errorType and attaches it as the
     * typed backend error. Any exception from parsing or the cast is sorted in the catch block
     * below.
     */
    private fun <T> httpError(
        e: HttpException,
        errorType: KClass<out BackendTypedError>
    ): Either<DomainError, T> {
        // jsonConverter comes from BaseNetworkService and is used here only through the
        // ErrorBodyParser type.
        val errorBodyParser: ErrorBodyParser = jsonConverter
        // The error body can only be read once, so it is kept for the crash log below
        val errorBody = e.response()?.errorBody()?.string()

        return try {
            error(
                value = if (errorBody == null) {
                    // For example, a 500 response with no error body becomes ApiError(500,
                    // message) with no decoded error.
                    DomainError.ApiError<BackendTypedError>(
                        httpCode = e.code(),
                        httpMessage = e.message.orEmpty()
                    )
                } else {
                    // errorType.java turns the Kotlin class into the Java class the parser needs,
                    // so the same code decodes SetelStandardError or AccountServiceError.
                    val errorBodyObject = errorBodyParser.fromJson(errorBody, errorType.java)
                    DomainError.ApiError(
                        httpCode = e.code(),
                        httpMessage = e.message.orEmpty(),
                        error = errorBodyObject as BackendTypedError
                    )
                }
            )
        } catch (ex: Exception) {
            // Only a failure of type JsonSyntaxException is sent to CrashReporter, with the status code and raw
            // body attached first. Any other parse failure is not logged here.
            val defaultSetelError = ex is JsonSyntaxException
            if (defaultSetelError) {
                // configure runs before logException so that the code, raw body and message are
                // attached to the report for this exception.
                CrashReporter.configure(
                    eitherNetworkLogger(
                        code = e.code(),
                        body = errorBody,
                        message = e.message.orEmpty()
                    )
                )
                CrashReporter.logException(ex)
            }

            // A 401 always becomes an expired-token NetworkException, even when the body could not
            // be parsed. An JsonSyntaxException failure on any code except 200 keeps the status as an ApiError
            // with no typed body. Everything else becomes a SystemException wrapping the parse
            // failure.
            error(
                value = when {
                    // Checks are taken in order, so a 401 wins even over a JsonSyntaxException. A
                    // 401 with malformed JSON becomes an expired-token NetworkException, a 422
                    // with malformed JSON becomes ApiError(422) with error null, and a 200 with
                    // malformed JSON becomes a SystemException.
                    e.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(
                        ExpiredSecurityTokenException()
                    )
                    defaultSetelError && e.code() != HttpURLConnection.HTTP_OK -> DomainError.ApiError(
                        httpCode = e.code(),
                        httpMessage = e.message.orEmpty(),
                        error = null
                    )
                    else -> DomainError.SystemException(ex)
                }
            )
        }
    }

    /**
     * Connectivity, DNS, socket, timeout, TLS and expired-token failures become NetworkException.
     * Any other exception, including ones thrown while building the request, becomes
     * SystemException. Coroutine cancellation is rethrown, not turned into an error.
     */
    private fun <T> exceptionError(e: Exception): Either<DomainError, T> {
        // The CancellationException branch must come first: it matches none of the network types,
        // so without it cancellation would fall to else and become a SystemException, and a
        // cancelled coroutine would carry on as if it had received an ordinary failure.
        return error(
            value = when (e) {
                is CancellationException -> throw e
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException, // Device offline / no DNS resolution
                is ConnectException, // Basic server connection failure
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                else -> DomainError.SystemException(e)
            }
        )
    }
}
