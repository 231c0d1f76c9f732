/*
 * Backs an EV station details screen. On creation it loads the station named by the saved-state id
 * once, stores the result in state flows and logs a details-shown analytics event. A
 * start-charging request goes through checkBlacklist, which either emits a blocked event or calls
 * emitStationEvents. emitStationEvents then emits the active session id or the station id on
 * separate shared flows. A roaming-fee pair is derived by combining a feature flag with the loaded
 * station.
 */
package com.alsaria.zap.dashboard.evStationDetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.EvChargingEvent
import com.alsaria.zap.db.model.EvStation
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.toEvStation
import com.alsaria.zap.repo.EvChargingRepository
import com.alsaria.zap.utils.savedStateValue
import app.featureflags.FeatureFlag
import app.roaming.RoamingFeeCopy
import repository.CustomerLimitationRepository
import repository.EvChargingSessionStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.ev_charging.ChargingPointDto
import my.setel.client.model.ev_charging.ChargingPointStatus

class EvStationDetailsViewModel @Inject constructor(
    private val evStationRepo: EvChargingRepository,
    private val evChargingRepo: EvChargingSessionStore,
    private val blacklistRepo: CustomerLimitationRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read straight away by evStationFlow and init, so the handle must already hold this key when
     * the view model is built.
     */
    private var evStationId: String by handle.savedStateValue()
    /**
     * Observes the repository's copy of the station and drops nulls, so collectors only see a
     * station once one exists; this is separate from the one-shot load in init.
     */
    internal val evStationFlow = evStationRepo.observeStation(evStationId).filterNotNull()

    /**
     * Starts empty, so readers get an empty list until a load succeeds, and keep it if the load
     * fails.
     */
    private val chargingPointsState = MutableStateFlow<List<ChargingPointDto>>(listOf())
    private val chargingPointsFlow = chargingPointsState.asStateFlow()

    /**
     * Carries the active charging session id. These shared flows have no replay, so an event
     * emitted while nothing collects is lost.
     */
    private val stationIdEvents = MutableSharedFlow<String>()
    internal val stationIdEventsFlow = stationIdEvents.asSharedFlow()

    /**
     * Carries the station id when no charging session exists.
     */
    private val noResultEvents = MutableSharedFlow<String>()
    internal val noResultEventsFlow = noResultEvents.asSharedFlow()

    private val blockedEvents = MutableSharedFlow<Unit>()
    internal val blockedEventsFlow = blockedEvents.asSharedFlow()

    /**
     * Null until init's load succeeds, which keeps the roaming-fee pair null too.
     */
    private val evStationState = MutableStateFlow<EvStation?>(null)

    // Combines the roaming fee copy feature flag with the station's formatted roaming fees;
    // the pair is null while either part is missing
    private val evStationNameState =
        featureManager.observeValue(
            FeatureFlag.APP_EV_CHARGING_ROAMING_FEE_COPY,
            null,
            RoamingFeeCopy::class.java,
        ).filterNotNull()
            .combine(evStationState) { flagValue, station ->
                (station?.formatRoamingFees())?.let { fees ->
                    flagValue.title?.let { text ->
                        fees to text
                    }
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    init {
        viewModelScope.launch {
            // Only the success branch is handled; a failed load leaves every state at its initial
            // value and logs nothing.
            evStationRepo.loadStation(evStationId).onValue {
                evStationState.value = it.toEvStation()
                chargingPointsState.value = it.chargingPoints

                // Example: aggregated entries (AVAILABLE, total 4, count 2) and (OCCUPIED, total
                // 3, count 1) give connectorTotal 7 and connectorAvailable 2.
                analyticManager.trackEventModel(
                    EvChargingEvent.StationDetailsShow(
                        placeId = evStationId,
                        placeName = it.name,
                        providerType = it.vendorType.toString(),
                        connectorTotal = it.connectorsAggregatedStatus.sumOf { c -> c.total },
                        connectorAvailable = it.connectorsAggregatedStatus.filter { c -> c.status == ChargingPointStatus.AVAILABLE }
                            .sumOf { c -> c.count },
                    ),
                )
            }
        }
    }

    fun checkBlacklist() {
        viewModelScope.launch {
            // Loading is cleared once the profile handlers return, but emitStationEvents starts
            // its own coroutine, so the session lookup may still be running after loading is
            // turned off.
            setLoading(true)

            blacklistRepo.readCurrentUserFraudProfile()
                .onValue {
                    if (it.isUserBlockedFromCharge()) {
                        blockedEvents.emit(Unit)
                    } else {
                        emitStationEvents()
                    }
                }
                .onFailure {
                    // A failed profile read does not block the user; the flow goes on as if they
                    // were allowed to charge.
                    emitStationEvents()
                }

            setLoading(false)
        }
    }

    fun emitStationEvents() {
        viewModelScope.launch {
            val evSessionId = evChargingRepo.getSessionId()
            // Uses the repository's selected station rather than the one loaded in init; if it is
            // null, analytics are skipped but the navigation event is still emitted.
            val evStation = evStationRepo.selectedStation

            if (evSessionId != null) {
                evStation?.let {
                    analyticManager.trackEventModel(
                        EvChargingEvent.StationDetailsStartCharging(
                            placeId = evStationId,
                            placeName = it.name,
                            providerType = it.vendorType.toString(),
                            connectorTotal = it.connectorsAggregatedStatus.sumOf { c -> c.total },
                            connectorAvailable = it.connectorsAggregatedStatus.filter { c -> c.status == ChargingPointStatus.AVAILABLE }
                                .sumOf { c -> c.count },
                            sessionId = evSessionId,
                        ),
                    )
                }

                // Emits the session id, not the station id, so collectors can resume the existing
                // session.
                stationIdEvents.emit(evSessionId)
            } else {
                evStation?.let {
                    analyticManager.trackEventModel(
                        EvChargingEvent.StationDetailsStartCharging(
                            placeId = evStationId,
                            placeName = it.name,
                            providerType = it.vendorType.toString(),
                            connectorTotal = it.connectorsAggregatedStatus.sumOf { c -> c.total },
                            connectorAvailable = it.connectorsAggregatedStatus.filter { c -> c.status == ChargingPointStatus.AVAILABLE }
                                .sumOf { c -> c.count },
                        ),
                    )
                }
                // No session, so the station id is emitted for collectors to start from this
                // station.
                noResultEvents.emit(evStationId)
            }
        }
    }

    /**
     * The getters return the same flows as the internal properties, for callers outside the
     * module.
     */
    fun getStationIdEventsFlow(): SharedFlow<String> {
        return stationIdEventsFlow
    }

    fun getEvStationFlow(): Flow<EvStation> {
        return evStationFlow
    }

    fun getNoResultEventsFlow(): SharedFlow<String> {
        return noResultEventsFlow
    }

    /**
     * Holds the formatted roaming fees paired with the flag's title text, or null while either is
     * missing.
     */
    fun getEvStationNameFlow(): StateFlow<Pair<String, MultilingualText>?> {
        return evStationNameState
    }

    fun getBlockedEventsFlow(): SharedFlow<Unit> {
        return blockedEventsFlow
    }
}
