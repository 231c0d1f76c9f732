/*
 * Wraps the EV charging network service and publishes the latest session outcome through two
 * observable flows. The create, read, stop and cancel calls forward to the service and then record
 * the result through updateSessionStatus. On success the response is mapped to an EvChargingStatus
 * by toEvChargingStatus. On failure an error status is stored together with the DomainError, and
 * for some errors a message/description pair is also published. A list of stations is held in a
 * plain field beside the flows, and refreshSession and getSessionId's success path touch neither
 * flow.
 */
package com.alsaria.zap.data.repo

import app.dispatch.DispatcherProvider
import app.evcharging.EvChargingStatus
import com.alsaria.zap.dashboard.model.PlaceRow
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.EvChargingError
import com.alsaria.zap.model.toReadSessionEvCharging
import com.alsaria.zap.network.services.EvChargingRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.setel.client.model.ev_charging.CreateSessionEvChargingInput
import my.setel.client.model.ev_charging.CreateSessionEvChargingSuccess
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess.OrderStatusEnum
import repository.EvChargingSessionState
import repository.EvChargingSessionStore

/**
 * Singleton scope means every injected caller shares this one instance, so all of them observe and
 * overwrite the same session state.
 */
@Singleton
class EvChargingRepoImpl @Inject constructor(
    private val evChargingService: EvChargingRepository,
    private val dispatchersProvider: DispatcherProvider
) : EvChargingSessionStore {
    /**
     * Each write replaces the whole EvChargingSessionState, so status, body and error always come
     * from the same call.
     */
    private val _sessionState = MutableStateFlow(EvChargingSessionState())
    override fun observeSessionState(): StateFlow<EvChargingSessionState> = _sessionState

    /**
     * Stays null until an error message is published. After that, nothing in this class sets it
     * back to null, and reset leaves it as it is.
     */
    private val _sessionPair = MutableStateFlow<Pair<String?, String?>?>(null)
    override fun observeSessionPair() = _sessionPair.asStateFlow()

    /**
     * In-memory copy with no flow, so readers only see changes by calling getStations again.
     */
    private var _cachedChargers: List<PlaceRow> = emptyList()

    companion object {
        // Maps the backend order status to the app's status. Only CHARGING_COMPLETED and CONFIRMED
        // keep the response body inside the status. A null status, or any enum value not listed
        // here, falls through to Idle.
        fun ReadEvChargingSessionSuccess.toEvChargingStatus(): EvChargingStatus {
            return when (this.status) {
                OrderStatusEnum.CREATED -> EvChargingStatus.Created
                OrderStatusEnum.CHARGING_INITIATED -> EvChargingStatus.ChargingInitiated
                OrderStatusEnum.CHARGING_STARTED -> EvChargingStatus.ChargingStarted
                OrderStatusEnum.CHARGING_COMPLETED -> EvChargingStatus.ChargingCompleted(this)
                OrderStatusEnum.CONFIRMED -> EvChargingStatus.Confirmed(this)
                OrderStatusEnum.FAILED -> EvChargingStatus.Failed
                OrderStatusEnum.EXPIRED -> EvChargingStatus.Expired
                OrderStatusEnum.REQUIRES_ACTION -> EvChargingStatus.RequiresAction
                OrderStatusEnum.CANCELLED -> EvChargingStatus.Cancelled
                else -> EvChargingStatus.Idle
            }
        }
    }

    /**
     * Runs on the background dispatcher and returns the service's Either unchanged, whatever state
     * it records.
     */
    override suspend fun createSession(
        input: CreateSessionEvChargingInput
    ): Either<DomainError, CreateSessionEvChargingSuccess> = withContext(dispatchersProvider.backgroundDispatcher) {
        val sessionEither = evChargingService.createEvChargingSession(input)
        if (sessionEither is Either.Value) {
            // The create response is converted to the read model, so the same status mapping and
            // body type apply as for readSession.
            val updatedSession = sessionEither.value.toReadSessionEvCharging()

            updateSessionStatus(
                status = updatedSession.toEvChargingStatus(),
                body = updatedSession,
                domainError = null
            )
        }
        if (sessionEither is Either.Failure) {
            val error = sessionEither.error
            if (error is DomainError.ApiError<*>) {
                // A safe cast: if the API error payload is not an EvChargingError, the code is
                // null and the else branch runs with a null-to-null pair.
                val evChargingError = error.error as? EvChargingError
                // Backend error codes that map to dedicated session states
                when (evChargingError?.errorCode) {
                    "0909024" -> {
                        updateSessionStatus(EvChargingStatus.ChargerUnavailable, body = null, domainError = error)
                        return@withContext sessionEither
                    }
                    "0909046" -> {
                        updateSessionStatus(EvChargingStatus.AlreadyCharging, body = null, domainError = error)
                        return@withContext sessionEither
                    }
                    "0909047" -> {
                        // Code 0909047 splits on the caller's input. When isCircleTransaction is
                        // true it records CircleTransactionError, otherwise
                        // GenericTransactionError.
                        updateSessionStatus(
                            if (input.isCircleTransaction)
                                EvChargingStatus.CircleTransactionError
                            else
                                EvChargingStatus.GenericTransactionError,
                            body = null,
                            domainError = error
                        )
                        return@withContext sessionEither
                    }
                    else -> {
                        updateSessionStatus(
                            EvChargingStatus.Error,
                            body = null,
                            domainError = error
                        )
                        // Only this generic API-error branch publishes the pair. The three
                        // dedicated codes above leave any earlier pair in place.
                        _sessionPair.value = evChargingError?.message to evChargingError?.description
                        return@withContext sessionEither
                    }
                }
            } else {
                // Errors that are not ApiError record Error without touching the pair and then
                // reach the shared return below.
                updateSessionStatus(EvChargingStatus.Error, body = null, domainError = error)
            }
        }
        return@withContext sessionEither
    }

    /**
     * Not wrapped in withContext, so it runs on the caller's dispatcher. It returns the id of the
     * first session whose isActive() is true. The result is null when no session is active or the
     * call fails, and a failure also records Error.
     */
    override suspend fun getSessionId(): String? {
        val sessionsResponse = evChargingService.getEvChargingSessions()
        var id: String? = null
        if (sessionsResponse is Either.Value) {
            val currentSession = sessionsResponse.value.firstOrNull { it.isActive() }
            id = currentSession?.id
        }
        if (sessionsResponse is Either.Failure) {
            val error = sessionsResponse.error
            if (error is DomainError.ApiError<*>) {
                val evChargingError = error.error as? EvChargingError
                updateSessionStatus(EvChargingStatus.Error, body = null, domainError = error)
                _sessionPair.value = evChargingError?.message to evChargingError?.description
            } else {
                updateSessionStatus(EvChargingStatus.Error, body = null, domainError = error)
            }
        }
        return id
    }

    /**
     * Unlike readSession, this runs on the main dispatcher and records nothing in the state flows.
     * Its return type is whatever getEvChargingSession returns.
     */
    override suspend fun refreshSession(sessionId: String) =
        withContext(dispatchersProvider.mainDispatcher) {
            evChargingService.getEvChargingSession(sessionId)
        }

    override suspend fun readSession(sessionId: String): Either<DomainError, ReadEvChargingSessionSuccess> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            // The session is loaded through fetchEvChargingSession, not the getEvChargingSession
            // call that refreshSession uses.
            val sessionEither = evChargingService.fetchEvChargingSession(sessionId = sessionId)

            if (sessionEither is Either.Value) {
                val updatedSession = sessionEither.value

                // A successful read overwrites any previous error state. For example, a FAILED
                // body records Failed here, and updateSessionStatus then may publish its
                // displayError.
                updateSessionStatus(
                    status = updatedSession.toEvChargingStatus(),
                    body = updatedSession,
                    domainError = null
                )
            }

            if (sessionEither is Either.Failure) {
                val error = sessionEither.error
                if (error is DomainError.ApiError<*>) {
                    val evChargingError = error.error as? EvChargingError

                    // Any failure clears the body, so observers lose the last known session
                    // details.
                    updateSessionStatus(EvChargingStatus.Error, body = null, domainError = error)
                    _sessionPair.value = evChargingError?.message to evChargingError?.description
                } else {
                    updateSessionStatus(EvChargingStatus.Error, body = null, domainError = error)
                }
            }

            return@withContext sessionEither
        }

    override suspend fun stopSession(sessionId: String): Either<DomainError, ReadEvChargingSessionSuccess> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            // Follows the same success and failure handling as readSession, but against the stop
            // endpoint.
            val sessionResponse = evChargingService.stopEvChargingSession(sessionId)

            if (sessionResponse is Either.Value) {
                val updatedSession = sessionResponse.value

                updateSessionStatus(
                    status = updatedSession.toEvChargingStatus(),
                    body = updatedSession,
                    domainError = null
                )
            }

            if (sessionResponse is Either.Failure) {
                val error = sessionResponse.error
                if (error is DomainError.ApiError<*>) {
                    val evChargingError = error.error as? EvChargingError

                    updateSessionStatus(EvChargingStatus.Error, body = null, domainError = error)
                    _sessionPair.value = evChargingError?.message to evChargingError?.description
                } else {
                    updateSessionStatus(EvChargingStatus.Error, body = null, domainError = error)
                }
            }

            return@withContext sessionResponse
        }

    override suspend fun cancelSession(sessionId: String): Either<DomainError, ReadEvChargingSessionSuccess> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            // Follows the same success and failure handling as readSession, but against the cancel
            // endpoint.
            val sessionResponse = evChargingService.cancelEvChargingSession(sessionId)

            if (sessionResponse is Either.Value) {
                val updatedSession = sessionResponse.value

                updateSessionStatus(
                    status = updatedSession.toEvChargingStatus(),
                    body = updatedSession,
                    domainError = null
                )
            }

            if (sessionResponse is Either.Failure) {
                val error = sessionResponse.error
                if (error is DomainError.ApiError<*>) {
                    val evChargingError = error.error as? EvChargingError

                    updateSessionStatus(EvChargingStatus.Error, body = null, domainError = error)
                    _sessionPair.value = evChargingError?.message to evChargingError?.description
                } else {
                    updateSessionStatus(EvChargingStatus.Error, body = null, domainError = error)
                }
            }

            return@withContext sessionResponse
        }

    override fun setStations(stations: List<PlaceRow>) {
        // Replaces the previous list outright; there is no merging or deduplication.
        _cachedChargers = stations
    }

    override fun getStations(): List<PlaceRow> {
        return _cachedChargers
    }

    /**
     * Every write path in this class ends here. It is public, so callers can also push a status
     * directly.
     */
    override fun updateSessionStatus(
        status: EvChargingStatus,
        body: ReadEvChargingSessionSuccess?,
        domainError: DomainError?
    ) {
        _sessionState.value = EvChargingSessionState(
            status = status,
            body = body,
            domainError = domainError
        )

        // Only the Failed, Expired and RequiresAction statuses with a non-null body publish the
        // body's displayError. For example, an EXPIRED read whose displayError is non-null sets
        // the pair to that error's message and description.
        if ((status == EvChargingStatus.Failed ||
                    status == EvChargingStatus.Expired ||
                    status == EvChargingStatus.RequiresAction) &&
            body != null
        ) {

            // When displayError is null, the pair keeps its previous value instead of being
            // cleared.
            body.displayError?.let { error ->
                _sessionPair.value =
                    error.message to error.description
            }
        }
    }

    override fun reset() {
        // Restores only the default session state; the published pair and the cached stations are
        // left unchanged.
        _sessionState.value = EvChargingSessionState()
    }

}
