/*
 * Runs a network call and wraps its outcome in Either, so that callers get a Value or a
 * DomainError instead of an exception. When the call throws an HttpException, the error body is
 * parsed into the given error class. If that parsing fails with a JsonParseException, the reply's
 * code, message and body are sent to CrashReporter through eitherNetworkLogger. Other exceptions
 * are sorted into network or system errors. The value, error and map helpers build and transform
 * these results.
 */
package com.alsaria.zap.model

import android.content.Context
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.gson.JsonParseException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.utils.ErrorBodyParser
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass
import kotlin.coroutines.cancellation.CancellationException

inline fun <V> eitherNetwork(
    context: Context,
    jsonConverter: ErrorBodyParser,
    errorClass: KClass<out BackendTypedError> = SetelStandardError::class,
    action: () -> V
): Either<DomainError, V> {
    // A normal return from action becomes a Value. Every exception path below becomes a Failure,
    // except cancellation.
    return try {
        value(action())
    } catch (e: HttpException) {
        val httpCode = e.code()
        val message = e.message ?: ""

        // The body is read once here and reused both for parsing and for the crash keys.
        val body = e.response()?.errorBody()?.string()

        try {
            var errorBackend: DomainError? = null
            if (body != null) {
                val typedError = jsonConverter.fromJson(body, errorClass.java)
                errorBackend = DomainError.ApiError(httpCode, message, typedError)
            }
            // A reply with no error body still gives an ApiError, only without a typed error.
            error(errorBackend ?: DomainError.ApiError<BackendTypedError>(httpCode, message))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it stops the coroutine instead of becoming a
            // Failure.
            throw e
        } catch (e: Exception) {
            val isJsonParseErr = e is JsonParseException
            if (isJsonParseErr) {
                CrashReporter.configure(eitherNetworkLogger(httpCode, message, body))
                CrashReporter.logException(e)
            }

            // This is reached only when building the typed error throws. For example, a 401 with a
            // body that cannot be parsed becomes an expired-token NetworkException, while a 500
            // with the same body becomes an ApiError with a null typed error.
            if (httpCode == 401) {
                error(DomainError.NetworkException(ExpiredSecurityTokenException()))
            } else if (isJsonParseErr && httpCode != 200) {
                // Catch errors mean body is not a json
                error(DomainError.ApiError(httpCode, message, null))
            } else {
                error(DomainError.SystemException(e))
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Connection, DNS, timeout and TLS failures, plus the two token and network exceptions,
        // map to NetworkException. Anything else maps to SystemException.
        error(
            when (e) {
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> {
                    DomainError.NetworkException(e)
                }
                else -> {
                    DomainError.SystemException(e)
                }
            }
        )
    }
}

/**
 * The crash-report keys that tell which HTTP reply held an error body that could not be parsed.
 */
fun eitherNetworkLogger(code: Int, message: String, body: String?): KeyValueBuilder.() -> Unit = {
    key("http_code", code)
    key("http_message", message)
    key("http_body", body ?: "")
}

fun <V> value(value: V): Either<Nothing, V> = Either.Value(value)

fun <E : DomainError> error(value: E): Either<E, Nothing> = Either.Failure(value)

/**
 * A Failure is rebuilt with the same error, and block is never called for it.
 */
inline fun <E : DomainError, V, R> Either<E, V>.map(block: (V) -> R): Either<E, R> = when (this) {
    is Either.Value -> Either.Value(block(value))
    is Either.Failure -> Either.Failure(error)
}
