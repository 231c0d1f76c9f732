/*
 * Wraps each fuel-order call on OrdersApi in an Either, so callers get failures as DomainError
 * values instead of thrown exceptions. Every public method takes the same path: read application
 * and jsonConverter from the base class, make one API call, and wrap the result with value. An
 * HttpException goes to createHttpExceptionResult, which parses the error body as
 * SetelStandardError. Any other Exception goes through mapToDomainError. Apart from the injected
 * ordersApi and the inherited members, no state is kept between calls.
 */
package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.data.datasource.FuelOrderDataSource
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.utils.ErrorBodyParser
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass
import my.setel.client.api.orders.OrdersApi
import my.setel.client.model.orders.CancelOrderSuccess
import my.setel.client.model.orders.CreateOrderFuelInput
import my.setel.client.model.orders.CreateOrderFuelSuccess
import my.setel.client.model.orders.ReadOrderSuccess
import my.setel.client.model.orders.RetryFuelOrderInputDto
import my.setel.client.model.orders.UserFuelOptions
import okhttp3.ResponseBody
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Inherits application and jsonConverter from BaseNetworkService and serves as the network-backed
 * FuelOrderDataSource.
 */
class OrdersRemoteDataSource @Inject constructor(
    private val ordersApi: OrdersApi,
) : BaseNetworkService(), FuelOrderDataSource {
    override suspend fun getOrder(
        orderId: String,
        byTimeout: Boolean,
    ): Either<DomainError, ReadOrderSuccess> = run {
        // application is read only for its side effect; its value is discarded.
        application
        // The parser is captured in a local before the call so that the HTTP error path receives
        // it as an argument.
        val jsonConverter = this.jsonConverter
        try {
            value(ordersApi.readOrder(orderId, byTimeout))
        } catch (http: HttpException) {
            // Because run is inline, this return exits getOrder directly; the try expression's
            // value is used only on success.
            return createHttpExceptionResult(http, jsonConverter, SetelStandardError::class)
        } catch (any: Exception) {
            // Non-HTTP failures, such as a missing connection or a timeout, never throw out of
            // this method; they are classified by mapToDomainError.
            return error(any.mapToDomainError())
        }
    }

    override suspend fun getOrderReceipt(
        orderId: String,
    ): Either<DomainError, ResponseBody> = run {
        application
        val jsonConverter = this.jsonConverter
        try {
            // On success the raw ResponseBody is handed back unread, so the caller owns it and
            // must consume and close it.
            value(ordersApi.downloadReceipt(orderId))
        } catch (http: HttpException) {
            return createHttpExceptionResult(http, jsonConverter, SetelStandardError::class)
        } catch (any: Exception) {
            return error(any.mapToDomainError())
        }
    }

    override suspend fun getUserFuelOptions(): Either<DomainError, UserFuelOptions> = run {
        application
        val jsonConverter = this.jsonConverter
        try {
            value(ordersApi.getUserFuelOptions())
        } catch (http: HttpException) {
            return createHttpExceptionResult(http, jsonConverter, SetelStandardError::class)
        } catch (any: Exception) {
            return error(any.mapToDomainError())
        }
    }

    override suspend fun createFuelOrder(
        order: CreateOrderFuelInput,
        idempotencyKey: String,
    ): Either<DomainError, CreateOrderFuelSuccess> = run {
        application
        val jsonConverter = this.jsonConverter
        try {
            value(ordersApi.createOrderFuel(order, idempotencyKey))
        } catch (http: HttpException) {
            return createHttpExceptionResult(http, jsonConverter, SetelStandardError::class)
        } catch (any: Exception) {
            return error(any.mapToDomainError())
        }
    }

    override suspend fun retryFuelOrder(
        orderId: String,
        retryFuelOrderInputDto: RetryFuelOrderInputDto,
        isSubsidy: Boolean?,
    ): Either<DomainError, ReadOrderSuccess> = run {
        application
        val jsonConverter = this.jsonConverter
        try {
            // The API takes isSubsidy before the DTO, which is the reverse of this method's
            // parameter order; a null isSubsidy is passed through unchanged.
            value(ordersApi.retryOrder(orderId, isSubsidy, retryFuelOrderInputDto))
        } catch (http: HttpException) {
            return createHttpExceptionResult(http, jsonConverter, SetelStandardError::class)
        } catch (any: Exception) {
            return error(any.mapToDomainError())
        }
    }

    override suspend fun getActiveFuelOrders(
        isActive: Boolean,
    ): Either<DomainError, List<ReadOrderSuccess>> = run {
        application
        val jsonConverter = this.jsonConverter
        try {
            // isActive is forwarded as given, so passing false asks the API for the non-active
            // list despite this method's name.
            value(ordersApi.readFuelOrders(isActive))
        } catch (http: HttpException) {
            return createHttpExceptionResult(http, jsonConverter, SetelStandardError::class)
        } catch (any: Exception) {
            return error(any.mapToDomainError())
        }
    }

    override suspend fun refreshOrder(
        orderId: String,
        byTimeout: Boolean,
    ): Either<DomainError, ReadOrderSuccess> = run {
        application
        val jsonConverter = this.jsonConverter
        try {
            // Uses readOrderSuspend, unlike getOrder, which calls readOrder with the same
            // arguments.
            value(ordersApi.readOrderSuspend(orderId, byTimeout))
        } catch (http: HttpException) {
            return createHttpExceptionResult(http, jsonConverter, SetelStandardError::class)
        } catch (any: Exception) {
            return error(any.mapToDomainError())
        }
    }

    override suspend fun cancelOrder(
        orderId: String,
        isCancelEarly: Boolean,
    ): Either<DomainError, CancelOrderSuccess> = run {
        application
        val jsonConverter = this.jsonConverter
        try {
            value(ordersApi.cancelOrder(orderId, isCancelEarly))
        } catch (http: HttpException) {
            return createHttpExceptionResult(http, jsonConverter, SetelStandardError::class)
        } catch (any: Exception) {
            return error(any.mapToDomainError())
        }
    }

    // Turns an HTTP failure into an ApiError, parsing the backend error body when there is one
    private fun createHttpExceptionResult(
        http: HttpException,
        jsonConverter: ErrorBodyParser,
        errorClass: KClass<*>,
    ): Either<DomainError, Nothing> {
        // Status code and message are taken before parsing, so they are still available to the
        // fallback branch if parsing throws.
        val code = http.code()
        val message = http.message ?: ""
        // string() reads the error body, so it can be read only once; the value is null when there
        // is no response or no error body, and then parsing is skipped.
        val errorBody = http.response()?.errorBody()?.string()
        return try {
            error(
                if (errorBody == null) {
                    DomainError.ApiError<BackendTypedError>(code, message)
                } else {
                    DomainError.ApiError<BackendTypedError>(
                        code,
                        message,
                        jsonConverter.fromJson(errorBody, errorClass.java) as BackendTypedError
                    )
                }
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation keeps propagating instead of being turned
            // into an error value.
            throw e
        } catch (e: Exception) {
            // Only an JsonSyntaxException failure counts as a body parse error; just that kind is logged with the
            // code, message and raw body and recorded to the crash reporter.
            val isParseError = e is JsonSyntaxException
            // Only a JsonSyntaxException is treated as a parse failure; every other exception
            // reaches the when below without being logged.
            if (isParseError) {
                CrashReporter.logMessage("code=$code, message=$message, errorBody=$errorBody")
                CrashReporter.logException(e)
            }
            error(
                when {
                    // A 401 always becomes an expired-token network error, whatever failed; for
                    // example, a 401 with a malformed body yields
                    // NetworkException(ExpiredSecurityTokenException) and not ApiError.
                    code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                    // For example, a 500 whose body is not valid JSON still yields ApiError(500,
                    // message, null), so the status survives without a typed body; a parse failure
                    // on code 200, or any non-parse failure, falls to SystemException.
                    isParseError && code != 200 -> DomainError.ApiError<BackendTypedError>(code, message, null)
                    else -> DomainError.SystemException(e)
                }
            )
        }
    }

    /**
     * Checks run in order against the concrete exception type; any IOException not listed, for
     * instance a plain IOException, falls through to SystemException.
     */
    private fun Exception.mapToDomainError(): DomainError = when (this) {
        // connectivity and session failures are reported as network errors
        is NoNetworkException, is ExpiredSecurityTokenException,
        is UnknownHostException, is ConnectException, is SocketTimeoutException, is SocketException,
        is SSLHandshakeException, is SSLPeerUnverifiedException,
            -> {
            // The original exception is kept inside the wrapper, so callers can still inspect
            // which connectivity or session failure occurred.
            DomainError.NetworkException(this)
        }

        else -> {
            DomainError.SystemException(this)
        }
    }
}
