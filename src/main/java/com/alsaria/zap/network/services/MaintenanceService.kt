/*
 * Wraps MaintenanceApi calls for running maintenance schedules and system state.
 * getRunningSchedulesByVariable and readSystemState turn failures of the API call into an Either
 * error. HTTP failures become ApiError, with the body parsed as SetelStandardError, or an
 * expired-token NetworkException for a 401 whose body fails to parse. Connectivity and TLS
 * failures become NetworkException, and everything else becomes SystemException. Unparseable
 * bodies are reported to CrashReporter. subscribeToSystemStateUpdates returns the raw API result
 * and lets every exception through.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.BackendTypedError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.DomainError.ApiError
import com.alsaria.zap.model.errors.DomainError.NetworkException
import com.alsaria.zap.model.errors.DomainError.SystemException
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.utils.ErrorBodyParser
import my.setel.client.api.maintenance.MaintenanceApi
import my.setel.client.model.maintenance.MaintenanceScheduleResponse
import my.setel.client.model.maintenance.SubscribeToSystemStateUpdatesSuccess
import my.setel.client.model.maintenance.SystemMaintenanceStateDto
import my.setel.client.model.maintenance.VariableScheduleDto
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import com.google.gson.JsonSyntaxException

/**
 * Its only state is the injected MaintenanceApi; application and jsonConverter come from
 * BaseNetworkService.
 */
class MaintenanceService @Inject constructor(
    private val maintenanceApi: MaintenanceApi,
) : BaseNetworkService() {
    /**
     * The variable names are sent wrapped in one VariableScheduleDto; the list is passed as given,
     * so an empty or duplicate-containing list reaches the backend unchanged.
     */
    suspend fun getRunningSchedulesByVariable(variables: List<String>): Either<DomainError, MaintenanceScheduleResponse> {
        val errorClass = SetelStandardError::class
        // Any exception from reading application escapes this method, since it is called outside the
        // try.
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            value(maintenanceApi.getRunningSchedulesByVariable(VariableScheduleDto(variables)))
        } catch (e: HttpException) {
            val errorCode = e.code()
            val errorMessage = e.message ?: ""
            // string() consumes the body, so it is read once and the same text serves both the
            // parser and the crash report; null means no response or no error body.
            val errorBody = e.response()?.errorBody()?.string()

            // An exception thrown from a catch block is not handled by the later catch clauses of
            // the same try, so this inner try is what keeps a bad body from escaping the method.
            try {
                if (errorBody == null) {
                    error(ApiError(errorCode, errorMessage))
                } else {
                    error(
                        ApiError(
                            errorCode,
                            errorMessage,
                            parser.fromJson(errorBody, errorClass.java),
                        ),
                    )
                }
            } catch (jsonException: Exception) {
                val isJsonError = jsonException is JsonSyntaxException
                // An unparseable error body is reported together with the response details
                if (isJsonError) {
                    // The code, message and body are attached before logging so the report shows
                    // which response failed to parse; orEmpty stores an empty string when there
                    // was no body.
                    CrashReporter.configure {
                        key("code", errorCode)
                        key("message", errorMessage)
                        key("body", errorBody.orEmpty())
                    }
                    CrashReporter.logException(jsonException)
                }
                error(
                    when {
                        // Checked before the JSON case, so for example a 401 with a malformed body
                        // maps to NetworkException(ExpiredSecurityTokenException) rather than
                        // ApiError(401, message, null).
                        errorCode == 401 ->
                            NetworkException(ExpiredSecurityTokenException())

                        // Reached with, for example, a 503 whose body is not JSON; a non-JSON
                        // failure, or a code of 200, goes to SystemException instead.
                        isJsonError && errorCode != 200 ->
                            ApiError(errorCode, errorMessage, null)

                        else -> SystemException(jsonException)
                    },
                )
            }
        } catch (unknownException: CancellationException) {
            // kotlin.coroutines.cancellation.CancellationException is the same class as
            // java.util.concurrent.CancellationException on the JVM, so this matches coroutine
            // cancellation as in GoalsService; it must stay ahead of the Exception clause.
            throw unknownException
        } catch (unknownException: Exception) {
            // Only the listed connectivity and TLS types count as network failures. For example,
            // UnknownHostException from a lookup becomes NetworkException, while a generic
            // IOException becomes SystemException.
            error(
                when (unknownException) {
                    is NoNetworkException -> NetworkException(unknownException)
                    is ExpiredSecurityTokenException -> NetworkException(unknownException)
                    is UnknownHostException -> NetworkException(unknownException)
                    is ConnectException -> NetworkException(unknownException)
                    is SocketTimeoutException -> NetworkException(unknownException)
                    is SocketException -> NetworkException(unknownException)
                    is SSLHandshakeException -> NetworkException(unknownException)
                    is SSLPeerUnverifiedException -> NetworkException(unknownException)
                    else -> SystemException(unknownException)
                },
            )
        }
    }

    /**
     * Takes no input and uses the same error mapping as getRunningSchedulesByVariable; the two
     * copies must be kept in step.
     */
    suspend fun readSystemState(): Either<DomainError, SystemMaintenanceStateDto> {
        val errorClass = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            value(maintenanceApi.readSystemState())
        } catch (e: HttpException) {
            val errorCode = e.code()
            val errorMessage = e.message ?: ""
            val errorBody = e.response()?.errorBody()?.string()

            try {
                if (errorBody == null) {
                    error(ApiError(errorCode, errorMessage))
                } else {
                    error(
                        ApiError(
                            errorCode,
                            errorMessage,
                            parser.fromJson(errorBody, errorClass.java),
                        ),
                    )
                }
            } catch (jsonException: Exception) {
                val isJsonError = jsonException is JsonSyntaxException
                // An unparseable error body is reported together with the response details
                if (isJsonError) {
                    CrashReporter.configure {
                        key("code", errorCode)
                        key("message", errorMessage)
                        key("body", errorBody.orEmpty())
                    }
                    CrashReporter.logException(jsonException)
                }
                error(
                    when {
                        // A 401 is treated as an expired token only on this parse-failure path; a
                        // 401 whose body parses is returned as an ordinary ApiError from the
                        // branch above.
                        errorCode == 401 ->
                            NetworkException(ExpiredSecurityTokenException())

                        isJsonError && errorCode != 200 ->
                            ApiError(errorCode, errorMessage, null)

                        else -> SystemException(jsonException)
                    },
                )
            }
        } catch (unknownException: CancellationException) {
            throw unknownException
        } catch (unknownException: Exception) {
            error(
                when (unknownException) {
                    is NoNetworkException -> NetworkException(unknownException)
                    is ExpiredSecurityTokenException -> NetworkException(unknownException)
                    is UnknownHostException -> NetworkException(unknownException)
                    is ConnectException -> NetworkException(unknownException)
                    is SocketTimeoutException -> NetworkException(unknownException)
                    is SocketException -> NetworkException(unknownException)
                    is SSLHandshakeException -> NetworkException(unknownException)
                    is SSLPeerUnverifiedException -> NetworkException(unknownException)
                    else -> SystemException(unknownException)
                },
            )
        }
    }

    /**
     * Unlike the other methods, application is not read and there is no error mapping; HttpException
     * and IO errors reach the caller directly.
     */
    suspend fun subscribeToSystemStateUpdates(): SubscribeToSystemStateUpdatesSuccess {
        // Because nothing is caught, cancellation reaches the caller as a thrown
        // CancellationException, the usual behaviour for a suspend call.
        return maintenanceApi.subscribeToSystemStateUpdates()
    }
}
