/*
 * Keeps the last loyalty card read and a three-month summary of expiring points in private state
 * flows. It combines them with account and feature-flag flows into StateFlows for the UI to
 * observe. refresh reads the card and also starts loadPointsExpiry. setCardDisabled,
 * fetchWalletJwt and refreshCardStatus each make one repository call in viewModelScope. One-off
 * results go out through toggleFlow and messageFlow. Each repository call is wrapped in
 * setLoading(true) and setLoading(false), and most failures go to handleError.
 */
package com.alsaria.zap.loyalty.settings

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.model.Account
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.LoyaltyEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MesraCardBannerSetting
import com.alsaria.zap.model.launchdarkly.MesraCardBarcodeDisplaySettings
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.isSuccessful
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.loyalty.ReadCardResponse
import my.setel.client.model.loyalty.StatusEnum
import repository.LoyaltyRepository
import repository.MaintenanceRepository
import repository.MaintenanceState

@HiltViewModel
class LoyaltySettingsViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val stationRepo: StationRepo,
    private val maintenanceRepo: MaintenanceRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager
) : BaseViewModel() {

    val accountState = accountRepo.badgeFlow.distinctUntilChanged()
    /**
     * A snapshot of badgeState taken at construction. Unlike accountState it does not follow later
     * badge changes unless something reassigns it, so isThisMesraLinked reads this snapshot.
     */
    var account: Account? = accountRepo.badgeState.value

    fun isThisMesraLinked(): Boolean = account?.hasMesraId == true

    /**
     * Each read calls observeState again instead of caching the flow.
     */
    val maintenanceState: StateFlow<MaintenanceState>
        get() = maintenanceRepo.observeState()

    /**
     * Null until refresh succeeds. It is set back to null when a card read fails and after
     * refreshCardStatus succeeds.
     */
    private val cardResponse = MutableStateFlow<ReadCardResponse?>(null)
    /**
     * Stays null until a balance fetch succeeds, because a failed fetch leaves it untouched.
     */
    private val pointsExpiry = MutableStateFlow<List<LoyaltyExpiringPoints>?>(null)

    /**
     * These flows have no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val toggleEvents = MutableSharedFlow<Boolean>()
    val toggleFlow: SharedFlow<Boolean> = toggleEvents.asSharedFlow()

    /**
     * Carries the wallet JWT string to the collector.
     */
    private val messageEvents = MutableSharedFlow<String>()
    val messageFlow: SharedFlow<String> = messageEvents.asSharedFlow()

    // First Boolean: the card is an active physical card; second: physical redemption is disabled for the account
    val buttonStates = combine(
        accountState,
        cardResponse
    ) { account, card ->
        Pair(
            (card?.isPhysicalCard == true && card.status == StatusEnum.ACTIVE),
            account?.isDisablePhysicalRedemption == true
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(false, false))

    /**
     * Because of Eagerly it starts collecting right away and begins from a rule with all inputs
     * null. Only the barcode setting, the card and the expiry list trigger a recompute. The banner
     * setting is read once per recompute with first(), so a change to that flag alone does not
     * emit.
     */
    val uiState = combine(
        featureManager.observeValue(
            FeatureFlag.APP_MORE_MESRA_CARD_BARCODE_DISPLAY,
            null,
            MesraCardBarcodeDisplaySettings::class.java
        ),
        cardResponse,
        pointsExpiry
    ) { settings, card, points ->
        val setting = featureManager.observeValue(
            FeatureFlag.APP_LOYALTY_MESRA_CARD_SHOW_PROMPT,
            null,
            MesraCardBannerSetting::class.java
        ).first()
        MesraCardBarcodeDisplayRule(
            mesraCardBarcodeDisplaySettings = settings,
            mesraCardBannerSetting = setting,
            mesraCard = card,
            expiringPointsList = points
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MesraCardBarcodeDisplayRule(null, null, null, null))

    /**
     * Eligible when station features are already available; otherwise when fetching
     * the station feature types succeeds.
     */
    suspend fun checkEligibility(): Boolean {
        // The || short-circuits, so the fetch only runs when no station features are present yet.
        return stationRepo.hasStationFeatures() || stationRepo.fetchStationFeatureTypes().isSuccessful()
    }

    fun setCardDisabled(isDisable: Boolean) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = loyaltyRepo.updateCardDisabled(isDisable)) {
                is Either.Value -> {
                    // Only a successful update emits, carrying the value that was requested.
                    toggleEvents.emit(isDisable)
                }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun fetchWalletJwt() {
        viewModelScope.launch {
            setLoading(true)
            // A success whose value or jwtString is null emits nothing.
            when (val result = loyaltyRepo.fetchGoogleWalletJwt()) {
                is Either.Value -> result.value?.jwtString?.let { messageEvents.emit(it) }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
        // This runs as soon as the coroutine is launched, before and regardless of the result of
        // the JWT fetch.
        analyticManager.trackEventModel(LoyaltyEvent.MesraClickAddToGoogleWallet)
    }

    fun refreshCardStatus() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = loyaltyRepo.checkCardStatus()) {
                is Either.Value -> {
                    // A successful status check clears the cached card rather than storing a
                    // result. buttonStates then reports false for the active physical card flag.
                    cardResponse.emit(null)
                }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    /**
     * True only while readLoyaltyCard is awaited inside refresh.
     */
    var refreshing = false
    private fun loadPointsExpiry() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = loyaltyRepo.fetchCardBalance()) {
                is Either.Value -> {
                    val balance = result.value
                    val currentMonth = YearMonth.now()
                    // The window is the current month and the next two. If the current month is M,
                    // the keys are M, M+1 and M+2, each starting at 0.
                    val months = listOf(
                        currentMonth,
                        currentMonth.plusMonths(1),
                        currentMonth.plusMonths(2)
                    )
                    val formatter = DateTimeFormatter.ofPattern("MMM yyyy", Locale.UK)
                    // associate keeps insertion order, so the final list runs from the current
                    // month forward.
                    val monthYearMap = months.associate { month ->
                        month.format(formatter) to 0
                    }.toMutableMap()

                    balance?.pointsExpiringDates?.forEach { dates ->
                        val date: LocalDate? = try {
                            dates.expiringPointsDate?.let {
                                // Dates that fail to parse make this throw, and the catch turns
                                // them into null so the entry is skipped.
                                DateUtils2.parseDate(it, "yyyy-MM-dd")
                            }?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
                        } catch (e: Exception) {
                            // Ignore invalid dates
                            null
                        }
                        // Only the current month and the next two are kept; dates outside that
                        // window are dropped. Entries for the same month are added together.
                        date?.let {
                            val monthYear = YearMonth.from(date).format(formatter)
                            if (monthYearMap.containsKey(monthYear)) {
                                // For example, two entries of 50 and 30 points in M+1 give 80 for
                                // that month, an entry in M+3 is ignored, and a null amount adds
                                // 0.
                                monthYearMap[monthYear] = (monthYearMap[monthYear] ?: 0) + (dates.expiringPointsAmount ?: 0)
                            }
                        }
                    }
                    // Every one of the three months appears in the list, with 0 where nothing
                    // expires.
                    pointsExpiry.value = monthYearMap.map { (monthYear, points) ->
                        LoyaltyExpiringPoints(monthYear, points)
                    }
                }
                is Either.Failure -> {}
            }
            setLoading(false)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            setLoading(true)
            refreshing = true
            val result = loyaltyRepo.readLoyaltyCard()
            refreshing = false
            when (result) {
                is Either.Value -> cardResponse.emit(result.value)
                is Either.Failure -> cardResponse.emit(null)
            }
            setLoading(false)
        }
        // This starts its own coroutine at once, so the points fetch runs alongside the card read
        // instead of after it. Both coroutines toggle the loading state.
        loadPointsExpiry()
    }
}
