/*
 * Loads, edits and submits a customer's DuitNow daily transfer-out limits, exposing them as flows
 * for a settings screen. Init logs a view event and runs loadDefaultLimitations, which fetches the
 * default limits first (they set the slider ranges), then the customer's own limits, capped by
 * those defaults. limitsState keeps the last confirmed limits, and chargeState and
 * transactionChargeState hold the slider values. canSaveState compares the two sets of values.
 * submitLimitations sends the slider values to the create or update endpoint, chosen by
 * limitsReset, and then refreshes the pending limitation.
 */
package com.alsaria.zap.settings.duitnow.transactionlimit

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.DuitNowEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.utils.DateUtils2
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.blacklist.CustomerLimitationsRequest
import my.setel.client.model.blacklist.CustomerLimitationsResponse
import my.setel.client.model.blacklist.DefaultCustomerLimitationsResponse
import my.setel.client.model.blacklist.PendingLimitationDto
import repository.CustomerLimitationRepository
import java.util.Date
import javax.inject.Inject

class DuitNowTransactionLimitViewModel @Inject constructor(
    private val blacklistRepo: CustomerLimitationRepository,
    private val analyticManager: AnalyticManager,
    featureManager: FeatureManager
) : BaseViewModel() {
    /**
     * Set when the server reports that the customer has no limits, so the next submit uses the
     * create endpoint instead of update.
     */
    private var limitsReset: Boolean = false
    /**
     * Baseline for canSaveState and the source of chargeCount for requests; stays null until a
     * load applies limits, and submitLimitations does nothing while it or its chargeCount is null.
     */
    private var limitsState: MutableStateFlow<CustomerLimitationsResponse?> = MutableStateFlow(null)
    /**
     * Emits the showAnimation flag passed to the load whenever loading defaults or customer limits
     * fails.
     */
    internal val loadingEvents = MutableSharedFlow<Boolean>()
    val loadingEventsFlow: SharedFlow<Boolean> = loadingEvents.asSharedFlow()
    /**
     * Emits once for each successful create or update.
     */
    private val submitEvents = MutableSharedFlow<Unit>()
    val submitEventsFlow: SharedFlow<Unit> = submitEvents.asSharedFlow()
    /**
     * Drives skeletonState; only loadDefaultLimitations toggles it, while submit uses setLoading
     * instead.
     */
    private val loadingState = MutableStateFlow(false)
    /**
     * Slider bounds; kept at DuitNowRangeSettings() defaults if the default-limits request fails.
     */
    val sliderState = MutableStateFlow(DuitNowRangeSettings())
    /**
     * Daily limit in the same units as the server's charge; slider changes always set a multiple
     * of TRANSACTION_LIMIT_STEP_COUNT, but loaded values may not be one.
     */
    private val chargeState = MutableStateFlow(0)
    private val transactionChargeState = MutableStateFlow(0)
    /**
     * Stays null until the flag yields its first non-null value.
     */
    val featureFlagState =
        featureManager.observeValue(
            FeatureFlag.DuitNowP2pTransactionLimitsCopies,
            null,
            DuitNowTransactionCopies::class.java
        ).filterNotNull().stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)

    /**
     * Progress is integer division by the step size, e.g. 1000 gives 20 and 1025 also gives 20, so
     * an unaligned server value loses its remainder on the slider.
     */
    val limitsUiState = combine(
        chargeState,
        transactionChargeState,
        loadingState
    ) { maxCharge, maxTransactionCharge, isLoading ->
        TransactionLimitViewState(
            dailyLimitValue = maxCharge,
            dailyLimitProgress = maxCharge / TRANSACTION_LIMIT_STEP_COUNT,
            singleTransferLimitValue = maxTransactionCharge,
            singleTransferLimitProgress = maxTransactionCharge / TRANSACTION_LIMIT_STEP_COUNT,
            skeletonState = isLoading
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, TransactionLimitViewState())

    /**
     * Emits only after the banner flag yields a non-null value, so it stays Pair(null, null) until
     * then.
     */
    val bannerUiState =
        combine(
            featureManager.observeValue(
                FeatureFlag.DuitNowP2pTransactionLimitsBannerEnabled,
                null,
                DuitNowBannerSettings::class.java
            ).filterNotNull(),
            limitsUiState,
        ) { banner, state ->
            return@combine Pair(banner, state)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(null, null))

    /**
     * first is whether the limits may be changed today, second is today's update count; starting
     * at false keeps saving disabled until limits load.
     */
    internal val todayUpdateState = MutableStateFlow(Pair(false, 0))
    val todayUpdateStateFlow: StateFlow<Pair<Boolean, Int>?> = todayUpdateState.asStateFlow()

    private val pendingLimitationState = MutableStateFlow<PendingLimitationDto?>(null)
    val pendingLimitationFlow: StateFlow<PendingLimitationDto?> =
        pendingLimitationState.asStateFlow()

    /**
     * True only when a slider differs from the baseline and today's update is allowed, e.g.
     * baseline 1000/500 with sliders 1050/500 is savable, while sliders back at 1000/500 are not.
     */
    val canSaveState =
        combine(
            chargeState,
            transactionChargeState,
            todayUpdateState,
            limitsState
        ) { maxCharge, maxTransactionCharge, todayUpdate, limits ->
            (limits?.charge != maxCharge || limits?.transactionCharge != maxTransactionCharge) &&
                    todayUpdate.first // User can update today
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The view event is logged before loading starts.
     */
    init {
        logViewEvent()
        loadDefaultLimitations(true)
    }

    // Server can send the data which's higher than the default, FE has to display data which restricted by default
    private fun adjustToDefaults(
        response: CustomerLimitationsResponse,
        defaultCustomerLimitations: DefaultCustomerLimitationsResponse?
    ): CustomerLimitationsResponse =
        response.copy(
            charge = defaultCustomerLimitations?.let { response.charge.coerceAtMost(it.charge) }
                ?: response.charge,
            transactionCharge = defaultCustomerLimitations?.let {
                // With a default charge of 3000, a server charge of 5000 becomes 3000; when
                // defaults are null, both values pass through unchanged.
                response.transactionCharge.coerceAtMost(
                    it.transactionCharge
                )
            } ?: response.transactionCharge
        )

    private suspend fun handleUpdateError(
        domainError: DomainError,
        response: DefaultCustomerLimitationsResponse?,
        showAnimation: Boolean
    ) {
        // Only this code resets the limits; every other error is reported through loadingEvents.
        when (domainError.errorCode) {
            // Customer does not have data, default data has to be applied
            "3200003" -> {
                limitsReset = true // Recreate requires to use another endpoint
                // Missing defaults fall back to 0 for each copied field.
                val limits = CustomerLimitationsResponse(
                    response?.charge ?: 0,
                    response?.transactionCharge ?: 0,
                    response?.chargeCount ?: 0,
                    0,
                    true
                )
                applyLimitations(limits)
                limitsState.value = limits
            }
            else -> loadingEvents.emit(showAnimation)
        }
    }

    /**
     * Replaces the baseline with the server's reply without touching the sliders, so canSaveState
     * turns false once the reply matches them.
     */
    private suspend fun saveLimitations(response: CustomerLimitationsResponse) {
        limitsState.value = response
        logSubmitEvent()
        submitEvents.emit(Unit)
        updateTodayStatus(response)
    }

    /**
     * Sets the baseline and both sliders from the same response, so canSaveState is false right
     * after a load.
     */
    private fun applyLimitations(response: CustomerLimitationsResponse) {
        limitsState.value = response
        chargeState.value = response.charge
        transactionChargeState.value = response.transactionCharge
        updateTodayStatus(response)
    }

    /**
     * A null todayUpdatable counts as allowed and a null count as 0.
     */
    private fun updateTodayStatus(response: CustomerLimitationsResponse) {
        todayUpdateState.value =
            Pair(
                response.todayUpdatable ?: true,
                response.todayUpdateCount ?: 0
            )
    }

    fun submitLimitations() {
        viewModelScope.launch {
            // Without a loaded chargeCount the whole submit is skipped, including the loading
            // indicator and the refresh.
            limitsState.value?.chargeCount?.let { count ->
                val request =
                    CustomerLimitationsRequest(
                        "DUITNOW_TRANSFER_OUT_DAILY",
                        chargeState.value,
                        transactionChargeState.value,
                        count
                    )

                setLoading(true)

                when {
                    // Chosen by whether the last load found no customer limits.
                    limitsReset -> // Limits should be created again
                        when (
                            val response =
                                blacklistRepo.createCustomerDuitNowLimitations(request)
                        ) {
                            is Either.Value -> {
                                // Cleared only on success, so a failed create is retried as a
                                // create.
                                limitsReset = false
                                saveLimitations(response.value)
                            }
                            is Either.Failure -> handleError(response.error)
                        }

                    else -> when (
                        val response = blacklistRepo.updateCustomerDuitNowLimitations(request)
                    ) {
                        is Either.Value -> saveLimitations(response.value)
                        is Either.Failure -> handleError(response.error)
                    }
                }

                // Cooling Period
                blacklistRepo.getCoolingPeriod()
                // Runs after success or failure, so the pending limitation reflects any change the
                // server queued.
                fetchTodayPendingLimitation()

                setLoading(false)
            }
        }
    }

    /**
     * Progress 30 sets the daily limit to 1500; a single-transfer limit of 2000 is then lowered to
     * 1500, keeping single transfer at or below daily.
     */
    fun onChargeProgressChanged(progress: Int) {
        val progressQuantity = progress * TRANSACTION_LIMIT_STEP_COUNT
        chargeState.value = progressQuantity
        // If transfer limit is bigger than payment limit, has to be leveled with transfer limit
        if (chargeState.value < transactionChargeState.value) {
            transactionChargeState.value = progressQuantity
        }
    }

    /**
     * Progress 40 sets the single-transfer limit to 2000; a daily limit of 1500 is then raised to
     * 2000, keeping the same rule from the other side.
     */
    fun onTransactionChargeProgressChanged(progress: Int) {
        val progressQuantity = progress * TRANSACTION_LIMIT_STEP_COUNT
        transactionChargeState.value = progressQuantity
        // If payment limit is bigger than transfer limit, has to be leveled with payment limit
        if (transactionChargeState.value > chargeState.value) {
            chargeState.value = progressQuantity
        }
    }

    /**
     * showAnimation is only forwarded to loadingEvents on failure.
     */
    fun loadDefaultLimitations(showAnimation: Boolean) {
        viewModelScope.launch {
            loadingState.value = true

            var customerDefaultLimit: DefaultCustomerLimitationsResponse? = null

            // Defaults are fetched first because the customer limits are capped by them and the
            // reset fallback copies them.
            val defaultLimitations = blacklistRepo.getDefaultCustomerDuitNowLimitations()
            when (defaultLimitations) {
                is Either.Value -> {
                    // Each slider's step count is its maximum over the step size, e.g. a default
                    // charge of 10000 gives 200 steps.
                    defaultLimitations.value.also { defaults ->
                        sliderState.value =
                            DuitNowRangeSettings(
                                dailyLimitMax = defaults.charge,
                                dailyLimitSteps = defaults.charge / TRANSACTION_LIMIT_STEP_COUNT,
                                singleTransferLimitMax = defaults.transactionCharge,
                                singleTransferLimitSteps = defaults.transactionCharge / TRANSACTION_LIMIT_STEP_COUNT
                            )
                        // Stays null on failure, so the customer limits are then applied without a
                        // cap.
                        customerDefaultLimit = defaults
                    }
                }
                is Either.Failure -> {
                    // This error should be escalated. Default transaction limits is critical part on the screen.
                    loadingEvents.emit(showAnimation)
                }
            }

            // Runs even when the defaults failed.
            when (val response = blacklistRepo.getCustomerDuitNowLimitations()) {
                is Either.Value -> {
                    val processedLimits = adjustToDefaults(response.value, customerDefaultLimit)
                    applyLimitations(processedLimits)
                }
                is Either.Failure -> {
                    handleUpdateError(response.error, customerDefaultLimit, showAnimation)
                }
            }

            // Refreshed after the limits so the loading skeleton covers both.
            fetchTodayPendingLimitation()

            // Cleared on every path, including failures, since no step here throws on an
            // Either.Failure.
            loadingState.value = false
        }
    }

    /**
     * Keeps only the first pending limitation; an empty list emits null, and a failure leaves the
     * previous value.
     */
    private suspend fun fetchTodayPendingLimitation() {
        val pendingLimitations =
            blacklistRepo.getPendingLimitation(
                "DUITNOW_TRANSFER_OUT_DAILY",
                false
            )
        if (pendingLimitations is Either.Value) {
            pendingLimitationState.emit(pendingLimitations.value.firstOrNull())
        }
    }

    /**
     * Records the slider values at submit time, which the successful save has just sent.
     */
    private fun logSubmitEvent() {
        val date = DateUtils2.formatIsoDateTime(Date(System.currentTimeMillis()))
        analyticManager.trackEventModel(
            DuitNowEvent.DuitNowTransferTransactionLimitSubmitted(
                date,
                chargeState.value,
                transactionChargeState.value
            )
        )
    }

    private fun logViewEvent() {
        val date = DateUtils2.formatIsoDateTime(Date(System.currentTimeMillis()))
        analyticManager.trackEventModel(
            DuitNowEvent.DuitNowTransferTransactionLimitView(date)
        )
    }

    companion object {
        /**
         * Slider granularity: each progress step equals 50 limit units, for both sliders.
         */
        private const val TRANSACTION_LIMIT_STEP_COUNT = 50
    }
}
