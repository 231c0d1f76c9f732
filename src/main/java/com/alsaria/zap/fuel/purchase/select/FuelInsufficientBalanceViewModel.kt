/*
 * Holds the state behind the insufficient-balance fuel dialog: the top-up amount and dialog source
 * from saved state, whether the user is blocked from topping up, and the credit card top-up fee.
 * The fee state combines a convenience fee fetched once at creation with the CreditCardTopupFee2
 * flag value. That fetch runs only when the WalletTopupTopup20On flag is on and the source is
 * TOPUP_WITH_CREDIT_CARD. Loading is switched on and off around each repository call. topupBlocked
 * only emits after refreshTopupRestriction is called.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.fuel.fulltanklimit.FullTankTopupOption
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.CreditCardTopupFee
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.payments.ConvenienceFee
import repository.CustomerLimitationRepository

@HiltViewModel
class FuelInsufficientBalanceViewModel @Inject constructor(
    private val blacklistRepo: CustomerLimitationRepository,
    private val featureManager: FeatureManager,
    private val walletRepo: WalletRepository,
    handle: SavedStateHandle
) : BaseViewModel() {
    /**
     * No replay, so a result emitted before the UI starts collecting is not delivered later.
     */
    private val topupBlockedFlow = MutableSharedFlow<Boolean>()
    val topupBlocked = topupBlockedFlow.asSharedFlow()

    /**
     * A null amount is sent to the fee request as zero.
     */
    private val amount: BigDecimal? by handle.savedStateValue()
    private val source: FuelInsufficientBalanceDialogFragment.Source by handle.savedStateValue()

    /**
     * Stays null until the init fetch yields a value; while it is null, the fee uses the flag's
     * percent and has no setelFeeAmount.
     */
    private val convenienceFeeFlow = MutableStateFlow<ConvenienceFee?>(null)

    // The fetched convenience fee takes precedence over the flag's configured fee
    internal val creditCardTopupFee = combine(
        convenienceFeeFlow,
        featureManager.observeValue(FeatureFlag.CreditCardTopupFee2).filterNotNull()
    ) { convenienceFee, topupFee ->
        CreditCardTopupFee(
            enabled = topupFee.isEnabled() &&
                isCreditCardTopupFeatureOn &&
                source == FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD,
            setelFeePercent = convenienceFee?.setelFeePercent ?: topupFee.setelFeePercent,
            appVersion = topupFee.appVersion,
            setelFeeAmount = convenienceFee?.setelFeeAmount
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = featureManager.getValue(FeatureFlag.CreditCardTopupFee2, null, CreditCardTopupFee::class.java)
    )

    /**
     * Read from the feature manager on every access, so init and later checks may see different
     * values.
     */
    private val isCreditCardTopupFeatureOn
        get() = featureManager.isEnabled(FeatureFlag.WalletTopupTopup20On)

    init {
        if (isCreditCardTopupFeatureOn &&
            source == FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD
        ) {
            viewModelScope.launch {
                setLoading(true)
                // Only a value is acted on; without one, convenienceFeeFlow stays null and the
                // flag's fee applies.
                walletRepo.getConvenienceFee(topupAmount = amount ?: BigDecimal.ZERO)
                    .onValue { convenienceFeeFlow.emit(it) }
                setLoading(false)
            }
        }
    }

    fun refreshTopupRestriction() {
        viewModelScope.launch {
            setLoading(true)
            // Emits true when the current user's restriction blocks top-up; on failure nothing is
            // emitted and the error goes to handleError.
            blacklistRepo.readCurrentUserRestriction()
                .onValue { topupBlockedFlow.emit(it.isUserBlockedFromTopup()) }
                .onFailure { handleError(it) }
            setLoading(false)
        }
    }

    fun getCreditCardTopupFee() = creditCardTopupFee

    /**
     * Falls back to a default FullTankTopupOption when the flag supplies none.
     */
    fun getFullTankTopupOption() = featureManager.getValue<FullTankTopupOption?>(
        FeatureFlag.RetailFuelOrderFulltankTopupOptionBottomSheet,
        FullTankTopupOption(),
        FullTankTopupOption::class.java,
    )

    /**
     * Repeats the flag and source checks because the initial state comes straight from the flag,
     * whose enabled field does not include them; that initial value may also be null, hence the
     * null-safe call.
     */
    fun isCreditCardTopupAvailable() =
        creditCardTopupFee.value?.isEnabled() == true &&
                isCreditCardTopupFeatureOn &&
                source == FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD
}
