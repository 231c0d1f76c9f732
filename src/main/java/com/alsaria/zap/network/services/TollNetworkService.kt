/*
 * Fetches a single toll session by id and returns it as an Either, with failures converted to a
 * DomainError. The method follows the same sequence as the other network services: the API result
 * goes to value, an HttpException has its body parsed into a typed ApiError, parse failures are
 * logged and remapped by status, and remaining exceptions are split into NetworkException or
 * SystemException.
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
import my.setel.client.api.toll.TollApi
import my.setel.client.model.toll.TollSessionDto
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class TollNetworkService @Inject constructor(
    private val tollApi: TollApi,
) : BaseNetworkService() {

    /**
     * Success gives value with the session; every caught failure gives error(DomainError), and
     * only CancellationException is rethrown.
     */
    suspend fun getTollSession(sessionId: String): Either<DomainError, TollSessionDto> {
        val errorClass = SetelStandardError::class
        // Evaluated before the try, so an exception from this read or from jsonConverter
        // propagates rather than being mapped.
        application
        val parser = jsonConverter
        return try {
            val result = tollApi.getSession(sessionId)
            value(result)
        } catch (err: HttpException) {
            val statusCode = err.code()
            val message = err.message ?: ""
            // A failure while reading the body here is not caught by the inner try and leaves the
            // method directly.
            val errorString = err.response()?.errorBody()?.string()

            try {
                // error body is null, return api error without a typed error
                if (errorString == null) {
                    return error(DomainError.ApiError<BackendTypedError>(statusCode, message))
                }

                error(
                    DomainError.ApiError(
                        statusCode,
                        message,
                        parser.fromJson(errorString, errorClass.java) as BackendTypedError,
                    ),
                )
            } catch (e: CancellationException) {
                // Must precede the Exception catch so coroutine cancellation keeps propagating.
                throw e
            } catch (e: Exception) {
                // Only JsonSyntaxException parse failures are logged, with code, message and body. An empty string
                // stands in for a null body.
                if (e is JsonSyntaxException) {
                    CrashReporter.configure {
                        key("code", statusCode)
                        key("message", message)
                        key("errorBody", errorString.orEmpty())
                    }
                    CrashReporter.logException(e)
                }
                when {
                    // A 401 always maps to an expired-token NetworkException when the body parse
                    // fails, even if that failure was not JsonSyntaxException.
                    statusCode == 401 -> error(DomainError.NetworkException(ExpiredSecurityTokenException()))
                    // For example, a 500 whose body throws JsonSyntaxException yields
                    // ApiError(500, message, null); a failed cast at 500 yields SystemException.
                    e is JsonSyntaxException && statusCode != 200 -> error(DomainError.ApiError(statusCode, message, null))
                    else -> error(DomainError.SystemException(e))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Connectivity, TLS and token exceptions, including any from reading application, become
            // NetworkException. Every other exception becomes SystemException.
            when (e) {
                is NoNetworkException, is ExpiredSecurityTokenException, is UnknownHostException, is ConnectException,
                is SocketTimeoutException, is SocketException, is SSLHandshakeException, is SSLPeerUnverifiedException,
                -> error(DomainError.NetworkException(e))
                else -> error(DomainError.SystemException(e))
            }
        }
    }
}
