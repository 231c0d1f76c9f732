/*
 * Wraps each call of the street-parking API so that callers get an Either holding the result or a
 * DomainError, rather than a thrown exception. Each method takes the same path: it makes the
 * suspend API call and wraps the result with value. On an HttpException it reads the status,
 * message and raw error body, and it tries to parse the body into a SetelStandardError. A
 * JsonSyntaxException from that parse is sent to CrashReporter and mapped by status code. Other
 * exceptions are sorted by type into network or system errors, while coroutine cancellation is
 * rethrown. The only field declared here is the injected api, so the methods are independent and
 * can be called in any order.
 */
package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetworkLogger
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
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
import my.setel.client.api.parking.StreetParkingApi
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.ExtendStreetParkingInput
import my.setel.client.model.parking.streetparking.MonthlyPassStreetParkingProfileInput
import my.setel.client.model.parking.streetparking.ParkingStatus
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.parking.streetparking.Region
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession
import my.setel.client.model.parking.streetparking.Street
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.parking.streetparking.StreetParkingMonthlyPassVehicleStateData
import my.setel.client.model.parking.streetparking.StreetParkingProfileInput
import my.setel.client.model.parking.streetparking.StreetParkingVehicleStateData
import retrofit2.HttpException

/**
 * The injected StreetParkingApi is the only dependency declared here. The methods differ only in
 * which api call they make, the arguments they pass through and the result type. Their error
 * translation is written out separately in each method, so any change to the mapping must be made
 * in every method to keep them consistent.
 */
