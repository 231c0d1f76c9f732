/*
 * Turns each DuitNow NAD endpoint call into a suspend function that returns either the response
 * DTO or a DomainError. Every public method reads the inherited jsonConverter, makes one api call
 * and sorts any failure. HTTP error responses go to toApiError, which decodes the error body into
 * SetelStandardError. Connectivity and TLS exceptions become NetworkException, and anything else
 * becomes SystemException. Coroutine cancellation is rethrown, not wrapped, so structured
 * concurrency still works.
 */
package com.alsaria.zap.network.services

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
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KClass
import my.setel.client.api.payments.DuitNowNadApi
import my.setel.client.model.payments.DuitNowAccountDto
import my.setel.client.model.payments.DuitNowNadProxyDto
import my.setel.client.model.payments.DuitNowNadRequest
import my.setel.client.model.payments.DuitNowNadUserSettings
import retrofit2.HttpException
import com.google.gson.JsonSyntaxException

/**
 * Each call follows the same order: reading application, then build the error parser, then call the
 * API. Every failure is turned into an Either error rather than thrown, so callers never have to
 * catch.
 */
class DuitNowNadRepository @Inject constructor(
    private val api: DuitNowNadApi
) : BaseNetworkService() {

    /**
     * Fetches the user's DuitNow account; the four methods below repeat this exact shape with a
     * different api call.
     */
    suspend fun userAccount(): Either<DomainError, DuitNowAccountDto> {
        // The type that HTTP error bodies are decoded into; toApiError casts the decoded object to
        // BackendTypedError, so this class must implement it or every parsed body ends up as a
        // SystemException.
        val errorClass = SetelStandardError::class
        application
        // Read before the try, so any exception while obtaining jsonConverter reaches the caller
        // instead of being mapped into an error value.
        val parser = jsonConverter
        return try {
            value(api.fetchUserAccount())
        } catch (httpException: HttpException) {
            // Retrofit suspend calls throw HttpException for non-2xx responses, so this branch
            // holds every server-side rejection, including 401s.
            error(httpException.toApiError(parser, errorClass))
        } catch (throwable: CancellationException) {
            // Must come before the generic Exception clause; otherwise a cancelled coroutine would
            // resume with an error value instead of stopping.
            throw throwable
        } catch (throwable: Exception) {
            // Sorts transport failures from everything else: an UnknownHostException while offline
            // gives NetworkException, while a deserialisation or state error in the successful
            // path gives SystemException.
            error(
                when (throwable) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException -> {
                        DomainError.NetworkException(throwable)
                    }
                    else -> DomainError.SystemException(throwable)
                }
            )
        }
    }

    /**
     * Returns the user's proxy list; an empty list from the api is passed through as a successful
     * value, not an error.
     */
    suspend fun userProxyList(): Either<DomainError, List<DuitNowNadProxyDto>> {
        val errorClass = SetelStandardError::class
        application
        val parser = jsonConverter
        return try {
            // The whole list is wrapped as one value, so a caller sees one outcome for the entire
            // call.
            value(api.fetchUserProxyList())
        } catch (httpException: HttpException) {
            error(httpException.toApiError(parser, errorClass))
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            error(
                when (throwable) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException -> {
                        DomainError.NetworkException(throwable)
                    }
                    else -> DomainError.SystemException(throwable)
                }
            )
        }
    }

    /**
     * Same handling as userProxyList, but reads the list through the secondary-id endpoint.
     */
    suspend fun userProxyListBySecondaryId(): Either<DomainError, List<DuitNowNadProxyDto>> {
        val errorClass = SetelStandardError::class
        application
        val parser = jsonConverter
        return try {
            value(api.fetchUserProxyListBySecondaryId())
        } catch (httpException: HttpException) {
            error(httpException.toApiError(parser, errorClass))
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            error(
                when (throwable) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException -> {
                        DomainError.NetworkException(throwable)
                    }
                    else -> DomainError.SystemException(throwable)
                }
            )
        }
    }

    /**
     * Fetches the user's DuitNow NAD settings with the same error mapping.
     */
    suspend fun userSettings(): Either<DomainError, DuitNowNadUserSettings> {
        val errorClass = SetelStandardError::class
        application
        val parser = jsonConverter
        return try {
            value(api.fetchUserSettings())
        } catch (httpException: HttpException) {
            error(httpException.toApiError(parser, errorClass))
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            error(
                when (throwable) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException -> {
                        DomainError.NetworkException(throwable)
                    }
                    else -> DomainError.SystemException(throwable)
                }
            )
        }
    }

    /**
     * Sends the given request and returns the single proxy the api answers with; the request
     * object is handed to the api unchanged.
     */
    suspend fun request(duitNowNadRequest: DuitNowNadRequest): Either<DomainError, DuitNowNadProxyDto> {
        val errorClass = SetelStandardError::class
        application
        val parser = jsonConverter
        return try {
            value(api.request(duitNowNadRequest))
        } catch (httpException: HttpException) {
            error(httpException.toApiError(parser, errorClass))
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            error(
                when (throwable) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException -> {
                        DomainError.NetworkException(throwable)
                    }
                    else -> DomainError.SystemException(throwable)
                }
            )
        }
    }

    // Maps an HTTP failure to an ApiError, parsing the error body into the backend error type when present.
    private fun HttpException.toApiError(
        parser: ErrorBodyParser,
        errorClass: KClass<*>
    ): DomainError {
        // Gets the status code and message from the exception up front so the catch block below
        // can use them for logging and mapping.
        val code = code()
        val message = message ?: ""
        // Reads the body once into a string, so the same text is both parsed and, on failure,
        // logged; a missing response or body yields null.
        val errorBody = response()?.errorBody()?.string()
        return try {
            // With no body there is nothing to decode, so the error carries only the code and
            // message.
            if (errorBody == null) {
                DomainError.ApiError<BackendTypedError>(code, message)
            } else {
                // A cast failure here, or any parser exception, falls into the catch block below.
                DomainError.ApiError(
                    code,
                    message,
                    parser.fromJson(errorBody, errorClass.java) as BackendTypedError
                )
            }
        } catch (exception: Exception) {
            // Only JSON syntax failures are reported to CrashReporter, with code, message and raw
            // body; other exceptions are mapped silently.
            val isParseError = exception is JsonSyntaxException
            if (isParseError) {
                CrashReporter.logMessage("code=$code, message=$message, body=$errorBody")
                CrashReporter.logException(exception)
            }
            when {
                // Checked first, so a 401 whose body cannot be decoded for any reason is reported
                // as an expired token, matching how callers map ExpiredSecurityTokenException.
                code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                // For example, code 502 with a body that throws JsonSyntaxException gives
                // ApiError(502, message, null); a ClassCastException on a 502 instead falls
                // through to SystemException.
                isParseError && code != 200 -> DomainError.ApiError<BackendTypedError>(code, message, null)
                else -> DomainError.SystemException(exception)
            }
        }
    }
}
