/*
 * Sends an email statement through BudgetsApi and reports the outcome as an Either. Success yields
 * Unit because the call's return value is ignored. HTTP errors have their body parsed into a
 * backend error by the inherited jsonConverter, and parse failures are sorted into expired-token,
 * bare API or system errors. Listed transport exceptions become NetworkException and other
 * exceptions SystemException. Cancellation has its own catch clause, so coroutine cancellation is
 * rethrown rather than returned.
 */
package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetworkLogger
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
import kotlin.coroutines.cancellation.CancellationException
import my.setel.client.api.payments.BudgetsApi
import my.setel.client.model.payments.EmailStatementDto
import retrofit2.HttpException

/**
 * Implements no interface, so callers use this concrete class; it keeps only the injected
 * BudgetsApi.
 */
class BudgetsService @Inject constructor(
    private val budgetsApi: BudgetsApi
) : BaseNetworkService() {

    /**
     * emailStatementDto is passed through unchanged, with no field checked before sending.
     */
    suspend fun sendEmailStatement(
        emailStatementDto: EmailStatementDto
    ): Either<DomainError, Unit> {
        // Injected properties are read before the request is made
        application
        // Read outside the try, so an uninjected lateinit throws
        // UninitializedPropertyAccessException to the caller instead of being wrapped.
        val errorParser = jsonConverter
        return try {
            budgetsApi.sendEmail(emailStatementDto)
            // Reached only if sendEmail returns without throwing; any result it returns is
            // dropped.
            value(Unit)
        } catch (e: HttpException) {
            // The body is read once into a string that both the parser and the crash report reuse;
            // it is null when there is no response or no error body.
            val responseBodyString = e.response()?.errorBody()?.string()
            val error = try {
                if (responseBodyString == null) {
                    DomainError.ApiError(
                        httpCode = e.code(),
                        httpMessage = e.message ?: ""
                    )
                } else {
                    // Casting to BackendTypedError? keeps a null result, but a non-null result of
                    // another type throws ClassCastException and is handled below as a non-JSON
                    // failure.
                    DomainError.ApiError(
                        httpCode = e.code(),
                        httpMessage = e.message ?: "",
                        error = errorParser.fromJson(
                            responseBodyString,
                            SetelStandardError::class.java) as BackendTypedError?
                    )
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException failures are logged, with code, message and raw body configured before
                // the exception so the report includes them.
                val isJsonError = exception is JsonSyntaxException
                if (isJsonError) {
                    CrashReporter.configure(eitherNetworkLogger(
                        code = e.code(),
                        message = e.message ?: "",
                        body = responseBodyString
                    ))
                    CrashReporter.logException(exception)
                }
                when {
                    // Checked before the JSON case, so a 401 always becomes an expired-token
                    // network error, whatever exception the parse raised.
                    e.code() == 401 -> DomainError.NetworkException(
                        throwable = ExpiredSecurityTokenException())

                    // Example: a 400 whose body raises JsonSyntaxException gives ApiError(400,
                    // message, null); any other exception on a non-401 code gives SystemException.
                    isJsonError && e.code() != 200 ->
                        DomainError.ApiError(httpCode = e.code(), httpMessage = e.message ?: "", error = null)

                    else ->
                        DomainError.SystemException(throwable = exception)
                }
            }
            error(error)
        } catch (throwable: CancellationException) {
            // This clause must stay ahead of the Exception clause, because CancellationException
            // is an Exception and would otherwise be turned into a SystemException instead of
            // ending the coroutine.
            throw throwable
        } catch (throwable: Exception) {
            // The listed network types and the two app exceptions all map to NetworkException;
            // SocketException follows its subclass ConnectException, so both branches give the
            // same result.
            when (throwable) {
                is NoNetworkException -> {
                    error(DomainError.NetworkException(throwable = throwable))
                }

                is ExpiredSecurityTokenException -> {
                    error(DomainError.NetworkException(throwable = throwable))
                }

                is UnknownHostException ->
                    error(DomainError.NetworkException(throwable = throwable))

                is ConnectException ->
                    error(DomainError.NetworkException(throwable = throwable))

                is SocketTimeoutException ->
                    error(DomainError.NetworkException(throwable = throwable))

                is SocketException ->
                    error(DomainError.NetworkException(throwable = throwable))

                is SSLHandshakeException ->
                    error(DomainError.NetworkException(throwable = throwable))

                is SSLPeerUnverifiedException ->
                    error(DomainError.NetworkException(throwable = throwable))

                else ->
                    error(DomainError.SystemException(throwable = throwable))
            }
        }
    }
}
