package com.alsaria.zap.network.services

import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.utils.UniqueIdGenerator
import javax.inject.Inject
import my.setel.client.api.accounts.SessionsApi
import my.setel.client.model.accounts.AuthCreateSessionSuccess
import my.setel.client.model.accounts.DestroySessionSuccess
import my.setel.client.model.accounts.OtpParam
import my.setel.client.model.accounts.PhoneParam
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import my.setel.client.model.accounts.VerifyOtpInput

/**
 * Every call sends deviceId as secret and returns its result through request as an Either, never a
 * thrown error.
 */
class SessionServiceImpl @Inject constructor(
    private val sessionsApi: SessionsApi,
    private val deviceId: String,
    private val deviceTokenGenerator: UniqueIdGenerator,
    private val analyticManager: AnalyticManager,
) : BaseNetworkService() {
    suspend fun sendEmailOtp(
        email: String,
        isResend: Boolean,
    ): Either<DomainError, Unit> = request {
        sessionsApi.createSessionByOtp(
            OtpParam(
                countryCode = null,
                email = email,
                type = OtpParam.OtpType.EMAIL,
            ),
            secret = deviceId,
            uuid = deviceTokenGenerator.newUuid(),
            isReCaptcha = false,
            keep = isResend,
        )
    }

    suspend fun destroySession(accessToken: String): Either<DomainError, DestroySessionSuccess> = request {
        sessionsApi.destroySession(
            authToken = accessToken,
            secret = deviceId,
        )
    }

    suspend fun sendPhoneOtp(
        phone: String,
        isVoice: Boolean,
        isResend: Boolean,
    ): Either<DomainError, Unit> = request {
        sessionsApi.createSessionByOtp(
            OtpParam(
                countryCode = phone,
                email = null,
                type = OtpParam.OtpType.PHONE,
            ),
            secret = deviceId,
            uuid = deviceTokenGenerator.newUuid(),
            isReCaptcha = isVoice,
            keep = isResend,
        )
    }

    suspend fun verifyPhoneOtp(phone: String, otp: String): Either<DomainError, SessionVerifyOtpOutputDTO> =
        request {
            sessionsApi.confirmOtpLogin(
                VerifyOtpInput(
                    countryCode = phone,
                    email = null,
                    otp = otp,
                    type = OtpParam.OtpType.PHONE,
                ),
                secret = deviceId,
                uuid = deviceTokenGenerator.newUuid(),
            )
        }

    suspend fun verifyEmailOtp(email: String, otp: String): Either<DomainError, SessionVerifyOtpOutputDTO> = request {
        sessionsApi.confirmOtpLogin(
            VerifyOtpInput(
                countryCode = null,
                email = email,
                otp = otp,
                type = OtpParam.OtpType.EMAIL,
            ),
            secret = deviceId,
            uuid = deviceTokenGenerator.newUuid(),
        )
    }

    /**
     * otpToken is sent as authToken next to phoneToken, so both tokens from the earlier OTP steps
     * must be in hand before this call.
     */
    suspend fun createSession(
        phone: String,
        phoneToken: String,
        otpToken: String,
    ): Either<DomainError, AuthCreateSessionSuccess> = request {
        sessionsApi.sendCreateSessionOtp(
            request = PhoneParam(countryCode = phone),
            secret = deviceId,
            uuid = deviceTokenGenerator.newUuid(),
            phoneToken = phoneToken,
            authToken = otpToken,
            requestAdjustParams = analyticManager.adjustParams.find(),
        )
    }
}
