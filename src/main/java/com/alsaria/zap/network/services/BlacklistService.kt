/*
 * Adapts each blacklist-related BlacklistApi call into a suspend function that returns
 * Either<DomainError, T> instead of throwing. Every method runs the same sequence: it reads
 * application, takes jsonConverter as the ErrorBodyParser, calls one API method, and returns the
 * result through value, or builds a DomainError through error when the call throws. An
 * HttpException becomes an ApiError, with its body parsed into a per-method error class when a
 * body is present. The listed transport and token exceptions become NetworkException, other
 * exceptions become SystemException, and CancellationException is rethrown. No method here calls
 * another, so they can be called in any order.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.AutoTopupEligibilityError
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.CustomerChargeLimitError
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
import my.setel.client.api.blacklist.BlacklistApi
import my.setel.client.model.EmptyResponse
import my.setel.client.model.blacklist.CheckCustomerLimitationRequest
import my.setel.client.model.blacklist.CoolingPeriodResponse
import my.setel.client.model.blacklist.CustomerLimitationsRequest
import my.setel.client.model.blacklist.CustomerLimitationsResponse
import my.setel.client.model.blacklist.DefaultCustomerLimitationsResponse
import my.setel.client.model.blacklist.FraudProfileDto
import my.setel.client.model.blacklist.PendingLimitationDto
import my.setel.client.model.blacklist.StateRestrictionResponse
import retrofit2.HttpException
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Takes its BlacklistApi by constructor injection, while application and jsonConverter, read in
 * every method, come from BaseNetworkService. All ten methods repeat the same catch structure, so
 * a change to the error mapping has to be made in all ten to keep them consistent.
 */
