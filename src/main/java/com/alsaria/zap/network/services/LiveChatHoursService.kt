/*
 * Fetches live chat operational hours through AssetsApi and returns them as an Either, with
 * exceptions mapped to DomainError. An HTTP error becomes ApiError, and a present error body is
 * parsed as SetelStandardError through the inherited jsonConverter. A parse failure is logged if
 * it is a JsonSyntaxException and is then re-mapped by status code. Other exceptions become
 * NetworkException or SystemException, and coroutine cancellation is rethrown.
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
import com.alsaria.zap.utils.ErrorBodyParser

import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import my.setel.client.api.assets.AssetsApi
import my.setel.client.model.assets.LiveChatHours

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class LiveChatHoursService @Inject constructor(
    private val assetsApi: AssetsApi,
) : BaseNetworkService() {

    /**
     * Makes a single suspend call with no arguments. Failures arrive as the error side of the
     * Either rather than as exceptions, except cancellation.
     */
    suspend fun fetchOperationalHours(): Either<DomainError, LiveChatHours> {
        val errorType = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            val response = assetsApi.getOperationalHours()
            value(response)
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            // Read once because string() consumes the body. The same text is parsed and, if
            // parsing fails, logged.
            val jsonErrorBody = httpException.response()?.errorBody()?.string()
            try {
                // Without a body the result is a plain ApiError carrying code and message, even
                // for a 401.
                if (jsonErrorBody == null) {
                    error(
                        DomainError.ApiError(
                            httpCode = code,
                            httpMessage = message,
                        ),
                    )
                } else {
                    error(
                        DomainError.ApiError(
                            httpCode = code,
                            httpMessage = message,
                            error = parser.fromJson(
                                jsonErrorBody,
                                errorType.java,
                            ),
                        ),
                    )
                }
            } catch (deserializeException: Exception) {
                // Only malformed error bodies are reported; other failures fall through to the mapping below
                val isJsonError = deserializeException is JsonSyntaxException
                // Reporting is limited to JsonSyntaxException, while the status-based mapping
                // below runs for every parse failure.
                if (isJsonError) {
                    CrashReporter.logMessage("Unparsable error body (code=$code, message=$message): $jsonErrorBody")
                    CrashReporter.logException(deserializeException)
                }
                // For example, a 401 whose body parse throws gives
                // NetworkException(ExpiredSecurityTokenException()), and the original parse
                // exception is dropped.
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    error(DomainError.NetworkException(ExpiredSecurityTokenException()))
                } else if (isJsonError && code != HttpURLConnection.HTTP_OK) {
                    // For example, a 503 whose body makes parsing throw JsonSyntaxException gives
                    // ApiError(503, message, error = null).
                    error(
                        DomainError.ApiError(
                            httpCode = code,
                            httpMessage = message,
                            error = null,
                        ),
                    )
                } else {
                    // Reached for parse failures other than JsonSyntaxException, or for a
                    // JsonSyntaxException with status 200.
                    error(DomainError.SystemException(deserializeException))
                }
            }
        } catch (e: CancellationException) {
            // Must come before the generic catch so that cancellation of the calling coroutine is
            // not swallowed.
            throw e
        } catch (e: Exception) {
            // Transport and TLS exceptions, plus NoNetworkException and
            // ExpiredSecurityTokenException, count as network errors. Every other exception
            // becomes a system error.
            error(
                when (e) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException,
                    -> DomainError.NetworkException(e)

                    else -> DomainError.SystemException(e)
                },
            )
        }
    }
}
