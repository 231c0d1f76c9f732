/*
 * Backs the Mesra card settings screen. refreshCard loads card data into cardState. cardState
 * feeds two screen states: flagsState, which combines it with account updates, and uiState, which
 * combines it with the barcode display flag and a one-time read of the banner flag. Card info and
 * banner toggle results go out as one-shot shared flows. Each network action shows progress while
 * it runs and hides it when it finishes.
 */
package com.alsaria.zap.loyalty.settings

import app.model.Account
import com.alsaria.zap.analytics.AnalyticManager
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MesraCardBannerSetting
import com.alsaria.zap.model.launchdarkly.MesraCardBarcodeDisplaySettings
import com.alsaria.zap.repo.AccountRepository
import repository.MaintenanceRepository
import repository.MaintenanceState
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.valueOrFalse
import events.AnalyticEvents
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.loyalty.ReadCardResponse
import my.setel.client.model.loyalty.StatusEnum
import javax.inject.Inject

class MesraSettingsViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val stationRepo: StationRepo,
    private val maintenanceRepo: MaintenanceRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager
) : BaseViewModel() {
    val accountFlow: Flow<Account> = accountRepo.accountUpdates().filterNotNull()
    /**
     * Read once at construction; nothing shown here updates it afterwards.
     */
    var currentAccount: Account? = accountRepo.currentAccountState().value

    private val cardState = MutableStateFlow<ReadCardResponse?>(null)
    private val toggleEventsMutable = MutableSharedFlow<Boolean>()

    val toggleEvents: SharedFlow<Boolean> = toggleEventsMutable.asSharedFlow()

    private val cardInfoEventsMutable = MutableSharedFlow<Pair<String, String>>()

    val cardInfoEvents: SharedFlow<Pair<String, String>> = cardInfoEventsMutable.asSharedFlow()

    /**
     * First value is true only for a physical card whose status is ACTIVE; second is whether the
     * account is linked. Because null cards are filtered out, this stays at (false, false) until a
     * card has loaded. After that, a later null card leaves the last pair in place rather than
     * resetting it.
     */
    val flagsState: StateFlow<Pair<Boolean, Boolean>> = combine(accountFlow, cardState.filterNotNull()) { account, card ->
        Pair(card.isPhysicalCard == true && card.status == StatusEnum.ACTIVE, account.isLinked())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(false, false))


    fun emitCardInfo() {
        // With no card loaded, an empty string is masked.
        val maskedCardNumber = CardUtils.maskCardNumber(cardState.value?.cardNumber ?: "")
        val name = accountRepo.currentAccountState().value?.displayName() ?: ""
        // Emit runs in a coroutine because it suspends. These shared flows have no replay, so an
        // emission made while nothing is collecting is lost.
        viewModelScope.launch {
            cardInfoEventsMutable.emit(Pair(maskedCardNumber, name))
        }
        analyticManager.trackEventModel(AnalyticEvents.MesraCard.ShowCardInfo)
    }

    /**
     * Recomputed when the barcode flag or the card changes. The banner flag is only sampled with
     * firstOrNull at each recompute, so a banner flag change by itself does not produce a new
     * state. The starting value holds three nulls.
     */
    val uiState: StateFlow<DuitNowTransactionLimitSettings> = combine(
        featureManager.observeFlag(FeatureFlag.APP_MORE_MESRA_CARD_BARCODE_DISPLAY, null, MesraCardBarcodeDisplaySettings::class.java),
        cardState
    ) { barcodeSettings, card ->
        DuitNowTransactionLimitSettings(barcodeSettings, featureManager.observeFlag(FeatureFlag.MesraCardBanner, null, MesraCardBannerSetting::class.java).firstOrNull(), card)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, DuitNowTransactionLimitSettings(null, null, null))

    fun refreshSettings() {
        viewModelScope.launch {
            showProgress(true)
            val eitherAccount = accountRepo.refreshAccountSettings()
            if (eitherAccount is Either.Value) {
                // A successful refresh clears the card. uiState then sees a null card, while
                // flagsState keeps its previous pair.
                cardState.emit(null)
            }
            if (eitherAccount is Either.Failure) {
                handleError(eitherAccount.error)
            }
            showProgress(false)
        }
    }

    fun refreshCard() {
        viewModelScope.launch {
            showProgress(true)
            // loading is true only while the card fetch is in flight.
            loading = true
            val eitherCard = accountRepo.fetchCardInfo()
            loading = false
            if (eitherCard is Either.Value) {
                cardState.emit(eitherCard.value)
            }
            if (eitherCard is Either.Failure) {
                // A failed fetch clears the card silently, without calling handleError.
                cardState.emit(null)
            }
            showProgress(false)
        }
    }

    fun setBannerDisabled(isDisable: Boolean) {
        viewModelScope.launch {
            showProgress(true)
            val result = accountRepo.updateBannerDisabled(isDisable)
            if (result is Either.Value) {
                // The requested value is emitted only after the update succeeds, so collectors
                // never see a toggle the server refused.
                toggleEventsMutable.emit(isDisable)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            showProgress(false)
        }
    }

    val maintenanceState: StateFlow<MaintenanceState>
        get() = maintenanceRepo.maintenanceState()

    var loading = false
        set(value) {
            field = value
        }

    suspend fun checkCardEligibility(): Boolean {
        var eligible = true

        // The remote check is skipped when the station is eligible locally. Otherwise the fetched
        // result, reduced by valueOrFalse, decides the answer.
        if (!stationRepo.isCardEligibleLocally()) {
            eligible = stationRepo.fetchEligibility().valueOrFalse()
        }

        return eligible
    }

}
