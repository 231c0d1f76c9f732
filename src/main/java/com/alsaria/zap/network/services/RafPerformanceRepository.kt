/*
 * Fetches the caller's RAF campaign performance from the members API and returns it as an Either,
 * with the DTO on success or a DomainError on failure. HTTP failures become ApiError values, which
 * may carry a backend error parsed from the error body by the inherited jsonConverter. Bodies that
 * fail JSON parsing are reported to CrashReporter. Coroutine cancellation is rethrown, and any
 * other exception is sorted into a network error or a system error.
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
import com.alsaria.zap.utils.ErrorBodyParser
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.reflect.KClass
import my.setel.client.api.rewards.MembersApi
import my.setel.client.model.rewards.RafPerformanceDto
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class RafPerformanceRepository @Inject constructor(
    private val membersApi: MembersApi
) : BaseNetworkService() {

    suspend fun getRafPerformance(): Either<DomainError, RafPerformanceDto> {
        application
        val errorClass: KClass<SetelStandardError> = SetelStandardError::class
        val errorBodyParser: ErrorBodyParser = jsonConverter
        return try {
            val response = membersApi.getRAFCampaignUserPerformance()
            value(response)
        } catch (e: HttpException) {
            val httpCode = e.code()
            val errorMessage = e.message ?: ""
            // The body is read once here and reused for both parsing and crash reporting, since an
            // OkHttp response body can only be consumed once.
            val errorBody = e.response()?.errorBody()?.string()
            try {
                // Without an error body there is nothing to parse into a typed backend error
                val error =
                    if (errorBody == null) {
                        DomainError.ApiError(httpCode, errorMessage)
                    } else {
                        // A null result from fromJson is kept as a null server error. A body that
                        // parses to something that cannot be cast ends up in the catch below as a
                        // SystemException, unless the code is 401.
                        val serverError = jsonConverter
                            .fromJson(errorBody, errorClass.java) as BackendTypedError?
                        DomainError.ApiError(httpCode, errorMessage, serverError)
                    }
                error(error)
            } catch (jsonException: Exception) {
                // Only JsonSyntaxException failures are reported, together with the HTTP code, message and raw
                // body, so a body that could not be parsed can be inspected.
                if (jsonException is JsonSyntaxException) {
                    CrashReporter.configure {
                        key("http_code", httpCode)
                        key("message", errorMessage)
                        key("error_body", errorBody.orEmpty())
                    }
                    CrashReporter.logException(jsonException)
                }
                error(
                    when {
                        // The 401 check comes first, so a 401 with a malformed body is still
                        // treated as an expired token, not as an ApiError.
                        httpCode == 401 ->
                            DomainError.NetworkException(ExpiredSecurityTokenException())

                        // An JsonSyntaxException failure on a non-200 code still yields an ApiError carrying the
                        // code and message, just without a typed server error.
                        jsonException is JsonSyntaxException && httpCode != 200 ->
                            DomainError.ApiError(httpCode, errorMessage, null)

                        else -> DomainError.SystemException(jsonException)
                    }
                )
            }
        } catch (e: CancellationException) {
            // This must come before the generic Exception clause. Otherwise cancellation would be
            // swallowed as a SystemException and the coroutine would not stop.
            throw e
        } catch (e: Exception) {
            error(
                when (e) {
                    is NoNetworkException, is ExpiredSecurityTokenException,
                    is UnknownHostException, is ConnectException,
                    is SocketTimeoutException, is SocketException,
                    is SSLHandshakeException, is SSLPeerUnverifiedException -> {
                        // Connectivity, DNS, timeout, socket and TLS failures, plus the app's own
                        // no-network and expired-token exceptions, are grouped as network errors.
                        // Everything else becomes a SystemException.
                        DomainError.NetworkException(e)
                    }

                    else -> DomainError.SystemException(e)
                }
            )
        }
    }
}
