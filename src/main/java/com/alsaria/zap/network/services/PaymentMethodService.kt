/*
 * Turns payment-method calls on PaymentMethodApi into Either results, so callers branch on value
 * or error instead of catching exceptions. Each method reads application and jsonConverter, makes
 * one API call, and sorts any failure in stages. An HttpException gives its status code, message
 * and error body, and the body is parsed as SetelStandardError into an ApiError. A failed parse
 * falls back to an expired-token error, an ApiError with no typed body, or a SystemException.
 * Every other exception is split into NetworkException or SystemException by its type. The
 * injected api is the only state declared here.
 */
package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.error
import com.alsaria.zap.model.errors.BackendTypedError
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
import kotlin.coroutines.cancellation.CancellationException
import my.setel.client.api.payments.PaymentMethodApi
import my.setel.client.model.payments.LastTopupMethodResponse
import my.setel.client.model.payments.LastUsedPaymentMethodResponse
import my.setel.client.model.payments.PayWithScanQRCodeInput
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.ReadWalletSuccess
import my.setel.client.model.payments.ScreenData
import retrofit2.HttpException

/**
 * Wraps each PaymentMethodApi call so that only cancellation escapes its try block. Success
 * becomes value(...), and every failure becomes error(DomainError). Every method uses the same
 * HTTP, parse and transport mapping, so a change to one branch should be made in all seven.
 */
