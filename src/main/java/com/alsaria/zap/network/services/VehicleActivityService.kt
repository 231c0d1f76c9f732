/*
 * Wraps two VehicleActivitiesApi calls so that each returns an Either of a DomainError or the
 * response: one creates a fuel activity and one fetches a page of a vehicle's activities. Both
 * methods follow the same steps. The call runs inside runCatching, a success passes straight
 * through value, and a failure is classified by exception type. HTTP errors have their body parsed
 * as SetelStandardError with the inherited jsonConverter, and a 401 after a failed parse is
 * treated as an expired token. Transport and TLS exceptions become NetworkException, and other
 * exceptions become SystemException.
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
import my.setel.client.api.vehicle_activities.VehicleActivitiesApi
import my.setel.client.model.vehicle_activities.CreateFuelActivityInput
import my.setel.client.model.vehicle_activities.CreateFuelActivityResponse
import my.setel.client.model.vehicle_activities.VehicleActivity
import retrofit2.HttpException
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.cancellation.CancellationException

class VehicleActivityService @Inject constructor(
    private val vehicleActivitiesApi: VehicleActivitiesApi
) : BaseNetworkService() {

    /**
     * The input goes to createVehicleFuelActivity unchanged. The error mapping below matches
     * getVehicleActivities line for line, so a change to one needs the same change in the other.
     */
    suspend fun createFuelActivity(createFuelActivityInput: CreateFuelActivityInput):
        Either<DomainError, CreateFuelActivityResponse> {
        application
        val parser = jsonConverter
        return kotlin.runCatching {
            vehicleActivitiesApi.createVehicleFuelActivity(createFuelActivityInput)
        }.fold(
            onSuccess = { value(it) },
            onFailure = { throwable ->
                // Only exceptions are mapped to domain errors; other throwables propagate
                if (throwable !is Exception) throw throwable
                error(
                    when (throwable) {
                        is HttpException -> {
                            // Code and message are captured before parsing so the catch branch can
                            // still report them. A missing message becomes an empty string.
                            val code = throwable.code()
                            val message = throwable.message.orEmpty()
                            // The body is read as a string outside the try, so only JSON parsing
                            // and ApiError construction fall under the catches below.
                            val errorBody = throwable.response()?.errorBody()?.string()
                            val apiError = try {
                                // A present body gives an ApiError whose error is the parsed
                                // SetelStandardError. A null body gives an ApiError with only the
                                // code and message.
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
                                // Cancellation is rethrown so that a cancelled coroutine stops
                                // instead of being reported as a DomainError.
                                throw e
                            } catch (e: Exception) {
                                // JSON syntax failures go to CrashReporter with the raw body
                                // attached. Any other exception thrown during parsing is
                                // classified below without being logged.
                                val isJsonError = e is JsonSyntaxException
                                if (isJsonError) {
                                    CrashReporter.logMessage("Unparsable error body (code=$code, message=$message): $errorBody")
                                    CrashReporter.logException(e)
                                }
                                when {
                                    // Because this branch is checked first, a 401 whose body fails
                                    // to parse maps to an expired-token NetworkException rather
                                    // than an ApiError.
                                    code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                                    // For example, a 422 with a body that is not valid JSON gives
                                    // ApiError(httpCode = 422, error = null). A non-JSON exception
                                    // on any code other than 401 falls through to SystemException.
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
                        is SSLPeerUnverifiedException,
                        -> {
                            // Transport and TLS failures, plus the app's own no-network and
                            // expired-token exceptions, are wrapped as NetworkException.
                            DomainError.NetworkException(throwable)
                        }

                        else -> {
                            // Any remaining Exception, one that is neither HTTP nor transport
                            // related, is wrapped as SystemException.
                            DomainError.SystemException(throwable)
                        }
                    },
                )
            },
        )
    }

    /**
     * vehicleId, perPage and page are passed straight to the API without checks, and the page it
     * returns becomes the success value.
     */
    suspend fun getVehicleActivities(vehicleId: String, perPage: Int, page: Int):
        Either<DomainError, List<VehicleActivity>> {
        application
        val parser = jsonConverter
        return kotlin.runCatching {
            vehicleActivitiesApi.getVehicleActivities(vehicleId, perPage, page)
        }.fold(
            onSuccess = { value(it) },
            onFailure = { throwable ->
                // Only exceptions are mapped to domain errors; other throwables propagate
                if (throwable !is Exception) throw throwable
                error(
                    when (throwable) {
                        is HttpException -> {
                            // As in createFuelActivity, code and message are read first so that
                            // every outcome below can carry them.
                            val code = throwable.code()
                            val message = throwable.message.orEmpty()
                            val errorBody = throwable.response()?.errorBody()?.string()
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
                                // Rethrown so that cancellation keeps propagating through this
                                // suspend call.
                                throw e
                            } catch (e: Exception) {
                                val isJsonError = e is JsonSyntaxException
                                if (isJsonError) {
                                    CrashReporter.logMessage("Unparsable error body (code=$code, message=$message): $errorBody")
                                    CrashReporter.logException(e)
                                }
                                when {
                                    // When parsing fails, a 401 is reported as an expired session
                                    // before the JSON check is considered.
                                    code == 401 -> DomainError.NetworkException(ExpiredSecurityTokenException())
                                    // For example, a 500 with a body that cannot be parsed gives
                                    // ApiError(httpCode = 500, error = null).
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
                        is SSLPeerUnverifiedException,
                        -> {
                            // SSL handshake and peer verification failures also land here, so
                            // certificate problems show up as network errors, not system errors.
                            DomainError.NetworkException(throwable)
                        }

                        else -> {
                            // Everything else is wrapped as SystemException.
                            DomainError.SystemException(throwable)
                        }
                    },
                )
            },
        )
    }
}
