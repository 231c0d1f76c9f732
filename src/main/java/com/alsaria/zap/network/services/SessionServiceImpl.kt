package com.alsaria.zap.network.services

import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetwork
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
    ): Either<DomainError, Unit> = eitherNetwork(application, jsonConverter) {
        sessionsApi.createSessionByOtp(
            OtpParam(
                phone = null,
                email = email,
                type = OtpParam.OtpType.EMAIL,
            ),
            secret = deviceId,
            uuid = deviceTokenGenerator.newUuid(),
            isReCaptcha = false,
            keep = isResend,
        )
    }

    suspend fun destroySession(accessToken: String): Either<DomainError, DestroySessionSuccess> = eitherNetwork(application, jsonConverter) {
        sessionsApi.destroySession(
            authToken = accessToken,
            secret = deviceId,
        )
    }

    suspend fun sendPhoneOtp(
        phone: String,
        isVoice: Boolean,
        isResend: Boolean,
    ): Either<DomainError, Unit> = eitherNetwork(application, jsonConverter) {
        sessionsApi.createSessionByOtp(
            OtpParam(
                phone = phone,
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
        eitherNetwork(application, jsonConverter) {
            sessionsApi.confirmOtpLogin(
                VerifyOtpInput(
                    phone = phone,
                    email = null,
                    otp = otp,
                    type = OtpParam.OtpType.PHONE,
                ),
                secret = deviceId,
                uuid = deviceTokenGenerator.newUuid(),
            )
        }

    suspend fun verifyEmailOtp(email: String, otp: String): Either<DomainError, SessionVerifyOtpOutputDTO> = eitherNetwork(application, jsonConverter) {
        sessionsApi.confirmOtpLogin(
            VerifyOtpInput(
                phone = null,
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
    ): Either<DomainError, AuthCreateSessionSuccess> = eitherNetwork(application, jsonConverter) {
        sessionsApi.sendCreateSessionOtp(
            request = PhoneParam(phone = phone),
            secret = deviceId,
            uuid = deviceTokenGenerator.newUuid(),
            phoneToken = phoneToken,
            authToken = otpToken,
            requestAdjustParams = analyticManager.adjustParams.find(),
        )
    }
}
