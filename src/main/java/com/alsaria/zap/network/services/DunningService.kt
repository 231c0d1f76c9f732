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
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass
import my.setel.client.api.payments.PaymentDunningApi
import my.setel.client.model.payments.InfoDunningResponse
import my.setel.client.model.payments.UserDunningResponse
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class DunningService @Inject constructor(
    private val dunningAPi: PaymentDunningApi
) : BaseNetworkService() {
    suspend fun fetchUserDunningInfo(): Either<DomainError, InfoDunningResponse> {
        val errorType = SetelStandardError::class
        application
        val parser = jsonConverter
        return try {
            value(
                dunningAPi.checkUserDunning()
            )
        } catch (e: HttpException) {
            // HttpException is caught before the general Exception clause, so HTTP failures keep
            // their status code and parsed body.
            httpFailure<InfoDunningResponse>(
                e = e,
                parser = parser,
                errorType = errorType
            )
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so this clause must come before the general
            // one; without it, a cancelled coroutine would come back as a SystemException instead
            // of stopping.
            throw e
        } catch (e: Exception) {
            error(e.toDomainNetworkError())
        }
    }

    /**
     * A null orderId is passed through to getDunningItems unchanged.
     */
    suspend fun fetchUserDunnings(orderId: String?): Either<DomainError, List<UserDunningResponse>> {
        val errorType = SetelStandardError::class
        application
        val parser = jsonConverter
        return try {
            value(
                dunningAPi.getDunningItems(
                    orderId = orderId
                )
            )
        } catch (e: HttpException) {
            httpFailure<List<UserDunningResponse>>(
                e = e,
                parser = parser,
                errorType = errorType
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(e.toDomainNetworkError())
        }
    }

    /**
     * Unlike fetchUserDunnings, this returns a single UserDunningResponse, and orderId cannot be
     * null.
     */
    suspend fun payDebt(orderId: String): Either<DomainError, UserDunningResponse> {
        val errorType = SetelStandardError::class
        application
        val parser = jsonConverter
        return try {
            value(
                dunningAPi.payDebt(
                    orderId = orderId
                )
            )
        } catch (e: HttpException) {
            httpFailure<UserDunningResponse>(
                e = e,
                parser = parser,
                errorType = errorType
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error(e.toDomainNetworkError())
        }
    }

    /**
     * Example: a 401 whose body fails JSON parsing becomes
     * NetworkException(ExpiredSecurityTokenException). A 500 with a malformed body becomes
     * ApiError(500, message, null). A 404 whose parse fails with a non-JSON exception becomes
     * SystemException.
     */
    private fun <T> httpFailure(
        e: HttpException,
        parser: ErrorBodyParser,
        errorType: KClass<out BackendTypedError>
    ): Either<DomainError, T> {
        var errorBody: String? = null
        var error: DomainError
        val code = e.code()
        val message = e.message ?: ""
        // The body is read once here and reused, both for parsing and for the crash report keys
        // below.
        errorBody = e.response()?.errorBody()?.string()
        try {
            // With no error body, nothing is parsed, and the ApiError carries only the status code
            // and message.
            val backendError = if (errorBody == null) {
                DomainError.ApiError<BackendTypedError>(code, message)
            } else {
                DomainError.ApiError<BackendTypedError>(
                    httpCode = code,
                    httpMessage = message,
                    error = parser.fromJson(
                        errorBody,
                        errorType.java
                    )
                )
            }
            error = backendError
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only a failure of the imported JsonSyntaxException type is reported to CrashReporter; any other
            // parse failure falls through silently to the mapping below.
            val jsonException = e is JsonSyntaxException
            if (jsonException) {
                // Attach the failed response details to the crash report before logging
                CrashReporter.configure {
                    key("code", code)
                    key("message", message)
                    key("errorBody", errorBody ?: "")
                }
                CrashReporter.logException(
                    throwable = e
                )
            }
            // A 401 maps to an expired token whatever kind of parse failure happened, so this
            // check comes before the JSON-specific branch.
            error = if (code == 401) {
                DomainError.NetworkException(ExpiredSecurityTokenException())
            } else if (jsonException && code != 200) {
                DomainError.ApiError(code, message, error = null)
            } else {
                DomainError.SystemException(e)
            }
        }
        return error(error)
    }

    /**
     * Connectivity, TLS and token-expiry exceptions become NetworkException. Any other exception,
     * for example an IllegalStateException, becomes SystemException.
     */
    private fun Exception.toDomainNetworkError(): DomainError = when (this) {
        is NoNetworkException,
        is ExpiredSecurityTokenException,
        is UnknownHostException,
        is ConnectException,
        is SocketTimeoutException,
        is SocketException,
        is SSLHandshakeException,
        is SSLPeerUnverifiedException -> DomainError.NetworkException(this)

        else -> DomainError.SystemException(this)
    }
}
