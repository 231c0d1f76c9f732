/*
 * Wraps two GoalsApi calls so that each returns an Either rather than throwing. A successful
 * response becomes value. A failed API call becomes error with a DomainError. Both methods follow
 * one pattern. An HttpException keeps its status, message and body, and the body is parsed as
 * SetelStandardError through the inherited jsonConverter. A body that fails to parse is reported
 * to CrashReporter and then remapped. Connectivity and TLS failures become NetworkException and
 * anything else becomes SystemException. Coroutine cancellation is rethrown, not mapped.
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
import my.setel.client.api.rewards.GoalsApi
import my.setel.client.model.rewards.GoalRemainingDurationResponseDto
import my.setel.client.model.rewards.IndexGoalsSuccess
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import retrofit2.HttpException
import com.google.gson.JsonSyntaxException

/**
 * Holds no state of its own besides the injected GoalsApi; application and jsonConverter are
 * inherited from BaseNetworkService.
 */
class GoalsService @Inject constructor(
    private val goalsApi: GoalsApi,
) : BaseNetworkService() {
    /**
     * campaignId goes to the API unchanged, and the result is either value(dto) or an error
     * carrying the mapped DomainError.
     */
    suspend fun getRemainingDuration(
        campaignId: String,
    ): Either<DomainError, GoalRemainingDurationResponseDto> {
        val errorClass = SetelStandardError::class
        application
        // The parser is fetched before the try, so a failure while obtaining it is thrown to the
        // caller instead of being mapped.
        val parser: ErrorBodyParser = jsonConverter
        return try {
            value(goalsApi.getGoalRemainingDuration(campaignId))
        } catch (e: HttpException) {
            val errorCode = e.code()
            val errorMessage = e.message ?: ""
            // errorBody is null when the exception carries no response or no error body; string()
            // reads the whole body, so it is read once here and reused for parsing and for the
            // crash keys.
            val errorBody = e.response()?.errorBody()?.string()

            // Parsing has its own try because an exception raised inside this catch block would
            // not reach the sibling catch clauses below and would escape the method.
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
                // Only a JsonSyntaxException is logged; any other exception thrown while parsing
                // or building the ApiError is remapped without a report.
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
                        // 401 is checked first, so an expired-token response becomes
                        // NetworkException(ExpiredSecurityTokenException) even when its body
                        // failed to parse. For example, a 502 with an HTML body throws
                        // JsonSyntaxException, is logged, and becomes ApiError(502, message,
                        // null).
                        errorCode == 401 ->
                            NetworkException(ExpiredSecurityTokenException())

                        // A code of 200 falls through to SystemException, as does any non-JSON
                        // parse failure on a non-401 code.
                        isJsonError && errorCode != 200 ->
                            ApiError(errorCode, errorMessage, null)

                        else -> SystemException(jsonException)
                    },
                )
            }
        } catch (cancellation: CancellationException) {
            // This clause must precede the generic Exception clause; otherwise a cancelled
            // coroutine would be returned as a SystemException and the cancellation would be
            // swallowed.
            throw cancellation
        } catch (unknownException: Exception) {
            // ConnectException is a SocketException subclass, so its own branch gives the same
            // result. The SSL exceptions are not socket exceptions and need their own branches.
            // Any other exception, such as a plain IOException, becomes SystemException.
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
     * Returns the IndexGoalsSuccess from indexMyGoals using the same error mapping as
     * getRemainingDuration, so a change to that mapping has to be made in both methods.
     */
    suspend fun getIndexGoals(): Either<DomainError, IndexGoalsSuccess> {
        val errorClass = SetelStandardError::class
        application
        val parser: ErrorBodyParser = jsonConverter
        return try {
            value(goalsApi.indexMyGoals())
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
                        // As in getRemainingDuration, the 401 branch wins over the JSON check, so
                        // a 401 whose body failed to parse is still logged and then reported as an
                        // expired token.
                        errorCode == 401 ->
                            NetworkException(ExpiredSecurityTokenException())

                        isJsonError && errorCode != 200 ->
                            ApiError(errorCode, errorMessage, null)

                        else -> SystemException(jsonException)
                    },
                )
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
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
}