class PaymentMethodService
    /**
     * Only the api is injected. No field here changes after construction, and each method keeps
     * its working values in locals.
     */
    @Inject
    constructor(private val api: PaymentMethodApi) : BaseNetworkService() {
        // Passes id to api.getBalance unchanged and wraps the ReadWalletSuccess on success. Its
        // catch ladder is the template the other methods copy line for line.
        suspend fun getBalance(id: String): Either<DomainError, ReadWalletSuccess> {
            // Every endpoint here parses error bodies into SetelStandardError, whatever its
            // success type. errorClass.java hands the parser the Java Class it needs.
            val errorClass = SetelStandardError::class
            // This runs outside the try, so anything reading application or jsonConverter throws
            // reaches the caller instead of becoming an error(...).
            application
            // Captured before the try, so the catch branch uses the converter read at the start of
            // this call rather than reading the property again.
            val parser = jsonConverter
            // try is an expression here. The success branch and each catch branch must yield an
            // Either<DomainError, ReadWalletSuccess>, and only the CancellationException branch
            // leaves by throwing.
            return try {
                // For a Retrofit suspend call that returns a body type, a non-2xx response is
                // thrown as HttpException. A 404 therefore lands in the next catch rather than
                // becoming value(...).
                value(api.getBalance(id))
            } catch (exception: HttpException) {
                // The HTTP status is used both in ApiError and in the 401 and 200 checks of the
                // fallback below.
                val code = exception.code()
                // Falls back to an empty string, so ApiError and the crash-report message always
                // receive a non-null message.
                val message = exception.message ?: ""
                // Null when the exception carries no response or the response has no error body.
                // string() consumes the body, so it is read once here and the same text feeds both
                // the parser and the log line.
                val errorBody = exception.response()?.errorBody()?.string()
                // This inner try guards parsing, the cast and ApiError construction. Anything they
                // throw is remapped below, because the outer catches do not see exceptions raised
                // inside a catch block.
                try {
                    error(
                        if (errorBody == null) {
                            // With no body to parse, the ApiError is built from the status and
                            // message only, and no parse failure can occur.
                            DomainError.ApiError<BackendTypedError>(code, message)
                        } else {
                            // If the parser returns null, the cast to BackendTypedError? passes
                            // and ApiError gets a null typed error. If the parsed object is not a
                            // BackendTypedError, the ClassCastException goes to the catch below
                            // and, not being a JsonSyntaxException, is not logged.
                            DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError?)
                        },
                    )
                } catch (parseException: Exception) {
                    // Only an JsonSyntaxException failure is reported to CrashReporter. Other parse exceptions are
                    // mapped without being logged.
                    val isJsonError = parseException is JsonSyntaxException
                    // Logging happens before the mapping, so a malformed 401 body is reported to
                    // CrashReporter even though it ends up as an expired-token error.
                    if (isJsonError) {
                        // The message carries the raw body text, so the unparseable payload can be
                        // inspected next to the exception logged after it.
                        CrashReporter.logMessage("code=$code message=$message body=$errorBody")
                        CrashReporter.logException(parseException)
                    }
                    // An unreadable error body on 401 is reported as an expired token
                    error(
                        when {
                            // Wrapping a fresh ExpiredSecurityTokenException in NetworkException
                            // gives callers the same shape as when that exception is thrown
                            // directly and caught by the outer catch.
                            code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                            // For example, a 500 whose body fails with JsonSyntaxException becomes ApiError(500,
                            // message, null). The same 500 failing with any other exception
                            // becomes SystemException.
                            isJsonError && code != 200 -> DomainError.ApiError<BackendTypedError>(code, message, null)
                            else -> DomainError.SystemException(parseException)
                        },
                    )
                }
            } catch (exception: CancellationException) {
                // CancellationException is an Exception. Without this branch placed before the
                // general catch, a cancelled coroutine would be turned into error(SystemException)
                // and carry on as if the call had simply failed.
                throw exception
            } catch (exception: Exception) {
                // Only the listed connectivity, timeout and TLS exception types, plus
                // NoNetworkException and ExpiredSecurityTokenException, count as network errors.
                // Any other exception becomes SystemException. Coroutine cancellation is rethrown
                // by the catch above.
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

        // Same flow as getBalance with no argument. Success wraps the LastTopupMethodResponse.
        suspend fun getLastTopupMethod(): Either<DomainError, LastTopupMethodResponse> {
            val errorClass = SetelStandardError::class
            application
            val parser = jsonConverter
            return try {
                value(api.lastTopupMethod())
            } catch (exception: HttpException) {
                val code = exception.code()
                val message = exception.message ?: ""
                val errorBody = exception.response()?.errorBody()?.string()
                try {
                    error(
                        if (errorBody == null) {
                            DomainError.ApiError<BackendTypedError>(code, message)
                        } else {
                            DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError?)
                        },
                    )
                } catch (parseException: Exception) {
                    // For example, take a 400 whose body fails with JsonSyntaxException.
                    // isJsonError is true and the body is logged. 400 is not 401 and differs from
                    // 200, so the result is ApiError(400, message, null).
                    val isJsonError = parseException is JsonSyntaxException
                    if (isJsonError) {
                        CrashReporter.logMessage("code=$code message=$message body=$errorBody")
                        CrashReporter.logException(parseException)
                    }
                    // An unreadable error body on 401 is reported as an expired token
                    error(
                        when {
                            // A 401 with an unreadable body maps to an expired token before the
                            // JsonSyntaxException check is reached.
                            code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                            isJsonError && code != 200 -> DomainError.ApiError<BackendTypedError>(code, message, null)
                            else -> DomainError.SystemException(parseException)
                        },
                    )
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                // Worked cases for this mapping: a SocketTimeoutException or an
                // SSLHandshakeException becomes NetworkException. A plain IOException or an
                // IllegalStateException, neither of which is listed, becomes SystemException.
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

        // Reads the last used payment method. It shares the LastUsedPaymentMethodResponse result
        // type with the reset and update methods below, so callers can handle all three results
        // the same way.
        suspend fun getLastUsedPaymentMethod(): Either<DomainError, LastUsedPaymentMethodResponse> {
            val errorClass = SetelStandardError::class
            application
            val parser = jsonConverter
            return try {
                value(api.lastUsedPaymentMethod())
            } catch (exception: HttpException) {
                val code = exception.code()
                val message = exception.message ?: ""
                val errorBody = exception.response()?.errorBody()?.string()
                try {
                    error(
                        if (errorBody == null) {
                            // For example, a 404 whose response has no error body becomes
                            // ApiError(404, message) here without touching the parser or
                            // CrashReporter.
                            DomainError.ApiError<BackendTypedError>(code, message)
                        } else {
                            DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError?)
                        },
                    )
                } catch (parseException: Exception) {
                    val isJsonError = parseException is JsonSyntaxException
                    if (isJsonError) {
                        CrashReporter.logMessage("code=$code message=$message body=$errorBody")
                        CrashReporter.logException(parseException)
                    }
                    // An unreadable error body on 401 is reported as an expired token
                    error(
                        when {
                            // The 401 check takes priority over the JsonSyntaxException check, as in getBalance.
                            code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                            // A JsonSyntaxException paired with code 200 falls through to
                            // SystemException. Every other code except 401 keeps its status in an
                            // ApiError with no typed error.
                            isJsonError && code != 200 -> DomainError.ApiError<BackendTypedError>(code, message, null)
                            else -> DomainError.SystemException(parseException)
                        },
                    )
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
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

        // Sends pinToken, which may be null, and the QR payment input to api.payWithScanQRCode.
        // Nothing here checks either value before the call.
        suspend fun payWithScanQRCode(
            pinToken: String?,
            payWithScanQRCodeInput: PayWithScanQRCodeInput,
        ): Either<DomainError, PayWithScanQRCodeResponse> {
            val errorClass = SetelStandardError::class
            application
            val parser = jsonConverter
            return try {
                // Named arguments tie each value to its API parameter, so a reordering of that
                // method's parameters would not swap them here.
                value(
                    api.payWithScanQRCode(
                        pinToken = pinToken,
                        payWithScanQRCodeInput = payWithScanQRCodeInput,
                    ),
                )
            } catch (exception: HttpException) {
                val code = exception.code()
                val message = exception.message ?: ""
                val errorBody = exception.response()?.errorBody()?.string()
                try {
                    error(
                        if (errorBody == null) {
                            DomainError.ApiError<BackendTypedError>(code, message)
                        } else {
                            DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError?)
                        },
                    )
                } catch (parseException: Exception) {
                    val isJsonError = parseException is JsonSyntaxException
                    if (isJsonError) {
                        CrashReporter.logMessage("code=$code message=$message body=$errorBody")
                        CrashReporter.logException(parseException)
                    }
                    // An unreadable error body on 401 is reported as an expired token
                    error(
                        when {
                            // A 401 maps to an expired token only when its body could not be
                            // parsed. A 401 with a readable body stays an ApiError carrying the
                            // parsed error.
                            code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                            isJsonError && code != 200 -> DomainError.ApiError<BackendTypedError>(code, message, null)
                            else -> DomainError.SystemException(parseException)
                        },
                    )
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                // A failure of this payment call comes back as an error value like any read.
                // Callers get NetworkException or SystemException rather than an exception, and
                // nothing here retries the call.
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

        // Returns the list of payment methods. An empty list from the API is a successful value,
        // not an error.
        suspend fun getPaymentMethods(): Either<DomainError, List<PaymentMethodDto>> {
            val errorClass = SetelStandardError::class
            application
            val parser = jsonConverter
            return try {
                value(api.paymentMethods())
            } catch (exception: HttpException) {
                val code = exception.code()
                val message = exception.message ?: ""
                val errorBody = exception.response()?.errorBody()?.string()
                try {
                    error(
                        if (errorBody == null) {
                            DomainError.ApiError<BackendTypedError>(code, message)
                        } else {
                            // For example, a 500 whose body the parser reads gives ApiError(500,
                            // message, parsed) and never calls CrashReporter.
                            DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError?)
                        },
                    )
                } catch (parseException: Exception) {
                    val isJsonError = parseException is JsonSyntaxException
                    if (isJsonError) {
                        CrashReporter.logMessage("code=$code message=$message body=$errorBody")
                        CrashReporter.logException(parseException)
                    }
                    // An unreadable error body on 401 is reported as an expired token
                    error(
                        when {
                            // The 401 check takes priority over the JsonSyntaxException check, as in getBalance.
                            code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                            isJsonError && code != 200 -> DomainError.ApiError<BackendTypedError>(code, message, null)
                            else -> DomainError.SystemException(parseException)
                        },
                    )
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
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

        // Takes no input and wraps the LastUsedPaymentMethodResponse returned by
        // api.resetLastUsedPaymentMethodToSetelWallet.
        suspend fun resetLastUsedPaymentMethodToSetelWallet(): Either<DomainError, LastUsedPaymentMethodResponse> {
            val errorClass = SetelStandardError::class
            application
            val parser = jsonConverter
            return try {
                value(api.resetLastUsedPaymentMethodToSetelWallet())
            } catch (exception: HttpException) {
                val code = exception.code()
                val message = exception.message ?: ""
                val errorBody = exception.response()?.errorBody()?.string()
                try {
                    error(
                        if (errorBody == null) {
                            DomainError.ApiError<BackendTypedError>(code, message)
                        } else {
                            DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError?)
                        },
                    )
                } catch (parseException: Exception) {
                    // isJsonError is computed once and used twice: it decides whether to log, and
                    // it chooses between ApiError and SystemException below.
                    val isJsonError = parseException is JsonSyntaxException
                    if (isJsonError) {
                        CrashReporter.logMessage("code=$code message=$message body=$errorBody")
                        CrashReporter.logException(parseException)
                    }
                    // An unreadable error body on 401 is reported as an expired token
                    error(
                        when {
                            // The 401 check takes priority over the JsonSyntaxException check, as in getBalance.
                            code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                            isJsonError && code != 200 -> DomainError.ApiError<BackendTypedError>(code, message, null)
                            else -> DomainError.SystemException(parseException)
                        },
                    )
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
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

        // Passes screenData to api.updateLastUsedPaymentMethod unchanged and returns the
        // LastUsedPaymentMethodResponse on success.
        suspend fun updateLastUsedPaymentMethod(screenData: ScreenData): Either<DomainError, LastUsedPaymentMethodResponse> {
            val errorClass = SetelStandardError::class
            application
            val parser = jsonConverter
            return try {
                value(api.updateLastUsedPaymentMethod(screenData))
            } catch (exception: HttpException) {
                val code = exception.code()
                val message = exception.message ?: ""
                val errorBody = exception.response()?.errorBody()?.string()
                try {
                    error(
                        if (errorBody == null) {
                            DomainError.ApiError<BackendTypedError>(code, message)
                        } else {
                            DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java) as BackendTypedError?)
                        },
                    )
                } catch (parseException: Exception) {
                    val isJsonError = parseException is JsonSyntaxException
                    if (isJsonError) {
                        CrashReporter.logMessage("code=$code message=$message body=$errorBody")
                        CrashReporter.logException(parseException)
                    }
                    // An unreadable error body on 401 is reported as an expired token
                    error(
                        when {
                            // The 401 check takes priority over the JsonSyntaxException check, as in getBalance.
                            code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                            isJsonError && code != 200 -> DomainError.ApiError<BackendTypedError>(code, message, null)
                            else -> DomainError.SystemException(parseException)
                        },
                    )
                }
            } catch (exception: CancellationException) {
                // Rethrowing lets the caller's coroutine see the cancellation itself instead of
                // receiving an error value.
                throw exception
            } catch (exception: Exception) {
                // The when tests types in order and the first match wins. Every listed type leads
                // to the same NetworkException, so their order does not change the result.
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
