/*
 * Asks the fleet Smartpay API to validate restrictions for a product type and circle owner, and
 * returns the restriction or a DomainError as an Either. The API call's result becomes the value.
 * An HTTP failure is turned into an ApiError, with the server's error body parsed through the
 * inherited JSON converter when present. If building that error throws, the status code and
 * exception type choose the fallback. Non-HTTP exceptions are classed as network or system errors,
 * and cancellation is always rethrown.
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
import my.setel.client.api.fleet.SmartpayApi
import my.setel.client.model.fleet.SmartpayRestriction
import retrofit2.HttpException
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.cancellation.CancellationException

class SmartpayRestrictionService @Inject constructor(
    private val smartpayApi: SmartpayApi
) : BaseNetworkService() {

    /**
     * Both arguments may be null and are forwarded to the API as they are.
     */
    suspend fun validateRestrictions(
        productType: String?,
        circleOwnerId: String?
    ): Either<DomainError, SmartpayRestriction> {
        application
        // The try expression is the block's value, so whichever branch runs supplies the returned
        // Either.
        return with(jsonConverter) {
            try {
                value(smartpayApi.validateSmartpayRestrictions(productType, circleOwnerId))
            } catch (e: HttpException) {
                val statusCode = e.code()
                val message = e.message ?: ""
                // Reads the body as a string before parsing; a missing response or body yields
                // null.
                val errorBody = e.response()?.errorBody()?.string()
                try {
                    error(
                        if (errorBody == null) {
                            DomainError.ApiError(statusCode, message)
                        } else {
                            DomainError.ApiError(
                                statusCode,
                                message,
                                error = fromJson(errorBody, SetelStandardError::class.java)
                            )
                        }
                    )
                } catch (e: CancellationException) {
                    // Cancellation must escape the inner catch-all so the calling coroutine
                    // actually stops.
                    throw e
                } catch (e: Exception) {
                    // The error body could not be parsed by Gson
                    val isRecoverable = e is JsonSyntaxException
                    // Malformed JSON in the body is logged with its context keys; other failures
                    // here are mapped but not logged.
                    if (isRecoverable) {
                        CrashReporter.configure {
                            key("statusCode", statusCode)
                            key("message", message)
                            key("errorBody", errorBody.orEmpty())
                        }
                        CrashReporter.logException(e)
                    }
                    // Example: a 500 with an unparsable body maps to ApiError(500, message, null),
                    // a 401 always maps to an expired-token NetworkException, and a 200 or a
                    // non-JSON failure maps to SystemException.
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
                // Lookup, connection, timeout, socket and TLS failures, plus missing-network and
                // expired-token exceptions, map to NetworkException; anything else maps to
                // SystemException.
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
