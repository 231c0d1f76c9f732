/*
 * Fetches app variables through VariablesApi and returns an Either: the response map on success,
 * or a DomainError on failure. HTTP failures are classified by status code, and their error body
 * is parsed as SetelStandardError using the inherited jsonConverter. Connection, timeout and TLS
 * exceptions become NetworkException, and any other Exception becomes SystemException.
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
import my.setel.client.api.variables.VariablesApi
import my.setel.client.model.variables.AppVariableContent
import retrofit2.HttpException
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.cancellation.CancellationException

class VariablesService @Inject constructor(
    private val variablesApi: VariablesApi
) : BaseNetworkService() {

    /**
     * lastSync and keys go to getVariables unchanged, nulls included, and the returned map becomes
     * the success side through value.
     */
    suspend fun getAppVariables(
        lastSync: Int?,
        keys: List<String>?
    ): Either<DomainError, HashMap<String, AppVariableContent>> {
        application
        val parser = jsonConverter
        return kotlin.runCatching {
            variablesApi.getVariables(lastSync, keys)
        }.fold(
            onSuccess = { value(it) },
            onFailure = { throwable ->
                // Only exceptions are mapped to domain errors; other throwables propagate
                if (throwable !is Exception) throw throwable
                error(
                    when (throwable) {
                        is HttpException -> {
                            // Code and message are read before parsing so that every branch below
                            // can report them, including the fallback after a failed parse. A null
                            // message becomes an empty string.
                            val code = throwable.code()
                            val message = throwable.message.orEmpty()
                            // The body string is read here, outside the try, so the catches below
                            // cover only parsing and ApiError construction. A null response or
                            // body leaves errorBody null.
                            val errorBody = throwable.response()?.errorBody()?.string()
                            // If there is a body, the ApiError carries the parsed
                            // SetelStandardError. If there is none, the ApiError holds only the
                            // code and message.
                            val apiError = try {
                                errorBody?.let {
                                    DomainError.ApiError(
                                        httpCode = code,
                                        httpMessage = message,
                                        error = parser.fromJson(it, SetelStandardError::class.java)
                                    )
                                } ?: DomainError.ApiError<BackendTypedError>(
                                    httpCode = code,
                                    httpMessage = message
                                )
                            } catch (e: CancellationException) {
                                // Rethrown so that coroutine cancellation during parsing keeps
                                // propagating instead of turning into a DomainError.
                                throw e
                            } catch (e: Exception) {
                                // Only JSON syntax failures are sent to CrashReporter, along with
                                // the code, message and raw body. Other exceptions thrown while
                                // parsing are not logged.
                                val isJsonError = e is JsonSyntaxException
                                if (isJsonError) {
                                    CrashReporter.logMessage("Unparsable error body (code=$code, message=$message): $errorBody")
                                    CrashReporter.logException(e)
                                }
                                when {
                                    // This check comes first, so a 401 maps to an expired-token
                                    // NetworkException whatever exception the parse threw. For
                                    // example, a 401 with an HTML body gives a NetworkException.
                                    code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                                    isJsonError && code != 200 -> DomainError.ApiError(
                                        httpCode = code,
                                        httpMessage = message,
                                        error = null
                                    )
                                    else -> DomainError.SystemException(e)
                                }
                            }
                            apiError
                        }
                        is NoNetworkException,
                        is ExpiredSecurityTokenException,
                        is UnknownHostException,
                        is ConnectException,
                        is SocketTimeoutException,
                        is SocketException,
                        is SSLHandshakeException,
                        is SSLPeerUnverifiedException -> {
                            // DNS, connect, timeout, socket and TLS failures, plus the app's own
                            // no-network and expired-token exceptions, are wrapped as
                            // NetworkException with the original kept.
                            DomainError.NetworkException(throwable)
                        }
                        else -> {
                            // Any other Exception is wrapped as SystemException.
                            DomainError.SystemException(throwable)
                        }
                    }
                )
            }
        )
    }
}
