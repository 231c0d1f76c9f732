/*
 * Wraps two expiry wallet calls on the generated ExpiryWalletApi so that each returns an Either,
 * with the DTO on success and a DomainError otherwise. Both methods follow the same path: a
 * successful call is wrapped by value, and a Retrofit HttpException has its error body parsed with
 * the inherited jsonConverter into a SetelStandardError. A failed parse is reported and mapped by
 * status code, and any other exception is sorted into network or system errors by its type.
 * Coroutine cancellation is rethrown rather than converted. The methods share no state beyond the
 * injected API and the converter from BaseNetworkService, so neither depends on the other being
 * called first.
 */
package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetworkLogger
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError

import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.coroutines.cancellation.CancellationException

import my.setel.client.api.payments.ExpiryWalletApi
import my.setel.client.model.payments.ExpiryTransactionSuccessDto
import my.setel.client.model.payments.ExpiryWalletDto

import retrofit2.HttpException

/**
 * The API client comes in through the injected constructor and is the only field this class
 * declares.
 */
class ExpiryWalletService @Inject constructor(
    private val expiryWalletApi: ExpiryWalletApi,
) : BaseNetworkService() {
    /**
     * Fetches the expiry balance. Every failure except cancellation comes back as a DomainError value and never
     * escapes as an exception, so callers only need to branch on the Either.
     */
    suspend fun getExpiryBalance(): Either<DomainError, ExpiryWalletDto> {
        application
        // The converter is read once up front and is only used on the HttpException path, to turn
        // the error body into a backend error.
        val parser = jsonConverter
        return try {
            // A Retrofit suspend call returns the decoded body on a 2xx response and throws
            // HttpException for any other status, which the first catch handles.
            val availability = expiryWalletApi.expiryBalance(14)
            value(availability)
        } catch (exception: HttpException) {
            val code = exception.code()
            val message = exception.message ?: ""
            // The error body is read into a string once and kept, because an OkHttp response body
            // can be consumed only a single time. The same text feeds both the parse and the crash
            // report, and it is null when the response carries no error body.
            val rawBody = exception.response()?.errorBody()?.string()
            try {
                // A missing body yields an ApiError that carries only the status and message, with
                // no parse attempted. For example, a 401 with no body comes back as ApiError(401)
                // rather than as an expired-token error.
                val parsedError = when (rawBody) {
                    null -> DomainError.ApiError(
                        httpCode = code,
                        httpMessage = message,
                    )
                    else -> {
                        // Both the parse and the cast to BackendTypedError run inside the inner
                        // try, so a failure from either lands in the inner catch below.
                        DomainError.ApiError(
                            httpCode = code,
                            httpMessage = message,
                            error = parser.fromJson(
                                rawBody,
                                SetelStandardError::class.java,
                            ) as BackendTypedError,
                        )
                    }
                }
                // Reaching this line means the body was absent or parsed cleanly, so the original
                // status code is kept, even when it is 401.
                error(parsedError)
            } catch (exception: Exception) {
                // Only JsonSyntaxException failures are sent to CrashReporter, with the status code, message and
                // raw body attached. A failed cast (ClassCastException) is not reported.
                val isReportableError = exception is JsonSyntaxException
                if (isReportableError) {
                    CrashReporter.configure(
                        eitherNetworkLogger(
                            code = code,
                            message = message,
                            body = rawBody,
                        ),
                    )
                    CrashReporter.logException(exception)
                }

                // This branch is reached only when parsing failed. A 401 whose body parses is
                // returned above as an ordinary ApiError, while a 401 with an unreadable body
                // becomes an expired-token NetworkException, and the return exits the whole method
                // with that value.
                when (code) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> return error(DomainError.NetworkException(throwable = ExpiredSecurityTokenException()))
                    else -> {
                        val domainError = when {
                            // An JsonSyntaxException failure on a non-200 code still surfaces as an ApiError
                            // without backend detail. Any other parse failure becomes a
                            // SystemException.
                            isReportableError && code != HttpURLConnection.HTTP_OK -> {
                                DomainError.ApiError(
                                    httpCode = code,
                                    httpMessage = message,
                                    error = null,
                                )
                            }
                            else -> DomainError.SystemException(throwable = exception)
                        }
                        // Worked case: a 500 whose body is malformed JSON ends here as
                        // ApiError(500, message) with a null error.
                        error(domainError)
                    }
                }
            }
        } catch (exception: Exception) {
            // This check runs first inside the general catch because CancellationException is an
            // Exception. Turning it into an error value would stop the coroutine's cancellation
            // from propagating to its scope.
            if (exception is CancellationException) throw exception
            // Connectivity, timeout and TLS failures, plus the app's own no-network and
            // expired-token exceptions, map to NetworkException. Anything not listed maps to
            // SystemException.
            error(
                when (exception) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException,
                    -> DomainError.NetworkException(exception)
                    else -> DomainError.SystemException(exception)
                },
            )
        }
    }

    /**
     * Follows the same flow as getExpiryBalance but for the transaction list. The error mapping is
     * duplicated line for line, so the two methods only stay consistent if they are edited
     * together.
     */
    suspend fun getExpiryTransactions(): Either<DomainError, ExpiryTransactionSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            // This call passes the same argument as getExpiryBalance, and on success the DTO is
            // returned unchanged inside value.
            val availability = expiryWalletApi.expiryTransactions(14)
            value(availability)
        } catch (exception: HttpException) {
            val code = exception.code()
            val message = exception.message ?: ""
            val rawBody = exception.response()?.errorBody()?.string()
            try {
                val parsedError = when (rawBody) {
                    null -> DomainError.ApiError(
                        httpCode = code,
                        httpMessage = message,
                    )
                    else -> {
                        DomainError.ApiError(
                            httpCode = code,
                            httpMessage = message,
                            error = parser.fromJson(
                                rawBody,
                                SetelStandardError::class.java,
                            ) as BackendTypedError,
                        )
                    }
                }
                // Reaching this line means the error body was absent or parsed without error.
                error(parsedError)
            } catch (exception: Exception) {
                // Only JsonSyntaxException parse failures are reported to CrashReporter.
                val isReportableError = exception is JsonSyntaxException
                if (isReportableError) {
                    CrashReporter.configure(
                        eitherNetworkLogger(
                            code = code,
                            message = message,
                            body = rawBody,
                        ),
                    )
                    CrashReporter.logException(exception)
                }

                when (code) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> return error(DomainError.NetworkException(throwable = ExpiredSecurityTokenException()))
                    else -> {
                        val domainError = when {
                            // A JsonSyntaxException under status 200 is not treated as an API
                            // error; it falls through to SystemException instead.
                            isReportableError && code != HttpURLConnection.HTTP_OK -> {
                                DomainError.ApiError(
                                    httpCode = code,
                                    httpMessage = message,
                                    error = null,
                                )
                            }
                            else -> DomainError.SystemException(throwable = exception)
                        }
                        error(domainError)
                    }
                }
            }
        } catch (exception: Exception) {
            // Applies the same cancellation rule as getExpiryBalance, so a cancelled caller is
            // never handed an error value.
            if (exception is CancellationException) throw exception
            // Reached for any exception other than HttpException that the API call raises.
            error(
                when (exception) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException,
                    -> DomainError.NetworkException(exception)
                    else -> DomainError.SystemException(exception)
                },
            )
        }
    }

}
