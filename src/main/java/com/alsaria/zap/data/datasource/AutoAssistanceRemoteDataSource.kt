/*
 * Fetches auto-assistance data over AutoAssistanceApi and wraps every outcome in Either. Each
 * public method runs its call inside tryCatch, which returns the mapped value on success. On
 * failure it turns HTTP errors, network faults and parse failures into a DomainError, so callers
 * never see a thrown exception except coroutine cancellation.
 */
package com.alsaria.zap.data.datasource

import autoassistance.ServiceType
import com.google.gson.JsonSyntaxException
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.error
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.model.value
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.network.services.BaseNetworkService
import com.alsaria.zap.utils.ErrorBodyParser
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import my.setel.client.api.autoassistance.AutoAssistanceApi
import my.setel.client.model.autoassistance.AutoAssistanceJobResponse
import my.setel.client.model.autoassistance.AutoAssistanceLatestJobResponse
import my.setel.client.model.autoassistance.AutoAssistanceServiceTypeResponse
import retrofit2.HttpException

/**
 * Uses the error-body parser that BaseNetworkService exposes as jsonConverter.
 */
class AutoAssistanceRemoteDataSource @Inject constructor(
    private val api: AutoAssistanceApi,
) : BaseNetworkService(), AutoAssistanceDataSource {

    override suspend fun getServiceTypes(): Either<DomainError, List<ServiceType>> = tryCatch {
        val result: List<AutoAssistanceServiceTypeResponse> = api.getServiceTypes()
        // Maps element by element, so an empty response gives an empty list, not an error.
        val mapped: List<ServiceType> = result.map { it.toServiceType() }
        value(mapped)
    }

    override suspend fun getLatestJob(): Either<DomainError, AutoAssistanceLatestJobResponse> = tryCatch {
        val result: AutoAssistanceLatestJobResponse = api.getLatestJob()
        value(result)
    }

    override suspend fun getJobId(id: String): Either<DomainError, AutoAssistanceJobResponse> = tryCatch {
        val result: AutoAssistanceJobResponse = api.getJobId(id)
        value(result)
    }

    // Runs an API call and maps HTTP, network and error-body parsing failures to a DomainError.
    private inline fun <T> tryCatch(block: () -> Either<DomainError, T>): Either<DomainError, T> {
        // Every error body is parsed as SetelStandardError, whatever the endpoint.
        val errorClass = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            block()
        } catch (e: HttpException) {
            val code = e.code()
            val message = e.message ?: ""
            // The body is read once here and reused below for both parsing and logging.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                error(
                    if (errorBody == null) {
                        DomainError.ApiError<BackendTypedError>(code, message)
                    } else {
                        // If the parsed object is not a BackendTypedError, the cast throws and
                        // falls to the inner catch below.
                        DomainError.ApiError(
                            code,
                            message,
                            parser.fromJson(errorBody, errorClass.java) as BackendTypedError,
                        )
                    }
                )
            } catch (parseError: Exception) {
                // Only malformed JSON is reported to CrashReporter, together with the status,
                // message and raw body; other parse failures go unlogged.
                val isJsonError = parseError is JsonSyntaxException
                if (isJsonError) {
                    CrashReporter.logMessage("code=$code, message=$message, body=$errorBody")
                    CrashReporter.logException(parseError)
                }
                error(
                    when {
                        // Status 401 always maps to an expired token, even when the body failed to
                        // parse.
                        code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                        // For example, a 500 with a malformed body becomes ApiError(500, message,
                        // null) rather than a system error.
                        isJsonError && code != 200 -> DomainError.ApiError<BackendTypedError>(code, message, null)
                        else -> DomainError.SystemException(parseError)
                    }
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being swallowed into a
            // SystemException by the general catch.
            throw e
        } catch (e: Exception) {
            // Connectivity, TLS and token exceptions become NetworkException; anything else
            // becomes SystemException.
            error(
                when (e) {
                    is NoNetworkException,
                    is ExpiredSecurityTokenException,
                    is UnknownHostException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is SocketException,
                    is SSLHandshakeException,
                    is SSLPeerUnverifiedException -> DomainError.NetworkException(e)
                    else -> DomainError.SystemException(e)
                }
            )
        }
    }
}
