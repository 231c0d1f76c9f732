/*
 * Fetches auto-care bookings and returns either the booking list or a DomainError inside an
 * Either, so callers never receive an exception for a failed request. The two date strings are
 * passed unchanged as the preferred booking date start and end. Before calling AutoCareApi, the
 * service reads jsonConverter and application, which it inherits from BaseNetworkService; both
 * must already be injected. On an HTTP failure, jsonConverter parses the error body into a backend
 * error, and a parse failure becomes an expired-token, bare API or system error. Listed transport
 * exceptions become NetworkException, and any other exception becomes SystemException.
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
import app.network.providers.AutoCareBookingApi
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.cancellation.CancellationException
import my.setel.client.api.autocare.AutoCareApi
import my.setel.client.model.autocare.AutoCareBooking
import retrofit2.HttpException

/**
 * Implements AutoCareBookingApi by delegating to the injected AutoCareApi; the only state it keeps
 * is that reference.
 */
class AutoCareBookingService @Inject constructor(
    private val autoCareApi: AutoCareApi
) : BaseNetworkService(), AutoCareBookingApi {

    /**
     * dateStart and dateEnd are forwarded without parsing or checks, so the server alone decides
     * whether their format and order are acceptable.
     */
    override suspend fun getBookingsBetween(
        dateStart: String,
        dateEnd: String
    ): Either<DomainError, List<AutoCareBooking>> {
        // Injected properties are read before the request is made
        application
        // Both reads sit outside the try, so an uninjected lateinit throws
        // UninitializedPropertyAccessException to the caller rather than becoming an error value.
        val errorParser = jsonConverter
        return try {
            // Any exception thrown by the call lands in the two catch blocks, so this function
            // returns an error value for every Exception except cancellation, which is rethrown;
            // an Error still propagates.
            value(autoCareApi.getBookings(preferredBookingDateStart = dateStart, preferredBookingDateEnd = dateEnd))
        } catch (e: HttpException) {
            // The error body is read once into a string and reused for both parsing and the crash
            // report; it is null when there is no response or no error body.
            val responseBodyString = e.response()?.errorBody()?.string()
            val error = try {
                if (responseBodyString == null) {
                    // With no body to parse, the ApiError carries only the status code and
                    // message.
                    DomainError.ApiError(
                        httpCode = e.code(),
                        httpMessage = e.message ?: ""
                    )
                } else {
                    // The parser result is cast to BackendTypedError?, so a null result stays
                    // null, while a non-null value of another type throws ClassCastException,
                    // which the catch below handles as a non-JSON failure.
                    DomainError.ApiError(
                        httpCode = e.code(),
                        httpMessage = e.message ?: "",
                        error = errorParser.fromJson(
                            responseBodyString,
                            SetelStandardError::class.java) as BackendTypedError?
                    )
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException failures are reported to CrashReporter, with the status code, message
                // and raw body attached first so the report carries them.
                val isJsonError = exception is JsonSyntaxException
                if (isJsonError) {
                    CrashReporter.configure(eitherNetworkLogger(
                        code = e.code(),
                        message = e.message ?: "",
                        body = responseBodyString
                    ))
                    CrashReporter.logException(exception)
                }
                when {
                    // 401 is tested first, so an unauthorised response with an unparsable body
                    // becomes an expired-token network error even after a JsonSyntaxException was
                    // reported.
                    e.code() == 401 -> DomainError.NetworkException(
                        throwable = ExpiredSecurityTokenException())

                    // Example: a 502 whose body raises JsonSyntaxException yields ApiError(502,
                    // message, null); the same failure with code 200 falls through to
                    // SystemException.
                    isJsonError && e.code() != 200 ->
                        DomainError.ApiError(httpCode = e.code(), httpMessage = e.message ?: "", error = null)

                    else ->
                        DomainError.SystemException(throwable = exception)
                }
            }
            // Every HTTP failure, whether parsed or not, leaves through this single error value.
            error(error)
        } catch (throwable: Exception) {
            // Cancellation is rethrown. Only the types listed are treated as network failures; any
            // other exception becomes a SystemException. SocketException is listed after
            // ConnectException, which it covers, so both map the same way anyway.
            when (throwable) {
                is CancellationException -> throw throwable

                is NoNetworkException -> {
                    error(DomainError.NetworkException(throwable = throwable))
                }

                is ExpiredSecurityTokenException -> {
                    // A token expiry thrown outside the HTTP path maps to the same
                    // NetworkException type as the 401 case above.
                    error(DomainError.NetworkException(throwable = throwable))
                }

                is UnknownHostException ->
                    error(DomainError.NetworkException(throwable = throwable))

                is ConnectException ->
                    error(DomainError.NetworkException(throwable = throwable))

                is SocketTimeoutException ->
                    error(DomainError.NetworkException(throwable = throwable))

                is SocketException ->
                    error(DomainError.NetworkException(throwable = throwable))

                is SSLHandshakeException ->
                    error(DomainError.NetworkException(throwable = throwable))

                is SSLPeerUnverifiedException ->
                    error(DomainError.NetworkException(throwable = throwable))

                else ->
                    error(DomainError.SystemException(throwable = throwable))
            }
        }
    }
}
