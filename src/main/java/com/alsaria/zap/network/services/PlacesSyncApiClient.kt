/*
 * Wraps four places-sync endpoints so each returns an Either of a DomainError or the response DTO
 * instead of throwing. Every fetch method follows the same path. It captures the inherited
 * jsonConverter, calls the suspend API, and on success wraps the DTO with value. An HttpException
 * goes to httpFailure, which tries to parse the error body into the given BackendTypedError type.
 * Every other exception goes to networkFailure, which sorts it into network or system errors and
 * rethrows coroutine cancellation. Besides the injected PlacesApi, the class holds no state of its
 * own.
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
import my.setel.client.api.places.PlacesApi
import my.setel.client.model.places.SyncDeletedPlacesResponseDto
import my.setel.client.model.places.SyncPlaceGroupsResponseDto
import my.setel.client.model.places.SyncPlaceTypesResponseDto
import my.setel.client.model.places.SyncPlacesResponseDto
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class PlacesSyncApiClient @Inject constructor(
    private val placesApi: PlacesApi,
) : BaseNetworkService() {

    /**
     * Fetches one page of places deleted since lastSyncedTimestamp. The Int page and perPage are
     * converted with toBigDecimal because the API call takes them in that form.
     */
    suspend fun fetchDeletedPlaces(
        lastSyncedTimestamp: String,
        page: Int,
        perPage: Int,
    ): Either<DomainError, SyncDeletedPlacesResponseDto> {
        application
        // The parser is read before the call so that the same converter can be handed to
        // httpFailure if the call fails with an HTTP error.
        val parser = jsonConverter
        return try {
            value(
                placesApi.syncDeletedPlaces(
                    lastSyncedTimestamp = lastSyncedTimestamp,
                    perPage = perPage.toBigDecimal(),
                    page = page.toBigDecimal(),
                ),
            )
        } catch (e: HttpException) {
            // HttpException must be caught before the generic Exception clause. Otherwise HTTP
            // failures would lose their status code and body and be reported through
            // networkFailure.
            httpFailure(e, parser, SetelStandardError::class)
        } catch (e: Exception) {
            // This clause also catches CancellationException, which networkFailure rethrows so
            // that cancelling the calling coroutine still stops it.
            networkFailure(e)
        }
    }

    /**
     * Same flow as fetchDeletedPlaces, but for places changed since the timestamp.
     */
    suspend fun fetchPlaces(
        lastSyncedTimestamp: String,
        page: Int,
        perPage: Int,
    ): Either<DomainError, SyncPlacesResponseDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                placesApi.syncPlaces(
                    lastSyncedTimestamp = lastSyncedTimestamp,
                    perPage = perPage.toBigDecimal(),
                    page = page.toBigDecimal(),
                ),
            )
        } catch (e: HttpException) {
            httpFailure(e, parser, SetelStandardError::class)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    /**
     * Unlike the two paged calls, this request has no page or perPage, only the sync timestamp.
     */
    suspend fun fetchPlaceGroups(
        lastSyncedTimestamp: String,
    ): Either<DomainError, SyncPlaceGroupsResponseDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                placesApi.syncPlacesGroups(
                    lastSyncedTimestamp = lastSyncedTimestamp,
                ),
            )
        } catch (e: HttpException) {
            httpFailure(e, parser, SetelStandardError::class)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    /**
     * This call passes no timestamp or paging values, so no sync cutoff is sent from this class.
     */
    suspend fun fetchPlaceTypes(): Either<DomainError, SyncPlaceTypesResponseDto> {
        application
        val parser = jsonConverter
        return try {
            value(
                placesApi.syncPlacesTypes(),
            )
        } catch (e: HttpException) {
            httpFailure(e, parser, SetelStandardError::class)
        } catch (e: Exception) {
            networkFailure(e)
        }
    }

    // region Private helpers
    private fun <T> httpFailure(
        e: HttpException,
        parser: ErrorBodyParser,
        type: KClass<out BackendTypedError>,
    ): Either<DomainError, T> {
        val code = e.code()
        val message = e.message.orEmpty()
        // The error body is read once, before the try, so it is still available for the crash keys
        // if parsing fails. It is null when the exception has no response or the response has no
        // error body.
        val errorBody = e.response()?.errorBody()?.string()

        return try {
            // Without a body there is nothing to parse, so the ApiError carries only the status
            // code and message.
            if (errorBody == null) {
                error(DomainError.ApiError<BackendTypedError>(code, message))
            } else {
                // The body is parsed into the requested BackendTypedError subclass, and any
                // exception thrown by fromJson falls into the catch below.
                error(
                    DomainError.ApiError<BackendTypedError>(
                        httpCode = code,
                        httpMessage = message,
                        error = parser.fromJson(
                            errorBody,
                            type.java,
                        ),
                    ),
                )
            }
        } catch (inner: Exception) {
            // Extra crash logging for JSON converter issues
            if (inner is JsonSyntaxException) {
                // Only JSON syntax failures are reported, with the status, message and raw body
                // attached as keys next to the logged exception.
                CrashReporter.configure {
                    key("code", code)
                    key("message", message)
                    key("errorBody", errorBody.orEmpty())
                }
                CrashReporter.logException(inner)
            }

            // The fallback is chosen in order. A 401 always becomes an expired-token network
            // error, whatever the parsing failure was. A JSON syntax failure on any other non-200
            // code becomes an ApiError with no typed body. Anything else becomes a system error.
            // For example, a 500 whose body throws JsonSyntaxException yields ApiError(500,
            // message, null), while the same failure on a 401 yields
            // NetworkException(ExpiredSecurityTokenException).
            error(
                when {
                    code == 401 ->
                        DomainError.NetworkException(ExpiredSecurityTokenException())

                    inner is JsonSyntaxException && code != 200 ->
                        DomainError.ApiError(code, message, null)

                    else ->
                        DomainError.SystemException(inner)
                },
            )
        }
    }

    /**
     * Connectivity, timeout, TLS and expired-token failures map to a network error. Anything else,
     * including unexpected runtime exceptions, maps to a system error. Coroutine cancellation is
     * rethrown, not turned into an error.
     */
    private fun <T> networkFailure(e: Exception): Either<DomainError, T> = error(
        when (e) {
            is CancellationException -> throw e
            is NoNetworkException,
            is ExpiredSecurityTokenException,
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException,
            is SocketException,
            is SSLHandshakeException,
            is SSLPeerUnverifiedException,
            -> DomainError.NetworkException(e)

            else -> DomainError.SystemException(e)
        },
    )
    // endregion
}
