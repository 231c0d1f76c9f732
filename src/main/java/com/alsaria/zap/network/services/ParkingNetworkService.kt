/*
 * Wraps the parking and payment-transaction API calls so that each returns an Either instead of
 * throwing. Every public method follows the same shape. It reads jsonConverter as the error-body
 * parser, makes one suspend call and wraps the response with value. An HttpException goes to
 * httpFailure, which decodes the error body as SetelStandardError. Any other Exception goes to
 * networkFailure, which separates connectivity problems from other failures and rethrows coroutine
 * cancellation. No state is kept between calls beyond the two injected API clients.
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
import com.google.gson.JsonSyntaxException

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.reflect.KClass

import my.setel.client.api.parking.ParkingApi
import my.setel.client.api.payments.PaymentTransactionsApi
import my.setel.client.model.parking.QRParkingHistoryInput
import my.setel.client.model.parking.ResponseParkingLocation
import my.setel.client.model.parking.ResponseParkingUserSession
import my.setel.client.model.parking.ResponseQRParkingReceipt
import my.setel.client.model.parking.SelfVoidedReasonInputDto
import my.setel.client.model.parking.SessionStatusEnum
import my.setel.client.model.parking.streetparking.ResponseParkingLocationSummary

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Only loadQRParkingReceipt uses transactionsApi; every other method goes through parkingApi.
 */
class ParkingNetworkService @Inject constructor(
    private val parkingApi: ParkingApi,
    private val transactionsApi: PaymentTransactionsApi
) : BaseNetworkService() {

    /**
     * Returns one page of parking locations; perPage is passed to the API unchanged, with no range
     * check here.
     */
    suspend fun getLocations(
        perPage: Int
    ): Either<DomainError, ResponseParkingLocation> {
        application
        // The parser is read before the try because a val declared inside the try would not be
        // visible in the catch branches.
        val parser = jsonConverter
        return try {
            value(parkingApi.getLocations(perPage))
        } catch (e: HttpException) {
            // Catch order matters here: HttpException is also an Exception, so it must be caught
            // first or every HTTP error would reach networkFailure instead.
            httpFailure<SetelStandardError>(e, parser)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    /**
     * Loads the summary of a single parking location.
     */
    suspend fun getLocationSummary(
        locationId: String
    ): Either<DomainError, ResponseParkingLocationSummary> {
        application
        val parser = jsonConverter
        return try {
            value(parkingApi.getLocations(locationId))
        } catch (e: HttpException) {
            httpFailure<SetelStandardError>(e, parser)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    /**
     * This is used to check the latest session
     */
    suspend fun getUserLatestSession(
        userId: String,
        sessionStatus: SessionStatusEnum?
    ): Either<DomainError, ResponseParkingUserSession> {
        application
        val parser = jsonConverter
        return try {
            // A null sessionStatus is forwarded to the API as is rather than being replaced with a
            // default.
            value(parkingApi.getUserLatestSession(userId, sessionStatus))
        } catch (e: HttpException) {
            httpFailure<SetelStandardError>(e, parser)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    /**
     * Fetches the session for sessionId, returned as the same session response type that
     * getUserLatestSession uses.
     */
    suspend fun loadParkingReceipt(
        sessionId: String
    ): Either<DomainError, ResponseParkingUserSession> {
        application
        val parser = jsonConverter
        return try {
            value(parkingApi.loadParkingReceipt(sessionId))
        } catch (e: HttpException) {
            httpFailure<SetelStandardError>(e, parser)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun loadQRParkingReceipt(
        qrParkingHistoryInput: QRParkingHistoryInput
    ): Either<DomainError, ResponseQRParkingReceipt> {
        application
        val parser = jsonConverter
        return try {
            value(transactionsApi.loadQRParkingReceipt(qrParkingHistoryInput))
        } catch (e: HttpException) {
            httpFailure<SetelStandardError>(e, parser)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    suspend fun submitSelfVoidedReason(
        sessionId: String,
        remark: String
    ): Either<DomainError, ResponseParkingUserSession> {
        application
        val parser = jsonConverter
        return try {
            // The DTO is built inside the try, so any exception while constructing it is mapped by
            // networkFailure like other non-HTTP failures.
            val inputDto = SelfVoidedReasonInputDto(remark)
            value(parkingApi.submitSelfVoidedReason(
                sessionId,
                inputDto
            ))
        } catch (e: HttpException) {
            httpFailure<SetelStandardError>(e, parser)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    /**
     * Turns an HTTP error into an API error, parsing the error body as [E] when present.
     * Unparseable bodies are reported and fall back to a generic error.
     */
    private inline fun <reified E : BackendTypedError> httpFailure(
        e: HttpException,
        parser: ErrorBodyParser
    ): Either<DomainError, Nothing> {
        val errorClass: KClass<E> = E::class
        val code = e.code()
        // A null exception message becomes an empty string, so the ApiError and the crash log line
        // always have a message.
        val message = e.message ?: ""
        // The response body is a one-shot stream, so it is read once here and the same string is
        // reused for parsing and for the crash log.
        val errorBody = e.response()?.errorBody()?.string()
        return try {
            error(if (errorBody == null) {
                DomainError.ApiError<E>(code, message)
            } else {
                // Parsing can throw, which is why this sits inside the try; E::class.java tells
                // the parser which error type to build.
                DomainError.ApiError(code, message, parser.fromJson(errorBody, errorClass.java))
            })
        } catch (parseError: Exception) {
            // Only an JsonSyntaxException parse failure counts as a malformed body; only those are logged with the
            // raw body and recorded, so other parse failures go unreported.
            val isMalformedBody = parseError is JsonSyntaxException
            if (isMalformedBody) {
                CrashReporter.logMessage("HTTP $code $message: $errorBody")
                CrashReporter.logException(parseError)
            }
            // Example: a 401 with an unparseable body becomes a NetworkException wrapping
            // ExpiredSecurityTokenException, whatever the parse error. A 500 whose body fails with
            // JsonSyntaxException becomes ApiError(500, message, null). A 200 with a malformed
            // body, or any non-syntax parse failure, becomes a SystemException.
            error(when {
                code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                isMalformedBody && code != 200 -> DomainError.ApiError<E>(code, message, null)
                else -> DomainError.SystemException(parseError)
            })
        }
    }

    /**
     * Connectivity problems become network errors, anything else a system error. Coroutine
     * cancellation is rethrown, not turned into an error.
     */
    private fun networkFailure(e: Exception): Either<DomainError, Nothing> =
        error(when (e) {
            is CancellationException -> throw e
            is NoNetworkException,
            is ExpiredSecurityTokenException,
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException,
            is SocketException,
            is SSLHandshakeException,
            is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
            else -> DomainError.SystemException(e)
        })

}
