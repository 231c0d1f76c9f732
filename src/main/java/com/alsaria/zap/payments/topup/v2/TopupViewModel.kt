/*
 * Holds the state of a wallet top-up screen as coroutine flows that the UI collects. Feature-flag
 * values from FeatureManager become eagerly started StateFlows, seeded with the flag's current
 * value. Repository calls for the convenience fee, the DuitNow account and the supported banks run
 * through launchWithLoading and push their results into private mutable flows. creditCardFeeFlow
 * merges the server fee with the flag fee. filterBanks searches whatever list loadTopupBanks last
 * stored, so it finds nothing before that load succeeds.
 */
package com.alsaria.zap.payments.topup.v2

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.CashTopupSettings
import com.alsaria.zap.model.launchdarkly.CreditCardTopupFee
import com.alsaria.zap.model.launchdarkly.TopupFeeBreakdown
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.repo.WalletRepository
import app.featureflags.FeatureFlag
import java.math.BigDecimal
import java.util.Locale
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
import my.setel.client.model.payments.BankTopupMethod
import my.setel.client.model.payments.ConvenienceFee
import repository.DuitNowRepository

class TopupViewModel @Inject constructor(
    private val walletRepo: WalletRepository,
    private val duitNowNadRepo: DuitNowRepository,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * A plain field rather than a flow, so nothing is notified when it changes.
     */
    private var selectedPaymentMethod: TopupPaymentMethod? = null

    private val visibilityState = MutableStateFlow(false)
    val visibility: StateFlow<Boolean> = visibilityState.asStateFlow()

    private val mutableBanks = MutableStateFlow<List<BankTopupMethod>>(emptyList())
    val banks: StateFlow<List<BankTopupMethod>> = mutableBanks.asStateFlow()

    /**
     * Has no replay and no buffer, so results emitted while no collector is active are dropped.
     */
    private val mutableFilteredBanks = MutableSharedFlow<List<BankTopupMethod>>()
    val filteredBanks: SharedFlow<List<BankTopupMethod>> = mutableFilteredBanks.asSharedFlow()

    /**
     * Stays null until loadAccountId succeeds, and goes back to null if a later fetch fails.
     */
    private val mutableAccountId = MutableStateFlow<String?>(null)

    // The account id is only exposed while the DuitNow pay-to-account flag is on.
    val accountId: Flow<String?> =
        combine(
            mutableAccountId.asStateFlow(),
            featureManager.observeValue(
                FeatureFlag.DuitNowPayToAccountEnabled,
                null,
                Boolean::class.javaObjectType,
            ),
        ) { accountId, isDuitNowPayToAccountEnabled ->
            if (isDuitNowPayToAccountEnabled == true) {
                accountId
            } else {
                null
            }
        }

    /**
     * filterNotNull only filters observed updates. The initial getValue result can still be null,
     * but once a non-null fee arrives, a later null never replaces it.
     */
    val creditCardFee: StateFlow<CreditCardTopupFee?> = featureManager
        .observeValue(FeatureFlag.CreditCardTopupFee2, null, CreditCardTopupFee::class.java)
        .filterNotNull()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = featureManager.getValue(
                FeatureFlag.CreditCardTopupFee2,
                null,
                CreditCardTopupFee::class.java,
            ),
        )

    /**
     * Unlike creditCardFee, null updates pass through, so the breakdown can revert to null.
     */
    val feeBreakdown: StateFlow<TopupFeeBreakdown?> = featureManager
        .observeValue(FeatureFlag.WalletTopupFeeBreakdown, null, TopupFeeBreakdown::class.java)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = featureManager.getValue(
                FeatureFlag.WalletTopupFeeBreakdown,
                null,
                TopupFeeBreakdown::class.java,
            ),
        )

    val cashSettings: StateFlow<CashTopupSettings?> = featureManager
        .observeValue(FeatureFlag.CashTopUpGuidePrompt, null, CashTopupSettings::class.java)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = featureManager.getValue(
                FeatureFlag.CashTopUpGuidePrompt,
                null,
                CashTopupSettings::class.java,
            ),
        )

    /**
     * Has no replay, and combine waits for every source to emit, so creditCardFeeFlow produces
     * nothing until topup has emitted once while it is being collected. Example: if the server
     * percent is null and the flag percent is 2, the result uses 2. If both are null, it uses
     * zero. setelFeeAmount only ever comes from the server.
     */
    private val mutableConvenienceFee = MutableSharedFlow<ConvenienceFee?>()

    // Fee values from the server take precedence over the feature flag defaults.
    val creditCardFeeFlow: Flow<CreditCardTopupFee> = combine(
        this.mutableConvenienceFee,
        this.creditCardFee,
    ) { convenienceFee: ConvenienceFee?, creditCardFee: CreditCardTopupFee? ->
        CreditCardTopupFee(
            enabled = creditCardFee?.isEnabled() == true,
            setelFeePercent = convenienceFee?.setelFeePercent
                ?: creditCardFee?.setelFeePercent
                ?: BigDecimal.ZERO,
            appVersion = creditCardFee?.appVersion ?: "1.196.1",
            setelFeeAmount = convenienceFee?.setelFeeAmount,
        )
    }

    init {
        // Starts the account fetch as soon as the view model is built, with no call from the UI.
        loadAccountId()
    }

    fun setVisible(visible: Boolean) {
        visibilityState.value = visible
    }

    /**
     * Fetches the convenience fee for the amount. On failure it emits null so the merged fee falls
     * back to the flag values instead of stalling.
     */
    fun topup(topupAmount: BigDecimal) = launchWithLoading(showLoading = true) {
        when (val resp = walletRepo.getConvenienceFee(topupAmount = topupAmount)) {
            is Either.Value -> mutableConvenienceFee.emit(resp.value)
            is Either.Failure -> {
                mutableConvenienceFee.emit(null)
            }
        }
    }

    /**
     * Errors are not surfaced. A failure just clears the account id.
     */
    fun loadAccountId() = launchWithLoading(showLoading = false, handleError = false) {
        when (val resp = duitNowNadRepo.fetchUserAccount()) {
            is Either.Value -> mutableAccountId.emit(resp.value.accountId)
            is Either.Failure -> mutableAccountId.emit(null)
        }
    }

    fun loadTopupBanks() = launchWithLoading(showLoading = true, handleError = true) {
        when (val resp = walletRepo.getTopupSupportedBanks()) {
            is Either.Value -> {
                val payload = resp.value
                // Entries that fail isValid are dropped. A failed request leaves the previous list
                // untouched.
                val activeList = payload.filter { it.isValid() }
                mutableBanks.emit(activeList)
            }
            is Either.Failure -> Unit
        }
    }

    fun filterBanks(query: String) {
        // Case-insensitive substring match using Locale.ROOT. Banks with a null name never match,
        // and an empty query matches every named bank.
        val filteredList = banks.value.filter { bank ->
            bank.name?.lowercase(Locale.ROOT)?.contains(query.lowercase(Locale.ROOT)) == true
        }
        // emit suspends, so it needs its own coroutine. Filtering still happens synchronously on
        // the current snapshot.
        viewModelScope.launch { mutableFilteredBanks.emit(filteredList) }
    }

    fun setSelectedPaymentMethod(topupPaymentMethod: TopupPaymentMethod?) {
        selectedPaymentMethod = topupPaymentMethod
    }

    fun getSelectedPaymentMethod(): TopupPaymentMethod? {
        return selectedPaymentMethod
    }

    private val layoutReadyState = MutableStateFlow(false)

    /** Whether the top-up screen's preset list has laid out with a size. */
    val isLayoutReady: StateFlow<Boolean> = layoutReadyState.asStateFlow()

    fun onLayoutReady(ready: Boolean) {
        // StateFlow skips equal values, so repeated calls with the same flag notify collectors
        // once.
        layoutReadyState.value = ready
    }
}