class StreetParkingService @Inject constructor(
    private val api: StreetParkingApi,
) : BaseNetworkService() {

    /**
     * Sends a monthly-pass confirmation with an optional pin token and returns the resulting
     * session. The handling below is repeated in every later method, so it is traced in full here:
     * first the call, then translation of HTTP errors with a body parse, then a sort of every
     * other exception by type.
     */
    suspend fun confirmMonthlyPassParking(
        pinToken: String?,
        monthlyPassStreetParkingProfileInput: MonthlyPassStreetParkingProfileInput,
    ): Either<DomainError, ResponseStreetParkingSession> {
        // reading application runs outside the try, so anything it throws reaches the caller as an
        // exception and is not turned into a DomainError.
        application
        // The parser is captured before the call because it is only needed inside the
        // HttpException handler, where it turns the raw error body into a SetelStandardError.
        val parser = jsonConverter
        return try {
            // If the suspend call throws an HttpException, value(...) is skipped and the first
            // catch clause runs. A throwable of any other type goes on to the
            // CancellationException clause or the general Exception clause further down.
            value(api.confirmMonthlyPassSessionParking(pinToken, monthlyPassStreetParkingProfileInput))
        } catch (httpException: HttpException) {
            // The status code steers the mapping below. 401 gets special treatment, but only when
            // parsing the body fails. A 401 whose body is missing or parses cleanly is returned as
            // an ordinary ApiError.
            val code = httpException.code()
            // A null exception message becomes an empty string, so each ApiError built in this
            // handler receives a non-null message.
            val message = httpException.message ?: ""
            // Both response() and errorBody() can be null. In either case orderReceiptError ends
            // up null and the body-less ApiError branch is taken.
            val errorBody = httpException.response()?.errorBody()
            // string() consumes the error body, so this is its only read, and the same text is
            // reused for parsing and for the crash context. The read sits outside the inner try,
            // and an exception thrown inside a catch block is not caught by its sibling clauses. A
            // failure here therefore leaves the method as an exception.
            val orderReceiptError = errorBody?.string()

            // Inside this try only the parse can throw. Its catch chooses between a token-expiry
            // error, a body-less ApiError and a SystemException, and it reports to CrashReporter
            // only on a JsonSyntaxException.
            try {
                // With no body text there is nothing to parse, so only the status and message are
                // returned and nothing is reported.
                if (orderReceiptError == null) {
                    // The explicit type argument is needed because no body value is passed from
                    // which the compiler could infer the ApiError's type parameter.
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    error(result)
                } else {
                    // The error body is parsed as a backend standard error
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    // Example: a 409 response with a well-formed JSON error body gives
                    // ApiError(409, message, parsedError), and no crash report is made.
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only failures of type JsonSyntaxException are reported to CrashReporter and can become an
                // ApiError without a body. Any other exception from parsing becomes a
                // SystemException, unless the code is 401.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    // The crash context is configured before logException, so the report carries
                    // the status code, message and raw body that failed to parse.
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                // The branches are checked top to bottom. Example: a 401 whose body is the text
                // "not json" throws a JsonSyntaxException, which is reported and then mapped to
                // NetworkException(ExpiredSecurityTokenException) rather than to ApiError.
                val domainError = when {
                    // A fresh ExpiredSecurityTokenException is created here, so the parse
                    // exception that led to this branch is not carried in the result.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // An JsonSyntaxException failure on any code other than 200 or 401 still reports the status to
                    // the caller, with a null body. Example: code 500 with a non-JSON body gives
                    // ApiError(500, message, null).
                    isJsonSyntaxException && (code != 200) -> {
                        DomainError.ApiError<SetelStandardError>(code, message, null)
                    }

                    else -> DomainError.SystemException(exception)
                }

                // Whichever branch matched, the handler ends by returning an error. No path
                // through the HttpException clause produces a success value.
                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating. Without this clause the general
            // Exception clause below would catch it and return a SystemException, so a cancelled
            // caller would see an ordinary failure instead of stopping. The clause has to stay
            // ahead of the Exception clause.
            throw exception
        } catch (exception: Exception) {
            // The exception is matched by type in the listed order. ConnectException is a subtype
            // of SocketException, so listing it first still gives the same NetworkException. Any
            // type not listed, such as an IllegalStateException or an IOException of another
            // subtype, becomes a SystemException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            // The local val named error shadows the imported error function only as a value. The
            // call here still resolves to the function and wraps the chosen DomainError.
            error(error)
        }
    }

    /**
     * Confirms a street-parking session from a StreetParkingProfileInput. Its result type and
     * error translation are the same as for the monthly-pass confirmation; only the api endpoint
     * and the input type differ.
     */
    suspend fun confirmSessionParking(
        pinToken: String?,
        streetParkingProfileInput: StreetParkingProfileInput,
    ): Either<DomainError, ResponseStreetParkingSession> {
        application
        // The parser is read before the request is made, so it is already in scope if the
        // HttpException handler needs it.
        val parser = jsonConverter
        return try {
            // The pin token, which may be null, and the input go to the API unchanged. This method
            // does no validation of its own.
            value(api.confirmSessionParking(pinToken, streetParkingProfileInput))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // A body that is present but empty is not null, so it takes the parsing branch rather
            // than the body-less one.
            val orderReceiptError = errorBody?.string()

            try {
                // The null check is on the text, not on the parsed object. Once the text exists,
                // any outcome of the parse is decided inside this try or its catch.
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    error(result)
                } else {
                    // fromJson runs inside the inner try, so a malformed body is caught right
                    // below and is never treated as a success.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException failures are logged and may yield a body-less ApiError.
                val isJsonSyntaxException = exception is JsonSyntaxException
                // The report is sent before the status mapping, so a malformed body is reported
                // even when the final result is the token-expiry error for 401.
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                // The 401 check precedes the JsonSyntaxException check, so unauthorized always wins.
                val domainError = when {
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation is passed on untouched, so coroutine scopes that cancel an in-flight
            // confirmation stop cleanly instead of getting an error value.
            throw exception
        } catch (exception: Exception) {
            // Example: a timeout gives a SocketTimeoutException, which becomes NetworkException.
            // An exception thrown by the api layer for some other reason, such as an
            // IllegalArgumentException, becomes SystemException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Extends an existing street-parking session using an ExtendStreetParkingInput and an optional
     * pin token, and returns the updated session or a DomainError.
     */
    suspend fun extendSessionParking(
        pinToken: String?,
        extendStreetParkingInput: ExtendStreetParkingInput,
    ): Either<DomainError, ResponseStreetParkingSession> {
        application
        // The parser is kept in a local and used only if the call fails with an HTTP error.
        val parser = jsonConverter
        return try {
            // The extension input is sent as given. Any rule about how long a session may be
            // extended is not checked here.
            value(api.extendSessionParking(pinToken, extendStreetParkingInput))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The raw body text is kept as a string so it can both be parsed and be passed to the
            // crash context if parsing fails.
            val orderReceiptError = errorBody?.string()

            try {
                // Example: a 400 with no error body gives ApiError(400, message), with only status
                // and message and no parsed error.
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    error(result)
                } else {
                    // Example: a 422 with a JSON body gives ApiError(422, message, parsedError),
                    // and the caller can read the backend's error details from the parsed object.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException parse failures are reported and may keep the status as an ApiError.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // The 401 branch wins even when the parse failure is not a
                    // JsonSyntaxException. A 401 whose body fails to parse for any reason becomes
                    // the token-expiry NetworkException, though only a JsonSyntaxException is also
                    // reported.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 502 whose body is an HTML page fails with a JsonSyntaxException
                    // and gives ApiError(502, message, null), so the caller still learns the
                    // status.
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Not rethrowing here would make a cancelled extension look like a SystemException to
            // its caller.
            throw exception
        } catch (exception: Exception) {
            // Network-level failures, such as no network, an unknown host, a refused connection, a
            // socket error or an SSL failure, all become NetworkException. Anything else becomes
            // SystemException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches the active parking sessions for a location and returns them as a list. The location
     * id may be null, and it is passed to the API together with the compound-session filter flag
     * and the view type.
     */
    suspend fun getActiveSessions(
        streetParkingLocationId: String?,
        filterLatestCompoundSession: Boolean,
        viewType: String,
    ): Either<DomainError, List<ParkingUserSession>> {
        application
        // The parser is captured for the error path. A successful list response never touches it.
        val parser = jsonConverter
        return try {
            // The three arguments are forwarded in the same order the method declares them. How
            // the API applies the filter flag is up to the api layer.
            value(api.getAllActiveSessions(streetParkingLocationId, filterLatestCompoundSession, viewType))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // Reading the body here exhausts it, so any later use must go through
            // orderReceiptError and not through errorBody again.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Returned as is, with no crash report, because a body-less error response is
                    // not treated as a parse failure.
                    error(result)
                } else {
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    // A parsed SetelStandardError rides inside the ApiError, so callers can
                    // inspect backend error details for a failed session listing.
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException triggers crash reporting.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                // 401 takes priority over the JsonSyntaxException mapping.
                val domainError = when {
                    // Example: a 401 with the body "<html>" gives
                    // NetworkException(ExpiredSecurityTokenException), and the status is no longer
                    // visible as an ApiError.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 500 with a truncated JSON body gives ApiError(500, message, null)
                    // after the report is sent.
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Rethrown so that a screen cancelling its session refresh ends the coroutine and does
            // not receive an error.
            throw exception
        } catch (exception: Exception) {
            // The type checks run in declaration order and the first match wins. Every listed
            // network type maps to NetworkException, so reordering them does not change the
            // result.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches expired parking sessions for an optional location id, using the same filter flag and
     * view type as the active-session query, and returns them as a list.
     */
    suspend fun getExpiredSessions(
        locationId: String?,
        filterLatestCompoundSession: Boolean,
        viewType: String,
    ): Either<DomainError, List<ParkingUserSession>> {
        application
        // The parser is used only on the HTTP error path to decode the backend's error body.
        val parser = jsonConverter
        return try {
            // The api call is made here. The list it returns is wrapped as is, so an empty list is
            // a success and not an error.
            value(api.getAllExpired(locationId, filterLatestCompoundSession, viewType))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // A null body text leads to the plain ApiError, and a non-null text leads to parsing.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Example: a 404 with no error body gives ApiError(404, message).
                    error(result)
                } else {
                    // If the JSON parses cleanly, the result is an ApiError that carries the
                    // parsed body, whatever the status code.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException is logged.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    // The crash context carries this request's status, message and body, set up
                    // just before the exception is logged.
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                // 401 first, then JsonSyntaxException on non-200, else SystemException.
                val domainError = when {
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                // The chosen DomainError is returned, and no exception escapes this handler once
                // the body text has been read.
                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation skips the type mapping below entirely.
            throw exception
        } catch (exception: Exception) {
            // Example: an SSLPeerUnverifiedException gives NetworkException, while a
            // NullPointerException gives SystemException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches one page of nearby street-parking locations for a coordinate. The perPage and page
     * values are forwarded unchanged, with no bounds check here.
     */
    suspend fun getNearbyStreetParking(
        latitude: Double,
        longitude: Double,
        perPage: Int,
        page: Int,
    ): Either<DomainError, List<StreetParkingData>> {
        application
        // The parser is only needed to decode an HTTP error body and is unused on success.
        val parser = jsonConverter
        return try {
            // The coordinates and paging values are passed in declaration order: latitude,
            // longitude, perPage, page. Swapping latitude and longitude here would not fail to
            // compile, because both are Double.
            value(api.getAllNearByStreetParking(
                latitude,
                longitude,
                perPage,
                page,
            ))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The body is read once into this string, and this text is the only copy available
            // afterward.
            val orderReceiptError = errorBody?.string()

            try {
                // A missing body bypasses parsing, so neither CrashReporter nor the 401 override
                // is involved.
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    error(result)
                } else {
                    // Parsing can throw. The catch below handles that case, so a malformed body
                    // never escapes as an exception.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // JsonSyntaxException failures are logged with context.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // The token-expiry mapping applies only here, inside the parse-failure catch.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // A failing parse on any status other than 200 or 401 keeps the status visible
                    // as an ApiError, but only for a JsonSyntaxException.
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown before the general handler, so paging coroutines can be
            // cancelled while a request is in flight.
            throw exception
        } catch (exception: Exception) {
            // Example: with the device offline, an UnknownHostException gives NetworkException. A
            // plain IOException of some unlisted subtype gives SystemException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches the compound sessions that are still being processed for the given view type and
     * returns them as a list, or returns a DomainError.
     */
    suspend fun getProcessingCompoundSessions(viewType: String): Either<DomainError, List<ParkingUserSession>> {
        application
        // The converter is captured up front for the error-body parse below.
        val parser = jsonConverter
        return try {
            // Only the view type is sent, and no location filter is applied by this method.
            value(api.getAllProcessingCompoundSession(viewType))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // Once string() has run, the body stream is closed for further reads.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // The status and message are kept and the detail field is left out, because
                    // there was no body to decode.
                    error(result)
                } else {
                    // A successful parse keeps the backend detail. Example: a 403 with a JSON body
                    // gives ApiError(403, message, parsedError).
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException triggers a report.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // This is checked first, so a 401 with a malformed body never becomes
                    // ApiError(401, ...).
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // The code != 200 condition leaves only status 200 out of the body-less
                    // ApiError branch. Any other status with a JsonSyntaxException goes to
                    // ApiError with a null body.
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation is passed up unchanged.
            throw exception
        } catch (exception: Exception) {
            // The classification matches the other methods exactly, so callers can treat a
            // NetworkException from here the same way as one from any other method.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches one compound session by its group id and returns it as a single ParkingUserSession
     * rather than a list.
     */
    suspend fun getCompoundSession(compoundSessionGroupId: String): Either<DomainError, ParkingUserSession> {
        application
        // The local parser is used only after an HttpException, to build the ApiError body.
        val parser = jsonConverter
        return try {
            // The group id is sent as given, and an unknown id is left for the backend to report.
            value(api.getCompoundSession(compoundSessionGroupId))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // Like the other methods, the body text is read once and kept for both parsing and
            // crash context.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Example: a 404 for an unknown group id with no body gives ApiError(404,
                    // message).
                    error(result)
                } else {
                    // A parsed body gives the caller the backend's error structure instead of only
                    // the status code.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException is logged.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    // The exception is logged after the context is configured, so the report
                    // includes this request's details.
                    CrashReporter.logException(exception)
                }

                // 401 priority, then JsonSyntaxException.
                val domainError = when {
                    // Returning a token-expiry NetworkException here lets callers handle it like a
                    // token failure that arrives from the outer clause.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 503 with a plain-text body gives ApiError(503, message, null).
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Rethrowing leaves cancellation to the coroutine machinery instead of turning it into
            // a DomainError.
            throw exception
        } catch (exception: Exception) {
            // ExpiredSecurityTokenException thrown directly by the call also becomes
            // NetworkException, matching the 401 mapping above.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches a single council by id and returns it, or returns a DomainError that follows the
     * same mapping as every other method.
     */
    suspend fun getCouncil(id: String): Either<DomainError, Council> {
        application
        // Captured once and used only to turn an HTTP error body into structured detail.
        val parser = jsonConverter
        return try {
            // The id goes to the API as is, with no blank-id check here.
            value(api.getCouncil(id))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // A null here means the exception had no response or the response had no error body.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // No parsing is attempted, so nothing is reported for a body-less failure.
                    error(result)
                } else {
                    // Example: a 400 whose body is valid JSON gives ApiError(400, message,
                    // parsedError).
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // JsonSyntaxException reporting.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // Example: a 401 whose body fails to parse gives the token-expiry
                    // NetworkException, whatever the type of the parse failure.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Only a JsonSyntaxException reaches this branch. Other parse failures fall to
                    // SystemException.
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown instead of being mapped.
            throw exception
        } catch (exception: Exception) {
            // Example: a SocketException gives NetworkException, and an exception raised while
            // converting a successful response gives SystemException, because that conversion is
            // not an HttpException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches one page of councils, optionally grouped by master council and filtered by an
     * optional region. Paging values and the region are passed through unchanged.
     */
    suspend fun getCouncils(
        perPage: Int,
        page: Int,
        isGroupedByMasterCouncil: Boolean,
        region: String?,
    ): Either<DomainError, List<Council>> {
        application
        // Parsing is needed only if the call fails with an HTTP status.
        val parser = jsonConverter
        return try {
            // Arguments are forwarded in declaration order. Both perPage and page are Int, so
            // swapping them would compile without error.
            value(api.getCouncils(
                perPage,
                page,
                isGroupedByMasterCouncil,
                region,
            ))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The error body text is held here for the parse and, on failure, for the crash
            // context.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // A body-less failure keeps only the status and message.
                    error(result)
                } else {
                    // A parsed error body is attached to the ApiError for the caller to inspect.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException is logged.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // The 401 case is tested before the parse-failure type, so it overrides the
                    // JsonSyntaxException mapping.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 500 with an HTML error page gives ApiError(500, message, null).
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Passing cancellation on keeps a cancelled council query from being reported as a
            // failure.
            throw exception
        } catch (exception: Exception) {
            // Example: an SSLHandshakeException gives NetworkException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches the councils that offer monthly passes, with an optional grouping by master council
     * and a page size. No page number is sent, so only the API's default page is requested.
     */
    suspend fun getMonthlyPassCouncils(
        isGroupedByMasterCouncil: Boolean,
        perPage: Int,
    ): Either<DomainError, List<Council>> {
        application
        // The parser is only used on the HTTP error path.
        val parser = jsonConverter
        return try {
            // Note the argument order: the grouping flag comes before perPage, unlike the general
            // council query.
            value(api.getMonthlyPassCouncils(isGroupedByMasterCouncil, perPage))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The body text is read once, and the later branches work only from this string.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Nothing is parsed and nothing is reported in this case.
                    error(result)
                } else {
                    // Example: a 422 with a JSON body gives ApiError(422, message, parsedError).
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // JsonSyntaxException reporting.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // Any failed parse on a 401 leads to the token-expiry error.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 504 with a non-JSON body gives ApiError(504, message, null).
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation escapes unchanged.
            throw exception
        } catch (exception: Exception) {
            // Example: a ConnectException gives NetworkException through its own branch before
            // SocketException is checked.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches the single street-parking location nearest to a coordinate and returns it, or
     * returns a DomainError.
     */
    suspend fun getNearestStreetParking(latitude: Double, longitude: Double): Either<DomainError, StreetParkingData> {
        application
        // Captured up front for decoding an error body if the call fails.
        val parser = jsonConverter
        return try {
            // Both coordinates are sent unchanged, with no range check on latitude or longitude
            // here.
            value(api.getNearestStreetParking(latitude, longitude))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // string() is called at most once per failure, and later steps reuse this text.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Example: a 404 with no body, when no location is near, gives ApiError(404,
                    // message).
                    error(result)
                } else {
                    // If the backend describes the error in JSON, it is carried through to the
                    // caller.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException is logged.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // Example: a 401 with a malformed JSON body gives
                    // NetworkException(ExpiredSecurityTokenException).
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // A JsonSyntaxException on other statuses keeps the status code in an ApiError
                    // that has no body.
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation must not be mapped, so it is rethrown.
            throw exception
        } catch (exception: Exception) {
            // Example: a SocketTimeoutException gives NetworkException, while a ClassCastException
            // gives SystemException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches regions, optionally near a coordinate. Latitude and longitude are both nullable and
     * are passed through even when only one of them is null.
     */
    suspend fun getRegions(
        latitude: Double?,
        longitude: Double?,
    ): Either<DomainError, List<Region>> {
        application
        // The parser is captured for the error path only.
        val parser = jsonConverter
        return try {
            // The nullable coordinates reach the API unchanged. Whether a null narrows or widens
            // the result is decided by the api layer.
            value(api.getRegions(latitude, longitude))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The text read here feeds both the parse and the crash report.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Example: a 400 with no body gives ApiError(400, message).
                    error(result)
                } else {
                    // A well-formed error body is parsed and attached to the ApiError.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // JsonSyntaxException reporting.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // 401 comes first, so a token problem is reported as one even when the body is
                    // unreadable.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 500 whose body is plain text gives ApiError(500, message, null).
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation bypasses all mapping.
            throw exception
        } catch (exception: Exception) {
            // An unlisted exception type becomes SystemException, so a new network failure type
            // would need its own branch here to count as a NetworkException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches a parking session by its reference id and returns it, or returns a DomainError.
     */
    suspend fun getSessionParking(referenceId: String): Either<DomainError, ResponseStreetParkingSession> {
        application
        // The parser is kept for decoding a failed response's body.
        val parser = jsonConverter
        return try {
            // The reference id is forwarded without any check.
            value(api.getSessionParking(referenceId))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // Reading the body consumes it, so this string is the only copy for the branches
            // below.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Example: a 404 with no body for an unknown reference gives ApiError(404,
                    // message).
                    error(result)
                } else {
                    // A parsed body gives the caller the backend's error fields.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException is logged.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // The 401 override holds no matter what kind of parse failure happened.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 502 with an HTML body gives ApiError(502, message, null).
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation continues upward instead of becoming an error value.
            throw exception
        } catch (exception: Exception) {
            // Example: a NoNetworkException gives NetworkException, keeping the original exception
            // inside it.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches one street-parking location by id and returns it, or returns a DomainError.
     */
    suspend fun getStreetParking(id: String): Either<DomainError, StreetParkingData> {
        application
        // The converter is needed only if the call fails with an HTTP error.
        val parser = jsonConverter
        return try {
            // The id is sent as given.
            value(api.getStreetParking(id))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The body is read once and this string is reused afterward.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Only the status and message are returned, without a parse or a report.
                    error(result)
                } else {
                    // Example: a 410 with a JSON body gives ApiError(410, message, parsedError).
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // JsonSyntaxException reporting.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // Example: a 401 with a JSON body that fails to parse gives the token-expiry
                    // NetworkException.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Other statuses keep their code after a JsonSyntaxException, with a null
                    // body.
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Rethrowing keeps structured cancellation intact.
            throw exception
        } catch (exception: Exception) {
            // The same network and system split is used here as in every other method of this
            // class.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Searches the streets of a location by text and returns the matching streets, or returns a
     * DomainError.
     */
    suspend fun getStreets(locationId: String, search: String): Either<DomainError, List<Street>> {
        application
        // The parser is held for the error path.
        val parser = jsonConverter
        return try {
            // Both the location id and the search text go to the API unchanged, including an empty
            // search string.
            value(api.getStreets(locationId, search))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The error body text is captured once for the logic below.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // A missing body gives ApiError with status and message only.
                    error(result)
                } else {
                    // Example: a 400 with a JSON body gives ApiError(400, message, parsedError).
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException is logged.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // A token failure detected through a 401 takes priority over the parse failure
                    // type.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 500 with a non-JSON body gives ApiError(500, message, null).
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation is not converted into an error.
            throw exception
        } catch (exception: Exception) {
            // Example: an UnknownHostException gives NetworkException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches the monthly-pass state of a vehicle in a council. The vehicle number and zone id are
     * optional and are forwarded as given.
     */
    suspend fun getVehicleMonthlyPassState(
        councilId: String,
        vehicleNumber: String?,
        zoneId: Int?,
    ): Either<DomainError, StreetParkingMonthlyPassVehicleStateData> {
        application
        // The parser is captured for an HTTP error body only.
        val parser = jsonConverter
        return try {
            // Arguments are passed in declaration order: council id, then vehicle number, then
            // zone id.
            value(api.getVehicleMonthlyPassState(
                councilId,
                vehicleNumber,
                zoneId,
            ))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The body is read once and this text is reused below.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Example: a 404 with no body gives ApiError(404, message).
                    error(result)
                } else {
                    // A backend error body, if it is valid JSON, travels inside the ApiError.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // JsonSyntaxException reporting.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // Example: a 401 whose body fails to parse gives
                    // NetworkException(ExpiredSecurityTokenException).
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 503 with a plain-text body gives ApiError(503, message, null).
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown without mapping.
            throw exception
        } catch (exception: Exception) {
            // Example: an SSLPeerUnverifiedException gives NetworkException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches the parking state of a vehicle at a location. All arguments except the location id
     * are optional and go to the API as given.
     */
    suspend fun getVehicleState(
        streetParkingLocationId: String,
        vehicleNumber: String?,
        compoundSessionGroupId: String?,
        parkingRuleId: String?,
        streetId: Int?,
    ): Either<DomainError, StreetParkingVehicleStateData> {
        application
        // The parser is held for the error path.
        val parser = jsonConverter
        return try {
            // The five arguments are forwarded in declaration order. The three nullable String
            // values are easy to swap without a compile error.
            value(api.getVehicleState(
                streetParkingLocationId,
                vehicleNumber,
                compoundSessionGroupId,
                parkingRuleId,
                streetId,
            ))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The body is consumed here, so this string is its only copy.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Only status and message are kept when there is no body.
                    error(result)
                } else {
                    // Example: a 409 with a JSON body gives ApiError(409, message, parsedError).
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException is logged.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // 401 wins whatever the parse failure was.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 500 with an HTML page gives ApiError(500, message, null) after a
                    // crash report.
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation propagates unchanged.
            throw exception
        } catch (exception: Exception) {
            // Example: a SocketException gives NetworkException, while an IllegalStateException
            // gives SystemException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches the zones of a council and returns them as a list, or returns a DomainError.
     */
    suspend fun getZones(councilId: String): Either<DomainError, List<DbklZone>> {
        application
        // The parser is used only on HTTP failure.
        val parser = jsonConverter
        return try {
            // The council id goes through unchanged.
            value(api.getZones(councilId))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The error body text is read once.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Example: a 404 with no body gives ApiError(404, message).
                    error(result)
                } else {
                    // Valid JSON in the body gives an ApiError that carries the parsed detail.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // JsonSyntaxException reporting.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // Example: a 401 with an unparseable body gives the token-expiry
                    // NetworkException.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 500 with a non-JSON body gives ApiError(500, message, null).
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown.
            throw exception
        } catch (exception: Exception) {
            // Example: a ConnectException gives NetworkException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Loads the receipt for an on-street parking order by reference id and returns it, or returns
     * a DomainError.
     */
    suspend fun loadOnStreetParkingReceipt(
        referenceId: String,
    ): Either<DomainError, ReceiptOrderStreetParkingResponse> {
        application
        // The parser is captured for error-body decoding.
        val parser = jsonConverter
        return try {
            // The reference id is forwarded as given.
            value(api.loadOnStreetParkingReceipt(referenceId))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The body text is read here, once.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Example: a 404 with no body gives ApiError(404, message).
                    error(result)
                } else {
                    // The expression continues on the next line and behaves like the parsing
                    // branch in the other methods.
                    val errorObject =
                        DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException is logged.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // A 401 with a failed parse becomes the token-expiry error.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 502 with an HTML body gives ApiError(502, message, null).
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation passes through.
            throw exception
        } catch (exception: Exception) {
            // Example: a SocketTimeoutException gives NetworkException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Fetches the current status of a parking session by reference id and returns it, or returns a
     * DomainError.
     */
    suspend fun retrieveSessionStatus(referenceId: String): Either<DomainError, ParkingStatus> {
        application
        // The parser is held for the error path.
        val parser = jsonConverter
        return try {
            // The reference id is sent unchanged.
            value(api.retrieveSessionStatus(referenceId))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The body is read once and reused below.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Example: a 404 with no body gives ApiError(404, message).
                    error(result)
                } else {
                    // A JSON error body is parsed and attached to the ApiError.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // JsonSyntaxException reporting.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // Example: a 401 with a malformed body gives
                    // NetworkException(ExpiredSecurityTokenException).
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 500 with plain text gives ApiError(500, message, null).
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown unchanged.
            throw exception
        } catch (exception: Exception) {
            // Example: an UnknownHostException gives NetworkException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Searches one page of monthly-pass parking locations near a coordinate. It can be narrowed by
     * master council name, council id, zone id and search text, all optional and forwarded as
     * given.
     */
    suspend fun searchMonthlyPassLocations(
        masterCouncilName: String?,
        councilId: String?,
        zoneId: Int?,
        search: String?,
        latitude: Double,
        longitude: Double,
        perPage: Int,
        page: Int,
    ): Either<DomainError, List<StreetParkingData>> {
        application
        // The parser is captured for the HTTP error path.
        val parser = jsonConverter
        return try {
            // The eight arguments are passed in declaration order. Several share a type, such as
            // the two Doubles and the two Ints, so swapping them would compile silently.
            value(api.searchMonthlyPassParkingLocation(
                masterCouncilName,
                councilId,
                zoneId,
                search,
                latitude,
                longitude,
                perPage,
                page,
            ))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The error body text is read once.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Example: a 400 with no body gives ApiError(400, message).
                    error(result)
                } else {
                    // A valid JSON body becomes the ApiError's detail.
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException is logged.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                val domainError = when {
                    // 401 overrides the parse failure type.
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // Example: a 500 with a non-JSON body gives ApiError(500, message, null).
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation continues upward.
            throw exception
        } catch (exception: Exception) {
            // Example: an SSLHandshakeException gives NetworkException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }

    /**
     * Searches one page of parking locations near a coordinate, optionally narrowed by master
     * council name, council id and search text. It matches the monthly-pass search except that
     * there is no zone id.
     */
    suspend fun searchLocations(
        masterCouncilName: String?,
        councilId: String?,
        search: String?,
        latitude: Double,
        longitude: Double,
        perPage: Int,
        page: Int,
    ): Either<DomainError, List<StreetParkingData>> {
        application
        // The parser is used only to decode a failed response's body.
        val parser = jsonConverter
        return try {
            // The seven arguments are forwarded in declaration order, with nullable filters passed
            // through unchanged.
            value(api.searchParkingLocation(
                masterCouncilName,
                councilId,
                search,
                latitude,
                longitude,
                perPage,
                page,
            ))
        } catch (httpException: HttpException) {
            val code = httpException.code()
            val message = httpException.message ?: ""
            val errorBody = httpException.response()?.errorBody()
            // The body text is captured once for the branches below.
            val orderReceiptError = errorBody?.string()

            try {
                if (orderReceiptError == null) {
                    val result = DomainError.ApiError<SetelStandardError>(code, message)
                    // Example: a 404 with no body gives ApiError(404, message).
                    error(result)
                } else {
                    // Example: a 422 with a JSON body gives ApiError(422, message, parsedError).
                    val errorObject = DomainError.ApiError(code, message, parser.fromJson(orderReceiptError, SetelStandardError::class.java))
                    error(errorObject)
                }
            } catch (exception: Exception) {
                // JsonSyntaxException reporting.
                val isJsonSyntaxException = exception is JsonSyntaxException
                if (isJsonSyntaxException) {
                    CrashReporter.configure(eitherNetworkLogger(code, message, orderReceiptError))
                    CrashReporter.logException(exception)
                }

                // 401 first, then JsonSyntaxException on non-200, else SystemException.
                val domainError = when {
                    code == HttpURLConnection.HTTP_UNAUTHORIZED -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    isJsonSyntaxException && (code != 200) -> DomainError.ApiError<SetelStandardError>(code, message, null)

                    else -> DomainError.SystemException(exception)
                }

                error(domainError)
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so that a search can be cancelled cleanly.
            throw exception
        } catch (exception: Exception) {
            // Example: a ConnectException gives NetworkException, while an unlisted runtime
            // exception gives SystemException.
            val error = when (exception) {
                is NoNetworkException -> DomainError.NetworkException(exception)
                is ExpiredSecurityTokenException -> DomainError.NetworkException(exception)
                is UnknownHostException -> DomainError.NetworkException(exception)
                is ConnectException -> DomainError.NetworkException(exception)
                is SocketTimeoutException -> DomainError.NetworkException(exception)
                is SocketException -> DomainError.NetworkException(exception)
                is SSLHandshakeException -> DomainError.NetworkException(exception)
                is SSLPeerUnverifiedException -> DomainError.NetworkException(exception)
                else -> DomainError.SystemException(exception)
            }
            error(error)
        }
    }
}
