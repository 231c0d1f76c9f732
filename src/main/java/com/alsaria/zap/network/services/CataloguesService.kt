/*
 * Fetches a compacted public catalogue for a tenant and slug and returns it, or a DomainError,
 * inside an Either. CataloguesService implements CatalogueApi by calling the injected
 * CataloguesApi, after first reading jsonConverter and application from BaseNetworkService. HTTP
 * failures have their error body parsed into a backend error. When that parse fails, the status
 * code decides between an expired-token network error, an ApiError with no parsed error, or a
 * SystemException. Cancellation is rethrown from its own catch clause, listed transport exceptions
 * become NetworkException, and everything else becomes SystemException.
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
import app.network.providers.CatalogueApi
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.cancellation.CancellationException
import my.setel.client.api.catalogues.CataloguesApi
import my.setel.client.model.catalogues.CatalogueResponseDto
import retrofit2.HttpException

/**
 * Keeps only the injected CataloguesApi; the parser and Application come from the base class.
 */
class CataloguesService @Inject constructor(
    private val cataloguesApi: CataloguesApi
) : BaseNetworkService(), CatalogueApi {

    /**
     * Neither maxItems nor the strings are checked here, so zero, a negative count or an empty
     * slug reaches the server as given.
     */
    override suspend fun getCatalogue(
        tenantId: String,
        catalogueSlug: String,
        maxItems: Int
    ): Either<DomainError, CatalogueResponseDto> {
        // Injected properties are read before the request is made
        application
        // Read outside the try, so an uninjected lateinit throws
        // UninitializedPropertyAccessException to the caller.
        val errorParser = jsonConverter
        return try {
            // The arguments are positional, with the fixed string "public" second, so their order
            // must match getPublicCompactedItemsCatalogue's parameter list.
            value(cataloguesApi.getPublicCompactedItemsCatalogue(
                tenantId,
                "public",
                catalogueSlug,
                maxItems
            ))
        } catch (e: HttpException) {
            // The error body is read once into a string, which both parsing and the crash report
            // use; it is null when there is no response or no body.
            val responseBodyString = e.response()?.errorBody()?.string()
            val error = try {
                if (responseBodyString == null) {
                    DomainError.ApiError(
                        httpCode = e.code(),
                        httpMessage = e.message ?: ""
                    )
                } else {
                    // The cast keeps a null parse result, while a non-null value of another type
                    // throws ClassCastException, which is handled below as a non-JSON failure.
                    DomainError.ApiError(
                        httpCode = e.code(),
                        httpMessage = e.message ?: "",
                        error = errorParser.fromJson(
                            responseBodyString,
                            SetelStandardError::class.java) as BackendTypedError?
                    )
                }
            } catch (exception: Exception) {
                // Only JsonSyntaxException failures are reported; the code, message and raw body are attached to
                // CrashReporter before the exception is logged.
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
                    // This runs before the JSON case, so any parse failure on a 401 becomes an
                    // expired-token network error.
                    e.code() == 401 -> DomainError.NetworkException(
                        throwable = ExpiredSecurityTokenException())

                    // Example: a 503 with a body that raises JsonSyntaxException yields
                    // ApiError(503, message, null); a non-JSON exception on the same code yields
                    // SystemException.
                    isJsonError && e.code() != 200 ->
                        DomainError.ApiError(httpCode = e.code(), httpMessage = e.message ?: "", error = null)

                    else ->
                        DomainError.SystemException(throwable = exception)
                }
            }
            error(error)
        } catch (throwable: CancellationException) {
            // Rethrown so the coroutine ends; the clause must precede the Exception clause, which
            // would otherwise swallow it.
            throw throwable
        } catch (throwable: Exception) {
            // Every listed transport type and both app exceptions give NetworkException; the
            // SocketException branch also covers its subclass ConnectException, so their order
            // does not change the result.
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
