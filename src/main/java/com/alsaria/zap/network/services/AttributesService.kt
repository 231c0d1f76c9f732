/*
 * Calls the attributes API to read or update an EntityDto and turns every outcome into an Either:
 * a response becomes a value, and an exception becomes a DomainError. Both methods use the same
 * mapping. An HTTP error becomes ApiError, with its error body parsed as SetelStandardError
 * through the inherited jsonConverter. If that parse throws, the failure is logged and re-mapped
 * by status code. Other exceptions become NetworkException for connectivity and TLS failures or
 * SystemException otherwise, while coroutine cancellation is rethrown.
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

import my.setel.client.api.attributes.AttributesApi
import my.setel.client.model.attributes.EntityDto
import my.setel.client.model.attributes.SetAttributesRequest

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class AttributesService @Inject constructor(
    private val attributesApi: AttributesApi,
) : BaseNetworkService() {

    /**
     * Performs a GET through attributesApi.getAttributes. Callers receive failures as the error
     * side of the Either rather than as exceptions, with cancellation as the exception.
     */
    suspend fun fetchAttributes(): Either<DomainError, EntityDto> {
        // Target class for deserializing a non-null error body in the parse call below.
        val errorType = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            val response = attributesApi.getAttributes()
            value(response)
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            // Null when the response carries no error body. It is read once here because string()
            // consumes the body, and the same text is reused for parsing and for the log message.
            val jsonErrorBody = httpException.response()?.errorBody()?.string()
            try {
                // A missing body yields ApiError with only code and message, even for 401. The
                // expired-token mapping below is reached only when a body exists and parsing
                // throws.
                if (jsonErrorBody == null) {
                    error(
                        DomainError.ApiError(
                            httpCode = code,
                            httpMessage = message,
                        ),
                    )
                } else {
                    // A successful parse stores the SetelStandardError in ApiError. For example, a
                    // 400 with a well-formed body becomes ApiError(400, message, parsed error).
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
                // Logs the raw body text together with code and message, so a malformed payload
                // can be inspected.
                if (isJsonError) {
                    CrashReporter.logMessage("Unparsable error body (code=$code, message=$message): $jsonErrorBody")
                    CrashReporter.logException(deserializeException)
                }
                // A 401 takes precedence over the type of parse failure: a 401 whose body parse
                // throws any exception becomes a NetworkException wrapping a new
                // ExpiredSecurityTokenException.
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    error(DomainError.NetworkException(ExpiredSecurityTokenException()))
                } else if (isJsonError && code != HttpURLConnection.HTTP_OK) {
                    // Reached for a JsonSyntaxException on any status other than 401 and 200. For
                    // example, a 502 whose body makes parsing throw it becomes ApiError(502,
                    // message, error = null).
                    error(
                        DomainError.ApiError(
                            httpCode = code,
                            httpMessage = message,
                            error = null,
                        ),
                    )
                } else {
                    // Covers the remaining cases: a parse failure other than JsonSyntaxException,
                    // or a JsonSyntaxException with code 200.
                    error(DomainError.SystemException(deserializeException))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown before the generic Exception catch, so coroutine cancellation propagates
            // instead of being turned into an error value.
            throw e
        } catch (e: Exception) {
            // DNS, connect, timeout, socket and TLS failures, plus NoNetworkException and
            // ExpiredSecurityTokenException raised during the call, map to NetworkException. Any
            // other exception maps to SystemException.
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

    /**
     * Applies the same mapping as fetchAttributes to a POST of the request through
     * attributesApi.postAttributes, returning the EntityDto from the response.
     */
    suspend fun updateAttributes(setAttributesRequest: SetAttributesRequest): Either<DomainError, EntityDto> {
        val errorType = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            val response = attributesApi.postAttributes(setAttributesRequest)
            value(response)
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val jsonErrorBody = httpException.response()?.errorBody()?.string()
            try {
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
                if (isJsonError) {
                    CrashReporter.logMessage("Unparsable error body (code=$code, message=$message): $jsonErrorBody")
                    CrashReporter.logException(deserializeException)
                }
                // As in fetchAttributes, a 401 reaches this branch only when an error body was
                // present and parsing it threw.
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    error(DomainError.NetworkException(ExpiredSecurityTokenException()))
                } else if (isJsonError && code != HttpURLConnection.HTTP_OK) {
                    error(
                        DomainError.ApiError(
                            httpCode = code,
                            httpMessage = message,
                            error = null,
                        ),
                    )
                } else {
                    error(DomainError.SystemException(deserializeException))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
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