class BlacklistService @Inject constructor(
    private val blacklistApi: BlacklistApi,
) : BaseNetworkService() {

    /**
     * Success carries only an EmptyResponse, so the caller learns the outcome from which side of
     * Either comes back: value on success, or an ApiError or other DomainError otherwise.
     */
    suspend fun checkAutoTopupEligibility(): Either<DomainError, EmptyResponse> {
        // This is the class the HTTP error body is parsed into. Only this method uses
        // AutoTopupEligibilityError and only checkCustomerLimitation uses
        // CustomerChargeLimitError; the other eight use SetelStandardError. Whichever class is
        // chosen, the parsed object must also be a BackendTypedError, or the cast in the
        // HttpException branch throws.
        val errorClass = AutoTopupEligibilityError::class
        // reading application runs before the call, so it still runs when the call later fails.
        application
        // Held in a local so the parse in the HttpException branch uses the value read here. The
        // parser is used only when an HTTP error carries a body.
        val parser: ErrorBodyParser = jsonConverter
        // The try is an expression, so whichever clause finishes supplies the returned Either.
        // Each catch clause ends in error(...) or a rethrow.
        return try {
            // An HttpException from this call is handled by the first clause, and any other
            // exception goes to the later clauses in order.
            val response = blacklistApi.checkAutoTopupEligibility()
            value(response)
        } catch (e: HttpException) {
            val code = e.code()
            // A null exception message becomes an empty string, so ApiError gets a non-null
            // message in every branch below.
            val message = e.message ?: ""
            // The body is read once into a string and reused for both parsing and the crash log,
            // since an OkHttp ResponseBody can be consumed only once. It is null when the
            // exception has no response or the response has no error body.
            val errorBody = e.response()?.errorBody()?.string()
            // This inner try covers only parsing and the cast, not the HTTP call, so its catch
            // sees only parser and cast failures.
            try {
                error(
                    if (errorBody == null) {
                        // With no body, the ApiError carries only code and message, with no parse
                        // attempt and no crash log. For example, a 404 without a body returns
                        // ApiError(404, message).
                        DomainError.ApiError(code, message)
                    } else {
                        // Parses the body into errorClass and casts the result. A null result
                        // fails the cast to a non-null type, and a class that is not a
                        // BackendTypedError raises ClassCastException. Both failures reach the
                        // catch below, but neither is a JsonSyntaxException.
                        DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError)
                    }
                )
            } catch (parseError: Exception) {
                // Unparseable error bodies are reported and mapped by status code
                val isParseError = parseError is JsonSyntaxException
                // Only a JsonSyntaxException is reported. Cast failures and other parser
                // exceptions skip the crash report and go straight to the mapping below.
                if (isParseError) {
                    // The logged message carries the code, the message and the raw body, which the
                    // exception alone does not include.
                    CrashReporter.logMessage("code: $code, message: $message, body: $errorBody")
                    CrashReporter.logException(parseError)
                }
                // The conditions are checked in order. For example, code 500 with a
                // JsonSyntaxException gives ApiError(500, message, null), code 403 with a
                // ClassCastException gives SystemException(parseError), and code 401 with any
                // failure gives NetworkException.
                error(
                    if (code == 401) {
                        // A 401 becomes NetworkException only on this failed-parse path. A 401
                        // with no body, or with a body that parses, is returned as ApiError like
                        // any other code. A new ExpiredSecurityTokenException is created here, so
                        // the parse error itself is not carried into the result.
                        DomainError.NetworkException(ExpiredSecurityTokenException())
                    } else if (isParseError && code != 200) {
                        // Reached only for a JsonSyntaxException on a code other than 200 and 401.
                        // The typed error is null because the body could not be read as JSON.
                        DomainError.ApiError(code, message, null)
                    } else {
                        // Covers every remaining case: non-syntax parse failures on codes other
                        // than 401, and syntax errors on code 200.
                        DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            // Rethrown, and placed before catch (e: Exception), so coroutine cancellation reaches
            // the caller. Without this clause, cancellation would be returned as a SystemException
            // and the caller's coroutine would carry on as if the call had merely failed.
            throw e
        } catch (e: Exception) {
            // Only these types become NetworkException. ConnectException is a SocketException
            // subclass, so it matches either entry. SocketTimeoutException and the two SSL
            // exceptions are not SocketExceptions, which is why they are listed on their own.
            when (e) {
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> {
                    // Wraps the thrown exception itself, unlike the 401 path above, which creates
                    // a new ExpiredSecurityTokenException.
                    error(DomainError.NetworkException(e))
                }
                else -> {
                    // Any other Exception, such as an IllegalStateException from the call, becomes
                    // SystemException. A Throwable that is not an Exception, such as an Error, is
                    // caught by no clause and propagates.
                    error(DomainError.SystemException(e))
                }
            }
        }
    }

    /**
     * Sends the request to the limitation check and returns EmptyResponse on success. The mapping
     * matches checkAutoTopupEligibility except for the error class.
     */
    suspend fun checkCustomerLimitation(
        checkCustomerLimitationRequest: CheckCustomerLimitationRequest,
    ): Either<DomainError, EmptyResponse> {
        // With this class, an error body that parses reaches the caller as the typed error of
        // ApiError, provided the parsed object passes the BackendTypedError cast.
        val errorClass = CustomerChargeLimitError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            // The request is passed through unchanged, and nothing here validates it before the
            // call.
            val response = blacklistApi.checkCustomerLimitation(checkCustomerLimitationRequest)
            value(response)
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    if (errorBody == null) {
                        DomainError.ApiError(code, message)
                    } else {
                        DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError)
                    }
                )
            } catch (parseError: Exception) {
                // Unparseable error bodies are reported and mapped by status code
                val isParseError = parseError is JsonSyntaxException
                if (isParseError) {
                    CrashReporter.logMessage("code: $code, message: $message, body: $errorBody")
                    CrashReporter.logException(parseError)
                }
                error(
                    if (code == 401) {
                        DomainError.NetworkException(ExpiredSecurityTokenException())
                    } else if (isParseError && code != 200) {
                        DomainError.ApiError(code, message, null)
                    } else {
                        DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            when (e) {
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> {
                    error(DomainError.NetworkException(e))
                }
                else -> {
                    error(DomainError.SystemException(e))
                }
            }
        }
    }

    /**
     * Creates limitations from request and returns a CustomerLimitationsResponse, the same type
     * returned by getCustomerDuitNowLimitations and updateCustomerDuitNowLimitations.
     */
    suspend fun createCustomerDuitNowLimitations(
        request: CustomerLimitationsRequest
    ): Either<DomainError, CustomerLimitationsResponse> {
        // SetelStandardError is the error class for this method and every later method in the
        // class.
        val errorClass = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            val response = blacklistApi.createCustomerDuitNowLimitations(request)
            value(response)
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    if (errorBody == null) {
                        DomainError.ApiError(code, message)
                    } else {
                        DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError)
                    }
                )
            } catch (parseError: Exception) {
                // Unparseable error bodies are reported and mapped by status code
                val isParseError = parseError is JsonSyntaxException
                if (isParseError) {
                    CrashReporter.logMessage("code: $code, message: $message, body: $errorBody")
                    CrashReporter.logException(parseError)
                }
                error(
                    if (code == 401) {
                        DomainError.NetworkException(ExpiredSecurityTokenException())
                    } else if (isParseError && code != 200) {
                        // For example, a 502 whose body is not valid JSON is logged and returned
                        // as ApiError(502, message, null), so the caller still sees the status
                        // code.
                        DomainError.ApiError(code, message, null)
                    } else {
                        DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            when (e) {
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> {
                    error(DomainError.NetworkException(e))
                }
                else -> {
                    error(DomainError.SystemException(e))
                }
            }
        }
    }

    /**
     * Reads the current user's limits. It has no parameters, so reading application and the mapping are
     * the only side effects here.
     */
    suspend fun getCustomerDuitNowLimitations(): Either<DomainError, CustomerLimitationsResponse> {
        val errorClass = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            val response = blacklistApi.getCustomerDuitNowLimitations()
            value(response)
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    if (errorBody == null) {
                        DomainError.ApiError(code, message)
                    } else {
                        DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError)
                    }
                )
            } catch (parseError: Exception) {
                // Unparseable error bodies are reported and mapped by status code
                val isParseError = parseError is JsonSyntaxException
                if (isParseError) {
                    CrashReporter.logMessage("code: $code, message: $message, body: $errorBody")
                    CrashReporter.logException(parseError)
                }
                error(
                    if (code == 401) {
                        DomainError.NetworkException(ExpiredSecurityTokenException())
                    } else if (isParseError && code != 200) {
                        DomainError.ApiError(code, message, null)
                    } else {
                        // For example, a 400 whose body parses to null fails the non-null cast.
                        // That failure is not a JsonSyntaxException, so nothing is logged and
                        // SystemException is returned instead of ApiError.
                        DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            when (e) {
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> {
                    error(DomainError.NetworkException(e))
                }
                else -> {
                    error(DomainError.SystemException(e))
                }
            }
        }
    }

    /**
     * Reads the default limitations as a DefaultCustomerLimitationsResponse, a type separate from
     * the CustomerLimitationsResponse returned by the other limitation methods.
     */
    suspend fun getDefaultCustomerDuitNowLimitations(): Either<DomainError, DefaultCustomerLimitationsResponse> {
        val errorClass = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            val response = blacklistApi.getDefaultCustomerDuitNowLimitations()
            value(response)
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    if (errorBody == null) {
                        DomainError.ApiError(code, message)
                    } else {
                        DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError)
                    }
                )
            } catch (parseError: Exception) {
                // Unparseable error bodies are reported and mapped by status code
                val isParseError = parseError is JsonSyntaxException
                if (isParseError) {
                    CrashReporter.logMessage("code: $code, message: $message, body: $errorBody")
                    CrashReporter.logException(parseError)
                }
                error(
                    if (code == 401) {
                        DomainError.NetworkException(ExpiredSecurityTokenException())
                    } else if (isParseError && code != 200) {
                        DomainError.ApiError(code, message, null)
                    } else {
                        DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            when (e) {
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> {
                    error(DomainError.NetworkException(e))
                }
                else -> {
                    error(DomainError.SystemException(e))
                }
            }
        }
    }

    /**
     * Passes type and isDone through by name. The list is returned as it comes, so an empty list
     * is a success value, not an error.
     */
    suspend fun getPendingLimitation(
        type: String,
        isDone: Boolean
    ): Either<DomainError, List<PendingLimitationDto>> {
        val errorClass = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            val response = blacklistApi.getPendingLimitation(type = type, isDone = isDone)
            value(response)
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    if (errorBody == null) {
                        DomainError.ApiError(code, message)
                    } else {
                        DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError)
                    }
                )
            } catch (parseError: Exception) {
                // Unparseable error bodies are reported and mapped by status code
                val isParseError = parseError is JsonSyntaxException
                if (isParseError) {
                    CrashReporter.logMessage("code: $code, message: $message, body: $errorBody")
                    CrashReporter.logException(parseError)
                }
                error(
                    if (code == 401) {
                        DomainError.NetworkException(ExpiredSecurityTokenException())
                    } else if (isParseError && code != 200) {
                        DomainError.ApiError(code, message, null)
                    } else {
                        DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            when (e) {
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> {
                    error(DomainError.NetworkException(e))
                }
                else -> {
                    error(DomainError.SystemException(e))
                }
            }
        }
    }

    /**
     * This method calls getUserCoolingPeriod on the API; the names differ, so trace this call by
     * the API name.
     */
    suspend fun getCoolingPeriod(): Either<DomainError, CoolingPeriodResponse> {
        val errorClass = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            val response = blacklistApi.getUserCoolingPeriod()
            value(response)
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    if (errorBody == null) {
                        DomainError.ApiError(code, message)
                    } else {
                        DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError)
                    }
                )
            } catch (parseError: Exception) {
                // Unparseable error bodies are reported and mapped by status code
                val isParseError = parseError is JsonSyntaxException
                if (isParseError) {
                    CrashReporter.logMessage("code: $code, message: $message, body: $errorBody")
                    CrashReporter.logException(parseError)
                }
                error(
                    if (code == 401) {
                        DomainError.NetworkException(ExpiredSecurityTokenException())
                    } else if (isParseError && code != 200) {
                        DomainError.ApiError(code, message, null)
                    } else {
                        DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            when (e) {
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> {
                    error(DomainError.NetworkException(e))
                }
                else -> {
                    // An IOException not listed above, such as an EOFException, lands here as
                    // SystemException rather than NetworkException.
                    error(DomainError.SystemException(e))
                }
            }
        }
    }

    /**
     * Calls readCurrentUserFraudProfile and wraps the FraudProfileDto with value, without checking
     * its contents.
     */
    suspend fun getCurrentUserFraudProfile(): Either<DomainError, FraudProfileDto> {
        val errorClass = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            val response = blacklistApi.readCurrentUserFraudProfile()
            value(response)
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    if (errorBody == null) {
                        DomainError.ApiError(code, message)
                    } else {
                        DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError)
                    }
                )
            } catch (parseError: Exception) {
                // Unparseable error bodies are reported and mapped by status code
                val isParseError = parseError is JsonSyntaxException
                if (isParseError) {
                    CrashReporter.logMessage("code: $code, message: $message, body: $errorBody")
                    CrashReporter.logException(parseError)
                }
                error(
                    if (code == 401) {
                        DomainError.NetworkException(ExpiredSecurityTokenException())
                    } else if (isParseError && code != 200) {
                        DomainError.ApiError(code, message, null)
                    } else {
                        DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            when (e) {
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> {
                    error(DomainError.NetworkException(e))
                }
                else -> {
                    error(DomainError.SystemException(e))
                }
            }
        }
    }

    /**
     * Calls readCurrentUserRestriction and returns a StateRestrictionResponse, with the same
     * mapping and error class as the other SetelStandardError methods.
     */
    suspend fun getCurrentUserRestriction(): Either<DomainError, StateRestrictionResponse> {
        val errorClass = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            val response = blacklistApi.readCurrentUserRestriction()
            value(response)
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    if (errorBody == null) {
                        DomainError.ApiError(code, message)
                    } else {
                        DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError)
                    }
                )
            } catch (parseError: Exception) {
                // Unparseable error bodies are reported and mapped by status code
                val isParseError = parseError is JsonSyntaxException
                if (isParseError) {
                    CrashReporter.logMessage("code: $code, message: $message, body: $errorBody")
                    CrashReporter.logException(parseError)
                }
                error(
                    if (code == 401) {
                        DomainError.NetworkException(ExpiredSecurityTokenException())
                    } else if (isParseError && code != 200) {
                        DomainError.ApiError(code, message, null)
                    } else {
                        DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            // This clause sits after the HttpException clause. The order does not hide either
            // clause, because HttpException is not a CancellationException.
            throw e
        } catch (e: Exception) {
            when (e) {
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> {
                    error(DomainError.NetworkException(e))
                }
                else -> {
                    error(DomainError.SystemException(e))
                }
            }
        }
    }

    /**
     * Takes the same CustomerLimitationsRequest type as createCustomerDuitNowLimitations, and the
     * two methods differ only in the API method they call.
     */
    suspend fun updateCustomerDuitNowLimitations(
        request: CustomerLimitationsRequest
    ): Either<DomainError, CustomerLimitationsResponse> {
        val errorClass = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            val response = blacklistApi.updateCustomerDuitNowLimitations(request)
            value(response)
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    if (errorBody == null) {
                        DomainError.ApiError(code, message)
                    } else {
                        DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError)
                    }
                )
            } catch (parseError: Exception) {
                // Unparseable error bodies are reported and mapped by status code
                val isParseError = parseError is JsonSyntaxException
                if (isParseError) {
                    CrashReporter.logMessage("code: $code, message: $message, body: $errorBody")
                    CrashReporter.logException(parseError)
                }
                error(
                    if (code == 401) {
                        DomainError.NetworkException(ExpiredSecurityTokenException())
                    } else if (isParseError && code != 200) {
                        DomainError.ApiError(code, message, null)
                    } else {
                        DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            when (e) {
                is NoNetworkException,
                is ExpiredSecurityTokenException,
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is SocketException,
                is SSLHandshakeException,
                is SSLPeerUnverifiedException -> {
                    error(DomainError.NetworkException(e))
                }
                else -> {
                    error(DomainError.SystemException(e))
                }
            }
        }
    }

}
