/*
 * Fetches the onboarding video playlist through the onboarding API and returns it inside an
 * Either. Every thrown failure except coroutine cancellation becomes a DomainError instead of
 * escaping. HTTP error responses are handled in two stages: the error body is first decoded into a
 * typed backend error, and if decoding throws, the status code and failure kind pick a fallback.
 */
package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import my.setel.client.api.onboarding.OnboardingApi
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Relies on BaseNetworkService for jsonConverter, which decodes the error body below.
 */
class AlroVioService @Inject constructor(
    private val onboardingApi: OnboardingApi
) : BaseNetworkService() {

    suspend fun getAlroVioPlaylist():
        Either<DomainError, List<my.setel.client.model.video_onboarding.AlroVioPlaylistDto>> {
        val errorClass = SetelStandardError::class
        application
        val converter = jsonConverter
        try {
            return value(onboardingApi.indexPlaylists())
        } catch (e: HttpException) {
            val errorCode = e.code()
            val errorMessage = e.message ?: ""
            // Null when the response or its error body is absent; that case yields an ApiError
            // with no typed backend error.
            val responseErrorBody = e.response()?.errorBody()?.string()

            return try {
                error(
                    responseErrorBody?.let {
                        DomainError.ApiError(
                            errorCode,
                            errorMessage,
                            converter.fromJson(it, errorClass.java) as BackendTypedError
                        )
                    } ?: DomainError.ApiError(errorCode, errorMessage)
                )
            } catch (parseError: Exception) {
                // The error body could not be turned into a typed backend error
                val isJsonError = parseError is JsonSyntaxException
                // Only malformed JSON is reported to CrashReporter, along with the raw body; a
                // failed cast or any other decoding failure is not logged.
                if (isJsonError) {
                    CrashReporter.logMessage("HTTP $errorCode: $errorMessage, body: $responseErrorBody")
                    CrashReporter.logException(parseError)
                }
                error(
                    when {
                        // Checked first, so a 401 whose body fails to decode is always reported as
                        // an expired token, whatever the decoding failure was.
                        errorCode == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        // For example, a 500 with a non-JSON body gives ApiError(500, message,
                        // null), while a failed cast on a 500 becomes a SystemException.
                        isJsonError && errorCode != 200 -> DomainError.ApiError(errorCode, errorMessage, null)
                        else -> DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; without this clause the generic
            // catch below would turn it into a SystemException.
            throw e
        } catch (e: Exception) {
            // Connectivity, DNS, timeout, socket and TLS failures, plus the app's own no-network
            // and expired-token exceptions, become NetworkException; anything else is a
            // SystemException.
            return error(
                when (e) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException -> DomainError.NetworkException(e)

                    else -> DomainError.SystemException(e)
                }
            )
        }
    }
}
