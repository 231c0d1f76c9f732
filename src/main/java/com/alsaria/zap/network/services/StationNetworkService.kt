/*
 * Fetches station data from the stations API (one station by id, the list of feature types, and an
 * incremental sync) and returns every outcome as an Either rather than throwing. Each method
 * follows the same path: the API result goes to value, an HttpException has its error body parsed
 * with the inherited jsonConverter into a typed ApiError, and a parse failure is logged to
 * CrashReporter and mapped by status code. Any other exception is sorted into NetworkException or
 * SystemException by its type. CancellationException is rethrown at both levels so coroutine
 * cancellation is never turned into a DomainError.
 */
package com.alsaria.zap.network.services

import com.google.gson.JsonSyntaxException
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.error
import com.alsaria.zap.model.value
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import com.alsaria.zap.model.errors.NoNetworkException
import com.alsaria.zap.model.errors.SetelStandardError
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import my.setel.client.api.stations.StationsApi
import my.setel.client.model.stations.ReadStationSuccess
import my.setel.client.model.stations.StationFeatureTypeSuccess
import my.setel.client.model.stations.SyncStationsSuccess
import com.alsaria.zap.model.errors.BackendTypedError
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The only field declared here is the injected API; the JSON parser and application come from
 * BaseNetworkService and are read afresh on each call.
 */
