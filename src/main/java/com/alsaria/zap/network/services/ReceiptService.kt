/*
 * Wraps each receipt endpoint of ReceiptApi in a suspend method that returns an Either: resending
 * receipts for many order kinds, and downloading receipts as raw response bodies. Each method
 * follows the same path: read application, capture the parser, await the API call, then sort any
 * failure. An HTTP error has its body read once and parsed into SetelStandardError to build an
 * ApiError; a body that fails to parse is logged to CrashReporter and mapped by status code.
 * Transport exceptions become NetworkException and anything else becomes SystemException. A
 * CancellationException caught at either level is rethrown, so coroutine cancellation still
 * propagates.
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

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import com.google.gson.JsonSyntaxException

import my.setel.client.api.payments.ReceiptApi
import my.setel.client.model.orders.ResendEWalletReceiptSuccessDto
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.TransactionDto

import okhttp3.ResponseBody

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Its only state is the injected receiptApi, so the methods do not depend on each other and can be
 * called in any order. Each method repeats the same error mapping in full, so a change to the
 * mapping rules has to be made in every method separately.
 */
class ReceiptService @Inject constructor(
    private val receiptApi: ReceiptApi,
) : BaseNetworkService() {

    /**
     * Asks the backend, through receiptApi.resendFuelReceipt, to send the receipt for orderId
     * again, and wraps the returned ResendReceiptStatusSuccessDto with value. The awaited API call
     * is the only suspension point. Every failure becomes an error result except a
     * CancellationException, which is rethrown, and anything thrown while reading the error body,
     * which escapes.
     */
    suspend fun resendFuelReceipt(orderId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        // reading application runs outside the try, so anything it throws reaches the caller directly
        // rather than being turned into a DomainError.
        application
        // The parser is captured before the call so the error-building lambda below uses this
        // instance. A JsonSyntaxException from its fromJson is the only failure the inner catch
        // treats as a schema mismatch.
        val parser = jsonConverter
        // The try is used as an expression: its value, either the success wrapper or an error
        // built in one of the catches, is what the method returns.
        return try {
            value(
                receiptApi.resendFuelReceipt(orderId),
            )
        } catch (e: HttpException) {
            // The HTTP status, for example 404. It picks the branch below whenever the error body
            // cannot be turned into an ApiError.
            val code = e.code()
            // Retrofit builds an HttpException message as "HTTP " followed by the code and the
            // status text, for example "HTTP 404 Not Found". The elvis only covers the case where
            // the message is null.
            val message = e.message ?: ""
            // string() consumes the OkHttp body, so the body is read exactly once here and the
            // same text feeds both the parse and the log line. The value is null when there is no
            // response or no error body. The read sits outside the inner try, and a throw inside a
            // catch block is not caught by the sibling catches, so a failure here reaches the
            // caller.
            val errorBody = e.response()?.errorBody()?.string()
            // The inner try guards only the building of the error value, so a body that cannot be
            // mapped becomes a classified error instead of an exception thrown to the caller.
            try {
                // With a body, the parsed SetelStandardError is attached as the typed error. The
                // nullable cast lets a null parse result through as "no typed error". Without a
                // body, the ApiError carries only the code and message. If the cast fails, the
                // inner catch receives a non-JsonSyntaxException exception.
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                // Kotlin's CancellationException is an IllegalStateException on the JVM. This
                // catch must therefore come before catch (e: Exception), or cancellation would be
                // reported as a SystemException instead of ending the coroutine.
                throw e
            } catch (e: Exception) {
                // Only an JsonSyntaxException counts as a schema mismatch. Any other exception raised while
                // building the error is handled as a system failure below.
                val isGsonException = e is JsonSyntaxException
                // Example: a 502 whose body is an HTML page is not JSON, so the code, the "HTTP
                // 502" message and the raw HTML are logged before the mapping below.
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    // The message line is sent first. It carries the status, the text and the raw
                    // body, which the exception alone does not include.
                    CrashReporter.logException(e)
                }
                // Worked cases: a 404 whose body is malformed JSON is logged and becomes
                // ApiError(404, message, null). A 404 where building the error throws anything
                // other than JsonSyntaxException is not logged and becomes SystemException around
                // that exception.
                error(
                    when {
                        // A 401 is checked first. It is reported as an expired security token
                        // whatever the parse failure was, including non-JsonSyntaxException exceptions.
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        // A non-JsonSyntaxException failure, or an JsonSyntaxException on a 200 code, becomes a SystemException
                        // that wraps the parse exception rather than the HTTP one.
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps a cancelled coroutine cancelled. For the same subclass reason as
            // the inner catch, it must stay above the Exception catch.
            throw e
        } catch (e: Exception) {
            // Only exceptions of the eight listed types, or their subclasses, count as network
            // failures. For example, an UnknownHostException when the host cannot be resolved
            // becomes NetworkException(e), with the original exception kept. Any other exception
            // thrown by the call, such as a plain IOException or an IllegalStateException, becomes
            // SystemException(e).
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
     * Same flow as the fuel resend, but keyed by referenceId and calling
     * receiptApi.resendCheckoutOrder. Example: a 500 whose body parses gives ApiError(500, "HTTP
     * 500 …", parsed error) and logs nothing, because logging happens only when the parse throws
     * JsonSyntaxException.
     */
    suspend fun resendCheckoutOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendCheckoutOrder(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // An OkHttp body can be consumed only once, so the text is kept in this local and
            // reused for the parse and the log.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                // The let block always yields an ApiError, so the elvis fallback runs only when
                // errorBody is null, never when the parse result is null.
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only an JsonSyntaxException is logged with the code, message and raw body.
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        // The 401 branch builds a fresh ExpiredSecurityTokenException, so the
                        // parse exception e is not part of the result. It is still logged above
                        // when it is a JsonSyntaxException.
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        // A non-JsonSyntaxException failure, or a 200 code, gives a SystemException. Any other JsonSyntaxException
                        // keeps the code and message with no typed error.
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends an EV charging receipt through receiptApi.resendEVChargingOrder(referenceId).
     * Example: the call throws SocketTimeoutException because no reply arrives. That is not an
     * HttpException, so the outer classification returns NetworkException wrapping it.
     */
    suspend fun resendEvChargingOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendEVChargingOrder(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // When this is null, the let below is skipped and the ApiError is built from the code
            // and message alone, with no typed error.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only an JsonSyntaxException is treated as a schema mismatch and logged.
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        // Example: a 400 whose body is not valid JSON throws JsonSyntaxException,
                        // so neither earlier branch matches and the result is ApiError(400,
                        // message, null).
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Calls receiptApi.resendParkingOrder with referenceId and wraps its
     * ResendReceiptStatusSuccessDto in value. Example: if the call throws NoNetworkException, the
     * outer when matches the first listed type and the result is NetworkException(e).
     */
    suspend fun resendParkingOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendParkingOrder(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // This flag decides two things: whether the failure is logged, and, for a code
                // other than 401 or 200, whether an ApiError is still returned.
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        // Example: at code 403, any exception other than JsonSyntaxException
                        // raised while building the error skips the log and lands here as a
                        // SystemException wrapping that exception.
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends a POS order receipt through receiptApi.resendPOSOrder(referenceId). Example: a 409
     * with a parseable body returns ApiError(409, message, parsed), so the caller gets the
     * backend's own error fields rather than a generic failure.
     */
    suspend fun resendPosOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendPOSOrder(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // Read before the inner try so the raw text is still available to the log line if
            // parsing throws.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Non-JsonSyntaxException exceptions skip the log and fall through to a SystemException unless the
                // code is 401.
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        // Example: a 401 whose body throws JsonSyntaxException is logged first and
                        // then mapped here. A 401 parse failure therefore still leaves a crash
                        // report entry even though the result says nothing about the body.
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends a QR parking receipt through receiptApi.resendQRParkingOrder(referenceId). Example:
     * an SSLHandshakeException while connecting skips the HTTP branch and is reported by the outer
     * catch as NetworkException, not SystemException.
     */
    suspend fun resendQrParkingOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendQRParkingOrder(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // With a null body no parse is attempted, so neither the log nor the status-based
            // mapping below can run for this call.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        // The 401 check comes before the JsonSyntaxException and 200 checks.
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Takes an orderId, as the fuel resend does, and passes it unchanged to
     * receiptApi.resendStoreOrder. Example: a 404 with no error body returns ApiError(404,
     * message) from the elvis fallback and logs nothing.
     */
    suspend fun resendStoreOrder(orderId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendStoreOrder(orderId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The check is by type, so a subclass of JsonSyntaxException also counts as a
                // schema mismatch and is logged.
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        // Both conditions give SystemException(e). Only a JsonSyntaxException with
                        // a code other than 401 and 200 reaches the ApiError branch after this
                        // one.
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends a street parking receipt through receiptApi.resendStreetParkingOrder(referenceId).
     * Example: a SocketException raised partway through the request maps to NetworkException(e) in
     * the outer when, with no HTTP code involved.
     */
    suspend fun resendStreetParkingOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendStreetParkingOrder(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // Reading the body is a blocking read on the current thread. It happens here only on
            // the error path, never for a successful response.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        // A 401 takes precedence. Then a non-JsonSyntaxException failure or a 200 code gives a
                        // SystemException.
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends a toll receipt through receiptApi.resendTollOrder(referenceId). Example: an
     * IllegalArgumentException thrown by the call is none of the listed network types, so the
     * outer when returns SystemException(e).
     */
    suspend fun resendTollOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendTollOrder(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        // This comparison checks only the status. The same 401 with a parseable
                        // body never gets here and is returned above as an ApiError carrying code
                        // 401.
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Fetches a DuitNow transfer receipt as a raw OkHttp ResponseBody. The parameters arrive as
     * userId then referenceId, but receiptApi.downloadDuitNowTransferPDFReceipt takes referenceId
     * first, so the order is swapped on the way. The two nullable enum filters are forwarded as
     * given. Whoever consumes the body in a success result must close it, as with any OkHttp
     * ResponseBody.
     */
    suspend fun downloadDuitNowTransferReceipt(userId: String, referenceId: String, transactionType: TransactionDto.TypeEnum?, transactionSubType: TransactionDto.SubtypeEnum?): Either<DomainError, ResponseBody> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.downloadDuitNowTransferPDFReceipt(referenceId, userId, transactionType, transactionSubType),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // Only an error body is read here. On success the ResponseBody is returned unread, for
            // the caller to stream.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends a DuitNow transfer receipt and returns ResendEWalletReceiptSuccessDto rather than
     * the status DTO that the order resends use. referenceId and the two nullable enums are
     * forwarded in the same order to receiptApi.resendDuitNowTransfer.
     */
    suspend fun resendDuitNowTransferReceipt(referenceId: String, transactionType: TransactionDto.TypeEnum?, transactionSubType: TransactionDto.SubtypeEnum?): Either<DomainError, ResendEWalletReceiptSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendDuitNowTransfer(referenceId, transactionType, transactionSubType),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        // Example: a 401 whose body throws while being parsed becomes
                        // NetworkException(ExpiredSecurityTokenException()), the same error type a
                        // transport-level token failure gets in the outer catch.
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Downloads a PDF receipt as a ResponseBody. All four strings, including generateAccessToken,
     * are forwarded to receiptApi.downloadPDFReceipt in the order received. Example: a 403 with a
     * parseable body gives ApiError(403, message, parsed) and no PDF.
     */
    suspend fun downloadPdfReceipt(userId: String, referenceId: String, type: String, generateAccessToken: String): Either<DomainError, ResponseBody> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.downloadPDFReceipt(userId, referenceId, type, generateAccessToken),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The PDF path shares the same error schema as the resends, so an error body is
                // still parsed as SetelStandardError even though a success body is binary.
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Downloads the QR payment receipt body for orderId through
     * receiptApi.downloadQRPaymentReceipt. The ResponseBody in a success result must be closed by
     * the caller. Example: a timeout while waiting for the reply gives NetworkException wrapping
     * the SocketTimeoutException.
     */
    suspend fun downloadQrPaymentReceipt(orderId: String): Either<DomainError, ResponseBody> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.downloadQRPaymentReceipt(orderId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends a deal order receipt through receiptApi.resendDealOrderReceipt(referenceId).
     * Example: an ExpiredSecurityTokenException thrown by the call itself becomes
     * NetworkException(e) and keeps that instance, whereas a 401 with an unparseable body gets a
     * newly created one.
     */
    suspend fun resendDealOrderReceipt(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendDealOrderReceipt(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends an OPT order receipt through receiptApi.resendOPTOrder(referenceId). The mapping
     * matches the other resend methods exactly, so the results can be handled the same way by
     * callers.
     */
    suspend fun resendOptOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendOPTOrder(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        // Example: at a 409 the JsonSyntaxException case skips both this branch
                        // and the 401 branch and falls to ApiError(409, message, null).
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends an insurance receipt through receiptApi.resendInsurance(referenceId). Example: if an
     * HttpException carried code 200 and its body failed to parse, the second branch would return
     * SystemException(e) rather than an ApiError with a success code.
     */
    suspend fun resendInsuranceReceipt(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendInsurance(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        // The order of the when matters: 401 is tested first, so a 401 never
                        // becomes a SystemException, even when the failure is not a
                        // JsonSyntaxException.
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends a POS CDS order receipt through receiptApi.resendPosCdsOrder(referenceId). Example:
     * a 503 with no error body returns ApiError(503, "HTTP 503 …") straight from the elvis
     * fallback, without logging.
     */
    suspend fun resendPosCdsOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendPosCdsOrder(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends an auto assistance receipt through receiptApi.resendAutoAssistance(referenceId).
     * Example: a ConnectException because the server refuses the connection is listed explicitly
     * and is wrapped as NetworkException(e).
     */
    suspend fun resendAutoAssistance(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendAutoAssistance(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends a bills and reloads receipt through
     * receiptApi.resendBillsReloadsReceipt(referenceId). Example: a 429 with a parseable body
     * returns ApiError(429, message, parsed), and the inner catch is never entered.
     */
    suspend fun resendBillsReloadsReceipt(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendBillsReloadsReceipt(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends an auto top-up receipt through receiptApi.resendAutoTopupOrder(referenceId).
     * Example: if the coroutine is cancelled while awaiting the call, the CancellationException is
     * rethrown at the outer level and no Either is returned at all.
     */
    suspend fun resendAutoTopupOrder(referenceId: String): Either<DomainError, ResendReceiptStatusSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendAutoTopupOrder(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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

    /**
     * Resends a QR payment receipt through receiptApi.resendQRPaymentReceipt(referenceId). Like
     * the DuitNow resend, it yields ResendEWalletReceiptSuccessDto on success, while failures
     * follow the same mapping as every other method.
     */
    suspend fun resendQrPaymentReceipt(referenceId: String): Either<DomainError, ResendEWalletReceiptSuccessDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                receiptApi.resendQRPaymentReceipt(referenceId),
            )
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // Kept as raw text so the log below shows exactly what the server sent when it does
            // not match SetelStandardError.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    errorBody?.let { DomainError.ApiError(code, message, parser.fromJson(errorBody, SetelStandardError::class.java) as BackendTypedError?) }
                        ?: DomainError.ApiError(code, e.message ?: ""),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val isGsonException = e is JsonSyntaxException
                if (isGsonException) {
                    // Error body could not be parsed into the expected schema
                    CrashReporter.logMessage("code: $code, message: $message, errorBody: $errorBody")
                    CrashReporter.logException(e)
                }
                error(
                    when {
                        // A 401 is checked first. Then a non-JsonSyntaxException failure or a 200 code gives a
                        // SystemException.
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        !isGsonException || code == 200 -> DomainError.SystemException(e)
                        else -> DomainError.ApiError(code, message, null)
                    },
                )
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
