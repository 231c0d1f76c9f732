/*
 * Holds the user's active parking session as observable state and wraps parking network and rating
 * storage calls on chosen dispatchers. `refreshActiveSession` fetches the latest active session. A
 * returned session goes to `onCheckIn`, which starts a one-second ticker that republishes the
 * elapsed time. A failure goes to `reset`, which clears all state. `summaryFlow` joins the UI
 * state, that summary and a feature-flag list of disrupted lanes. The ticker and `onCheckIn` share
 * `serverDate` and `checkInDate` under the repo's own monitor.
 */
package com.alsaria.zap.repo

import app.dispatch.DispatcherProvider
import app.model.ParkingTransactionSubmittedRating
import app.featureflags.FeatureFlag
import com.alsaria.zap.db.SessionDao
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.ParkingDisruptedLaneInfo
import com.alsaria.zap.network.services.ParkingNetworkService
import com.alsaria.zap.parking.offstreet.sumarypage.ParkingSession
import com.alsaria.zap.parking.offstreet.sumarypage.ParkingSessionData
import com.alsaria.zap.parking.offstreet.sumarypage.ParkingSessionDuration
import com.alsaria.zap.parking.offstreet.sumarypage.ParkingSessionState
import com.alsaria.zap.utils.tickerFlow
import my.setel.client.model.parking.QRParkingHistoryInput
import my.setel.client.model.parking.ResponseParkingUserSession
import my.setel.client.model.parking.Session
import my.setel.client.model.parking.SessionStatusEnum
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Singleton
class ParkingRepo @Inject constructor(
    private val parkingService: ParkingNetworkService,
    private val dispatchersProvider: DispatcherProvider,
    private val accountRepo: AccountRepository,
    private val featureManager: FeatureManager,
    private val parkingTransactionSubmittedRatingDao: SessionDao
) {

    /**
     * At most one ticker is kept here: each check-in cancels and replaces it, and `reset` cancels
     * it.
     */
    private var pollingJob: Job? = null
    /**
     * Assigned in `onCheckIn` before the ticker that reads it is launched, so the ticker never
     * sees it uninitialised.
     */
    private lateinit var serverDate: Date
    private lateinit var checkInDate: Date

    /**
     * The scope's SupervisorJob is never cancelled here, so tickers launched after a `reset` still
     * run.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    private val uiState = MutableStateFlow<ParkingSessionState>(ParkingSessionState.None)
    private val parkingSummary = MutableStateFlow<ParkingSession?>(null)
    private val sessionIdEvents = MutableSharedFlow<String>()
    val sessionIds = sessionIdEvents.asSharedFlow()
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshes = refreshEvents.asSharedFlow()
    /**
     * Pairs the last session with a checked-in marker: null before any check-in, `null to false`
     * after `reset`.
     */
    private val checkInState = MutableStateFlow<Pair<Session?, Boolean>?>(null)
    /**
     * Drops the initial null and the `reset` value, so collectors see only check-ins.
     */
    val checkInFlow = checkInState.asStateFlow()
        .filterNotNull()
        .filter { it.second }

    /**
     * Recomputes whenever the state, the summary or the lane-outage flag changes.
     */
    val summaryFlow = combine(
        uiState.asStateFlow(),
        parkingSummary,
        featureManager.observeValue(FeatureFlag.APP_AFFILIATE_PARKING_LANE_OUTAGE, null, List::class.java)
    ) { state, summary, maps ->
        val lanes = maps?.let { list ->
            val flags = list.filterNotNull().map {
                // Each flag entry is converted to lane info, and the result may be null.
                featureManager.convertValue(it, ParkingDisruptedLaneInfo::class.java)
            }
            // Takes the first entry whose `locationId` equals the session's and that has lanes,
            // giving null when the flag is null or nothing matches.
            flags.find { it?.locationId == summary?.session?.locationId && !it?.lanes.isNullOrEmpty() }?.lanes
        }
        ParkingSessionData(state, summary, lanes)
    }

    /**
     * Uses the same monitor as the ticker body, so the dates are not reassigned halfway through a
     * tick.
     */
    @Synchronized
    private fun onCheckIn(session: Session) {
        checkInDate = session.checkinAt
        // Falls back to device time when the response has no server timestamp.
        serverDate = session.serverTimestamp ?: Date()
        uiState.value = ParkingSessionState.Active
        // Cancelling first keeps repeated refreshes from running two tickers that would each
        // advance `serverDate`.
        pollingJob?.cancel()
        pollingJob = tickerFlow(1.toDuration(DurationUnit.SECONDS)).onEach {
            val ctx = currentCoroutineContext()
            synchronized(this@ParkingRepo) {
                // A tick that was cancelled while waiting for the lock publishes nothing.
                if (ctx.isActive) {
                    // Example: check-in at 10:00:00 and server time 10:05:00 give 5 minutes on the
                    // first tick and 5:01 on the next.
                    val dur = ParkingSessionDuration.parseParkingSessionDuration(checkInDate, serverDate)
                    parkingSummary.value = ParkingSession(dur, session)
                    // Advance the server clock locally by one second per tick
                    serverDate = serverDate.plusSeconds(1)
                }
            }
        }.launchIn(scope)
        // Published only after the ticker is running, so a `checkInFlow` collector finds a summary
        // on its way.
        checkInState.value = session to true
    }

    /**
     * Adds the seconds via Calendar in the default time zone, and a negative count moves the date
     * back.
     */
    private fun Date.plusSeconds(seconds: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.SECOND, seconds)
        return calendar.time
    }

    /**
     * Marks the session gone first, then stops the ticker so it cannot republish a summary before
     * that summary is cleared.
     */
    private fun reset() {
        checkInState.value = null to false
        pollingJob?.cancel()
        parkingSummary.value = null
        uiState.value = ParkingSessionState.None
    }

    fun clear() {
        reset()
    }

    suspend fun emitRefresh() = refreshEvents.emit(Unit)

    /** Whether a checked-in session is held, whose state a refresh would update. */
    fun shouldRefresh(): Boolean = checkInState.value?.first != null

    suspend fun fetchUserSession(sessionId: String, remark: String) =
        withContext(dispatchersProvider.backgroundDispatcher) {
            parkingService.submitSelfVoidedReason(sessionId, remark)
        }

    suspend fun emitSessionId(sessionId: String) = sessionIdEvents.emit(sessionId)

    suspend fun saveRating(rating: ParkingTransactionSubmittedRating) {
        withContext(dispatchersProvider.mainDispatcher) {
            parkingTransactionSubmittedRatingDao.upsert(rating)
        }
    }

    suspend fun fetchLocationSummary(locationId: String) =
        withContext(dispatchersProvider.backgroundDispatcher) {
            parkingService.getLocationSummary(locationId)
        }

    suspend fun fetchParkingLocation() = withContext(dispatchersProvider.backgroundDispatcher) {
        parkingService.getLocations(100)
    }

    suspend fun loadRating(sessionId: String) = withContext(dispatchersProvider.mainDispatcher) {
        parkingTransactionSubmittedRatingDao.findBySessionId(sessionId)
    }

    /**
     * Returns the network result unchanged after applying it to the session state.
     */
    suspend fun refreshActiveSession(): Either<DomainError, ResponseParkingUserSession> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            val account = accountRepo.observeAccountState()
            val data = parkingService.getUserLatestSession(
                account.accountId,
                SessionStatusEnum.ACTIVE
            )
            when (data) {
                is Either.Value -> {
                    // A success without a session leaves the current state and ticker untouched.
                    data.value.session?.let { session ->
                        onCheckIn(session)
                    }
                }
                is Either.Failure -> {
                    // Any failure drops the held session, so `shouldRefresh` then returns false.
                    reset()
                }
            }
            data
        }

    suspend fun fetchUserSessionById(sessionId: String) = withContext(dispatchersProvider.mainDispatcher) {
        parkingService.loadParkingReceipt(sessionId)
    }

    suspend fun fetchQrReceipt(input: QRParkingHistoryInput) = withContext(dispatchersProvider.mainDispatcher) {
        parkingService.loadQRParkingReceipt(input)
    }

    companion object
}