class StationNetworkService @Inject constructor(
    private val stationsApi: StationsApi,
) : BaseNetworkService() {

    /**
     * Success gives value(result); every caught failure gives error(DomainError), and only
     * CancellationException escapes the catches.
     */
    suspend fun readStation(stationId: String): Either<DomainError, ReadStationSuccess> {
        val errorClass = SetelStandardError::class
        // Read before the try, so anything thrown while evaluating this or jsonConverter leaves
        // the method directly instead of becoming a DomainError.
        application
        val parser = jsonConverter
        return try {
            val result = stationsApi.readStation(stationId)
            value(result)
        } catch (err: HttpException) {
            val statusCode = err.code()
            val message = err.message ?: ""
            // Read inside the catch but outside the inner try, so a failure while reading the body
            // propagates out of the method. The body is read once into errorString and reused for
            // both the parse and the crash report.
            val errorString = err.response()?.errorBody()?.string()

            try {
                // error body is null, return api error without a typed error
                if (errorString == null) {
                    // The type argument is written out because no error object is passed from
                    // which it could be inferred.
                    return error(DomainError.ApiError<BackendTypedError>(statusCode, message))
                }

                // The parsed object is cast to BackendTypedError; a failed cast or parse drops
                // into the catch below and is mapped by status code.
                error(
                    DomainError.ApiError(
                        statusCode,
                        message,
                        parser.fromJson(errorString, errorClass.java) as BackendTypedError,
                    ),
                )
            } catch (e: CancellationException) {
                // Must come before the Exception catch, or cancellation would be returned as a
                // SystemException.
                throw e
            } catch (e: Exception) {
                // Only JsonSyntaxException failures from the error-body parse are sent to the crash reporter, with
                // status, message and raw body attached. Other exceptions skip this.
                if (e is JsonSyntaxException) {
                    CrashReporter.configure {
                        key("code", statusCode)
                        key("message", message)
                        key("errorBody", errorString.orEmpty())
                    }
                    CrashReporter.logException(e)
                }
                when {
                    // Checked first: a 401 whose body fails to parse is logged above and then
                    // returned as NetworkException(ExpiredSecurityTokenException()), while a 403
                    // with the same body becomes ApiError(403, message, null).
                    statusCode == 401 -> error(DomainError.NetworkException(ExpiredSecurityTokenException()))
                    // An JsonSyntaxException parse failure on a non-200 status still yields an ApiError, just with
                    // no typed error. A failure of any other kind, such as a failed cast, becomes
                    // a SystemException.
                    e is JsonSyntaxException && statusCode != 200 -> error(DomainError.ApiError(statusCode, message, null))
                    else -> error(DomainError.SystemException(e))
                }
            }
        } catch (e: CancellationException) {
            // Placed ahead of the broad catch for the same reason as in the inner block.
            throw e
        } catch (e: Exception) {
            // This catch also sees exceptions thrown by reading application. Only this list of
            // connectivity, token and TLS exceptions maps to NetworkException, and anything else
            // is a SystemException.
            when (e) {
                is NoNetworkException, is ExpiredSecurityTokenException, is UnknownHostException, is ConnectException,
                is SocketTimeoutException, is SocketException, is SSLHandshakeException, is SSLPeerUnverifiedException,
                -> error(DomainError.NetworkException(e))
                else -> error(DomainError.SystemException(e))
            }
        }
    }

    /**
     * Uses the same HTTP and exception mapping as readStation; on success the whole list from
     * indexStationFeatureTypes is returned.
     */
    suspend fun listStationFeatureTypes(): Either<DomainError, List<StationFeatureTypeSuccess>> {
        val errorClass = SetelStandardError::class
        application
        val parser = jsonConverter
        return try {
            val result = stationsApi.indexStationFeatureTypes()
            value(result)
        } catch (err: HttpException) {
            val statusCode = err.code()
            val message = err.message ?: ""
            val errorString = err.response()?.errorBody()?.string()

            try {
                // error body is null, return api error without a typed error
                if (errorString == null) {
                    return error(DomainError.ApiError<BackendTypedError>(statusCode, message))
                }

                error(
                    DomainError.ApiError(
                        statusCode,
                        message,
                        parser.fromJson(errorString, errorClass.java) as BackendTypedError,
                    ),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // errorString is non-null here because the null case returns before any parse, so
                // orEmpty only satisfies the nullable type.
                if (e is JsonSyntaxException) {
                    CrashReporter.configure {
                        key("code", statusCode)
                        key("message", message)
                        key("errorBody", errorString.orEmpty())
                    }
                    CrashReporter.logException(e)
                }
                when {
                    statusCode == 401 -> error(DomainError.NetworkException(ExpiredSecurityTokenException()))
                    // A JsonSyntaxException under status 200 skips this branch and becomes a
                    // SystemException.
                    e is JsonSyntaxException && statusCode != 200 -> error(DomainError.ApiError(statusCode, message, null))
                    else -> error(DomainError.SystemException(e))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only the listed connectivity, token and TLS types become NetworkException; a
            // subclass of any of them matches as well.
            when (e) {
                is NoNetworkException, is ExpiredSecurityTokenException, is UnknownHostException, is ConnectException,
                is SocketTimeoutException, is SocketException, is SSLHandshakeException, is SSLPeerUnverifiedException,
                -> error(DomainError.NetworkException(e))
                else -> error(DomainError.SystemException(e))
            }
        }
    }

    /**
     * lastSyncedTimestamp is passed to the API unchanged; this method does not check its format.
     */
    suspend fun syncStations(lastSyncedTimestamp: String): Either<DomainError, SyncStationsSuccess> {
        val errorClass = SetelStandardError::class
        application
        val parser = jsonConverter
        return try {
            // The second and third arguments are constants, so each sync sends the same values and
            // only the timestamp differs between calls.
            val result = stationsApi.syncStations(
                lastSyncedTimestamp,
                BigDecimal.valueOf(99999),
                BigDecimal.valueOf(1),
            )
            value(result)
        } catch (err: HttpException) {
            val statusCode = err.code()
            val message = err.message ?: ""
            val errorString = err.response()?.errorBody()?.string()

            try {
                // error body is null, return api error without a typed error
                if (errorString == null) {
                    return error(DomainError.ApiError<BackendTypedError>(statusCode, message))
                }

                error(
                    DomainError.ApiError(
                        statusCode,
                        message,
                        parser.fromJson(errorString, errorClass.java) as BackendTypedError,
                    ),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (e is JsonSyntaxException) {
                    CrashReporter.configure {
                        key("code", statusCode)
                        key("message", message)
                        key("errorBody", errorString.orEmpty())
                    }
                    CrashReporter.logException(e)
                }
                when {
                    // A 401 whose body fails to parse becomes
                    // NetworkException(ExpiredSecurityTokenException()) instead of any ApiError.
                    statusCode == 401 -> error(DomainError.NetworkException(ExpiredSecurityTokenException()))
                    e is JsonSyntaxException && statusCode != 200 -> error(DomainError.ApiError(statusCode, message, null))
                    else -> error(DomainError.SystemException(e))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            when (e) {
                is NoNetworkException, is ExpiredSecurityTokenException, is UnknownHostException, is ConnectException,
                is SocketTimeoutException, is SocketException, is SSLHandshakeException, is SSLPeerUnverifiedException,
                -> error(DomainError.NetworkException(e))
                else -> error(DomainError.SystemException(e))
            }
        }
    }
}
