/*
 * Fetches the latest promotions from the web API and returns every outcome as an Either instead of
 * throwing, except coroutine cancellation, which is rethrown. A successful response is wrapped as
 * the value. An HTTP error status becomes an ApiError carrying the status, the message and, when a
 * body exists, that body parsed with the inherited JSON converter. A failure while building that
 * error is logged to the crash reporter when it is a JSON syntax failure and then mapped again.
 * Any other exception is sorted into a network or system error by its type.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.error
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.model.value
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import my.setel.client.api.setel_web.SetelWebApi
import my.setel.client.model.setel_web.Promotion
import app.network.providers.LatestPromotionsApi
import retrofit2.HttpException
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.cancellation.CancellationException

class SetelPromotionService @Inject constructor(
    private val setelWebApi: SetelWebApi
) : BaseNetworkService(), LatestPromotionsApi {
    /**
     * maxItems is passed unchanged to the API call, with no range check here.
     */
    override suspend fun getLatestPromotions(
        maxItems: Int,
    ): Either<DomainError, List<Promotion>> {
        application
        // Brings the converter's fromJson into scope for parsing the error body below.
        with(jsonConverter) {
            return try {
                value(setelWebApi.getLatestPromotions(maxItems))
            } catch (e: HttpException) {
                val statusCode = e.code()
                val message = e.message ?: ""
                // Null when there is no response or no error body, which selects the plain
                // ApiError without a parsed error.
                val errorBody = e.response()?.errorBody()?.string()
                try {
                    error(
                        if (errorBody == null) {
                            DomainError.ApiError(statusCode, message)
                        } else {
                            DomainError.ApiError(
                                statusCode,
                                message,
                                error = fromJson(
                                    errorBody,
                                    SetelStandardError::class.java
                                )
                            )
                        }
                    )
                } catch (e: CancellationException) {
                    // Rethrown so cancellation still stops the coroutine; the generic Exception
                    // catch below would otherwise turn it into an error value.
                    throw e
                } catch (e: Exception) {
                    // The error body could not be parsed by Gson
                    val isRecoverable = e is JsonSyntaxException
                    // Only JSON syntax failures are reported, and the keys are set before
                    // logException so the report carries the status, message and raw body.
                    if (isRecoverable) {
                        CrashReporter.configure {
                            key("statusCode", statusCode)
                            key("message", message)
                            key("errorBody", errorBody.orEmpty())
                        }
                        CrashReporter.logException(e)
                    }
                    // 401 is checked first and wins for any failure type. Example: 503 with a
                    // malformed body gives ApiError(503, message, null); 200 with a malformed
                    // body, or any failure that is not a JSON syntax failure, gives
                    // SystemException.
                    error(
                        if (statusCode == 401) {
                            DomainError.NetworkException(ExpiredSecurityTokenException())
                        } else if (isRecoverable && statusCode != 200) {
                            DomainError.ApiError(statusCode, message, null)
                        } else {
                            DomainError.SystemException(e)
                        }
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Connectivity, TLS and token-expiry exceptions become NetworkException, and every
                // other exception becomes SystemException.
                error(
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
}
