/*
 * Wraps the two OTP calls on PaymentOtpApi, sending a code and confirming it, and turns every
 * outcome into an Either holding either the result or a DomainError. Both methods use the same
 * error mapping. An HttpException body is parsed as SetelStandardError through the inherited
 * jsonConverter. If parsing fails, the error is chosen by status code. Cancellation is rethrown.
 * Any other exception is sorted into a network or system error.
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
import my.setel.client.api.payments.PaymentOtpApi
import my.setel.client.model.accounts.OtpParam
import my.setel.client.model.accounts.PhoneParam
import my.setel.client.model.accounts.VerifyOtpInput
import my.setel.client.model.accounts.VerifyOtpOutputDTO
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class PaymentOtpService
    @Inject
    constructor(
        private val api: PaymentOtpApi,
    ) : BaseNetworkService() {
        // Wraps the phone in PhoneParam and passes the voice and resend flags through unchanged.
        // Success carries only Unit, since the call's return value is not used.
        @Suppress("TooGenericExceptionCaught")
        suspend fun requestOtp(
            phone: String,
            isVoice: Boolean,
            isResend: Boolean,
        ): Either<DomainError, Unit> {
            val errorClass = SetelStandardError::class
            application
            val errorBodyParser: ErrorBodyParser = jsonConverter
            try {
                api.requestOtp(PhoneParam(phone), isVoice, isResend)
                return value(Unit)
            } catch (e: HttpException) {
                // A null exception message becomes an empty string, so every ApiError built below
                // gets a non-null message.
                val code = e.code()
                val messageError = e.message ?: ""

                // This is null when the exception has no response or no error body. In that case
                // the elvis branch after the let returns an ApiError with only the code and
                // message.
                val errorBody = e.response()?.errorBody()?.string()
                val domainError =
                    errorBody?.let { body ->
                        try {
                            // If the parser returns null or an object that is not a
                            // BackendTypedError, the cast throws. That exception falls into the
                            // catch below like any parse failure.
                            DomainError.ApiError(
                                code,
                                messageError,
                                errorBodyParser.fromJson(body, errorClass.java) as BackendTypedError,
                            )
                        } catch (exception: Exception) {
                            // Only an JsonSyntaxException failure is sent to CrashReporter, with the status code,
                            // message and raw body attached as keys so the bad payload can be
                            // inspected.
                            if (exception is JsonSyntaxException) {
                                CrashReporter.configure {
                                    key("code", code)
                                    key("message", messageError)
                                    key("errorBody", body)
                                }
                                CrashReporter.logException(exception)
                            }
                            // A 401 is checked first and wins over the parse-failure type. For
                            // example, a 401 with malformed JSON gives
                            // NetworkException(ExpiredSecurityTokenException). A 500 with
                            // malformed JSON gives ApiError(500, message, null). A 500 whose parse
                            // result fails the cast gives SystemException.
                            if (code == 401) {
                                DomainError.NetworkException(ExpiredSecurityTokenException())
                            } else if (exception is JsonSyntaxException && code != HttpURLConnection.HTTP_OK) {
                                DomainError.ApiError(code, messageError, null)
                            } else {
                                DomainError.SystemException(exception)
                            }
                        }
                    } ?: DomainError.ApiError<BackendTypedError>(code, messageError)
                return error(domainError)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Offline, expired-token, DNS, connect, timeout, socket and TLS failures become
                // NetworkException. Every other exception becomes SystemException.
                return error(
                    when (e) {
                        is NoNetworkException, is ExpiredSecurityTokenException, is UnknownHostException, is ConnectException, is SocketTimeoutException, is SocketException, is SSLHandshakeException, is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                        else -> DomainError.SystemException(e)
                    },
                )
            }
        }

        // Builds VerifyOtpInput from the phone, a null second argument, the otp and OtpType.PHONE,
        // and returns the server's VerifyOtpOutputDTO on success. Its error mapping repeats
        // requestOtp line for line, so a change to one should be made to both.
        @Suppress("TooGenericExceptionCaught")
        suspend fun confirmOtp(
            phone: String,
            otp: String,
        ): Either<DomainError, VerifyOtpOutputDTO> {
            val errorClass = SetelStandardError::class
            application
            val errorBodyParser: ErrorBodyParser = jsonConverter
            try {
                val response =
                    api.confirmOtp(
                        VerifyOtpInput(
                            phone,
                            null,
                            otp,
                            OtpParam.OtpType.PHONE,
                        ),
                    )
                return value(response)
            } catch (e: HttpException) {
                val code = e.code()
                val messageError = e.message ?: ""
                // As in requestOtp, a missing response or body skips parsing and yields ApiError
                // with only the code and message.
                val errorBody = e.response()?.errorBody()?.string()
                val domainError =
                    errorBody?.let { body ->
                        try {
                            DomainError.ApiError(
                                code,
                                messageError,
                                errorBodyParser.fromJson(body, errorClass.java) as BackendTypedError,
                            )
                        } catch (exception: Exception) {
                            // Only JSON syntax failures are reported, with code, message and raw
                            // body attached. Cast failures go unreported.
                            if (exception is JsonSyntaxException) {
                                CrashReporter.configure {
                                    key("code", code)
                                    key("message", messageError)
                                    key("errorBody", body)
                                }
                                CrashReporter.logException(exception)
                            }
                            // The 401 check runs before the JSON-syntax branch, so an unparseable
                            // body with status 401 still signals an expired token.
                            if (code == 401) {
                                DomainError.NetworkException(ExpiredSecurityTokenException())
                            } else if (exception is JsonSyntaxException && code != HttpURLConnection.HTTP_OK) {
                                DomainError.ApiError(code, messageError, null)
                            } else {
                                DomainError.SystemException(exception)
                            }
                        }
                    } ?: DomainError.ApiError<BackendTypedError>(code, messageError)
                return error(domainError)
            } catch (e: CancellationException) {
                // Cancellation must escape here too, before the catch-all below.
                throw e
            } catch (e: Exception) {
                // This uses the same network-versus-system split as requestOtp.
                return error(
                    when (e) {
                        is NoNetworkException, is ExpiredSecurityTokenException, is UnknownHostException, is ConnectException, is SocketTimeoutException, is SocketException, is SSLHandshakeException, is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                        else -> DomainError.SystemException(e)
                    },
                )
            }
        }
    }
