/*
 * Builds the payment-method bottom sheet's state and handles a wallet pick. Wallet, feature-flag,
 * KYC, transaction, outage and fleet-card flows feed one combined list of notices and wallet rows
 * with a tap-selection switch. `init` refreshes wallets and loads transaction and KYC state, which
 * updates the flows behind that list. A pick goes through `checkTopupRestriction`, `payWithWallet`
 * or `selectPaymentMethod`, which store the choice and emit one-shot events through shared flows.
 * `trackPaymentMethodSelection` resolves the latest verification into a cancel, a forwarded
 * verification or a dismiss signal.
 */
package com.alsaria.zap.passthrough

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.map
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import repository.TransactionsRepository
import com.alsaria.zap.utils.combine
import com.alsaria.zap.utils.stateProperty

import dagger.hilt.android.lifecycle.HiltViewModel

import app.featureflags.FeatureFlag
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import preference.PaymentMethodSelection
import tracking.AnalyticsEvent
import verification.CancelVerificationUseCase
import verification.CheckKycApprovedUseCase
import verification.GetLatestVerificationUseCase
import verification.VerificationResult

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import my.setel.client.model.fleet.FleetCardExpirationStatus
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.variables.MessageContent
import my.setel.client.model.variables.UIComponentType
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto

import javax.inject.Inject

@HiltViewModel
class SelectPaymentMethodBottomSheetViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    private val featureManager: FeatureManager,
    private val paymentTransactionRepo: TransactionsRepository,
    private val analyticManager: AnalyticManager,
    private val checkKycApprovedUseCase: CheckKycApprovedUseCase,
    private val getLatestVerificationUseCase: GetLatestVerificationUseCase,
    private val cancelVerificationUseCase: CancelVerificationUseCase,
    handle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Read from the SavedStateHandle at first use; `source` also fixes the suspension flag, screen
     * name, outage checks and disabled rules below.
     */
    private val source: PassThroughSource by handle.stateProperty()
    private val isCashWalletAdded: Boolean by handle.stateProperty()
    private val isCashWalletSelected: Boolean by handle.stateProperty()

    /**
     * Carries `(isUserBlockedFromTopup, wallet)` pairs from `checkTopupRestriction`; a
     * MutableSharedFlow with no replay, so only current collectors see each pair.
     */
    private val _walletSelections = MutableSharedFlow<Pair<Boolean, Wallet>>()

    val walletSelections: SharedFlow<Pair<Boolean, Wallet>> = _walletSelections.asSharedFlow()

    private val _dismissSignals = MutableSharedFlow<Unit>()
    val dismissSignals = _dismissSignals.asSharedFlow()

    /**
     * Receives verifications from both the cancel path and the direct Ixrerex result of
     * `trackPaymentMethodSelection`.
     */
    private val _ixrerexVerifications = MutableSharedFlow<IxrerexVerificationDto>()
    val ixrerexVerifications = _ixrerexVerifications.asSharedFlow()

    /**
     * Starts true and is overwritten with `isApproved` once `checkKycApprovedUseCase` succeeds in
     * `init`; on failure it stays true.
     */
    private val kycFeatureFlag = MutableStateFlow(true)

    /**
     * True only when the KYC requirement flag is on and `kycFeatureFlag` is false; for example,
     * flag on and approval false gives true, which adds the Unavailable alert.
     */
    private val isCashWalletEnabled = combine(
        featureManager.observeFlag(FeatureFlag.KycRequirementFlag),
        kycFeatureFlag
    ) { isFeatureEnabled, isKycApproved ->
        isFeatureEnabled && !isKycApproved
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Emits `(showNotice, notice)` for the first fleet-card wallet found. The notice is built from
     * the card's expiry status whatever the flag, but `showNotice` also needs the flag on. Without
     * a fleet card it emits `false to null`.
     */
    private val walletWarningEnabled = combine(
        featureManager.observeFlag(FeatureFlag.FleetCardExpiryNoticeFlag),
        walletRepo.observeWallets()
    ) { isFeatureFlagOn, wallets ->
        val selectedWallet = wallets.find { it.isFleetCard } ?: return@combine false to null

        val warningOn = selectedWallet.fleetCardExpirationStatus == FleetCardExpirationStatus.EXPIRING
        val errorOn = selectedWallet.fleetCardExpirationStatus == FleetCardExpirationStatus.EXPIRED
        // EXPIRING is checked first and gives the warning notice; EXPIRED gives the error notice;
        // any other status gives no notice.
        val displayNotice = if (warningOn) {
            PaymentMethodItem.Notice(
                PaymentMethodItem.WalletNotice(
                    type = UIComponentType.Notification.SUBTYPE_WARNING,
                    kind = PaymentMethodItem.NoticeKind.Warning,
                    selectedWallet
                )
            )
        } else if (errorOn) {
            PaymentMethodItem.Notice(
                PaymentMethodItem.WalletNotice(
                    type = UIComponentType.Notification.SUBTYPE_ERROR,
                    kind = PaymentMethodItem.NoticeKind.Error,
                    selectedWallet
                )
            )
        } else {
            null
        }

        ((warningOn || errorOn) && isFeatureFlagOn) to displayNotice
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false to null)

    /**
     * Picked once at construction, since `source` does not change during the ViewModel's life.
     */
    private val suspendingWalletFeatureFlag = if (source == PassThroughSource.STORE) {
        FeatureFlag.StoreSuspensionMessageFlag
    } else {
        FeatureFlag.WalletSuspensionMessageFlag
    }

    /**
     * Observes the flag's content parsed as MessageContent with `null` as the default;
     * `isFlagOn()` on it is checked again when the alerts are chosen.
     */
    private val suspendingWallet = featureManager.observeContent(
        suspendingWalletFeatureFlag,
        null,
        MessageContent::class.java
    )

    /**
     * Seeded from the stored transaction-history state; `init` may later set it to true, which
     * removes the KycRequired alert.
     */
    private val isKycApprovedEvent = MutableStateFlow(accountRepo.getTransactionHistoryState().hasTransactions)
    private val isPaymentTransactionEmpty = paymentTransactionRepo.observePaymentTransactionEmpty()
    /**
     * Inverts the empty-state flow; its initial value is taken from
     * `isPaymentTransactionEmpty.value` so the first value matches the current state without
     * waiting for an emission.
     */
    val hasPaymentTransactions: StateFlow<Boolean> = isPaymentTransactionEmpty.map { !it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, !isPaymentTransactionEmpty.value)

    /**
     * Uses the seven-source `combine` from the utils package. Any emission rebuilds the whole list
     * from the latest value of every source. The output is `(items, tapSelectionEnabled)`.
     */
    private val _paymentMethods = combine(
        walletRepo.observeWallets(),
        suspendingWallet,
        isKycApprovedEvent,
        isPaymentTransactionEmpty,
        isCashWalletEnabled,
        walletWarningEnabled,
        walletRepo.observeOutageState()
    ) { wallets, suspendingInAppComponent, isKycApproved, isPaymentTransactionEmpty, isCashWalletEnabled, (walletWarningEnabled, walletNotice), walletOutageState ->
        val wallets = wallets.toMutableList()
        // The synthetic cash wallet is appended last, with id "cash".
        if (isCashWalletAdded) {
            wallets.add(
                Wallet(id = "cash", type = WalletType.CASH)
            )
        }

        // Marks only cash wallets as selected and clears the flag on every other wallet.
        if (isCashWalletSelected) {
            wallets.forEach {
                it.isSelected = it.isCash
            }
        }

        // At most one alert is shown, chosen in this priority order: fleet-card notice, then
        // suspension message, then the Unavailable item, then KycRequired.
        val alerts = when {
            walletWarningEnabled && walletNotice != null -> listOf(walletNotice)
            suspendingInAppComponent != null && suspendingInAppComponent.isFlagOn() -> listOf(
                PaymentMethodItem.Notice(suspendingInAppComponent)
            )

            isCashWalletEnabled -> listOf(PaymentMethodItem.Unavailable)
            !isKycApproved -> listOf(PaymentMethodItem.KycRequired)
            else -> emptyList()
        }
        // Falls back to the first wallet when none is selected; it is null only for an empty list.
        val currentWallet = wallets.find { it.isSelected } ?: wallets.getOrNull(0)

        // The outage item's second argument is true only when no alert was chosen above.
        val walletOutageScheduleItem = if (walletOutageState.hasOutage(currentWallet, source)) {
            listOf(
                PaymentMethodItem.WalletOutage(walletOutageState, alerts.isEmpty(), source)
            )
        } else {
            emptyList()
        }

        // `&&` binds tighter than `||`, so the check reads `(isZapShare && isWalletDisabled) ||
        // isWalletUnavailableForDuitNow`. The first rules therefore affect only ZapShare wallets,
        // while the DuitNow restriction applies to any wallet.
        val simplifiedPaymentListItemUiModels = wallets.map { wallet ->
            val isDisabled = wallet.isZapShare && isWalletDisabled(wallet) || isWalletUnavailableForDuitNow(wallet)
            PaymentMethodItem.SimplePaymentListItemUiModel(
                wallet,
                source,
                currentWallet == wallet,
                isPaymentTransactionEmpty,
                isDisabled,
                walletOutageState.hasOutage(wallet, source),
                walletOutageState
            )
        }
        // Row order is outage item, then the alert, then one row per wallet.
        val items = walletOutageScheduleItem + alerts + simplifiedPaymentListItemUiModels

        // Counts Visa and Mastercard wallets; for example, 5 cards give true and 6 give false.
        val tapSelectionEnabled = wallets.filter {
            it.type == WalletType.MASTER_CARD || it.type == WalletType.VISA_CARD
        }.size < 6

        items to tapSelectionEnabled
    }
    /**
     * Eagerly shared, so the list is built as soon as the ViewModel exists; it starts as an empty
     * list with tap selection off.
     */
    val paymentMethods = _paymentMethods.stateIn(
        viewModelScope, SharingStarted.Eagerly, emptyList<PaymentMethodItem>() to false
    )

    private val _event = MutableSharedFlow<Unit>()
    val paymentMethodSelectedEvent = _event.asSharedFlow()

    /**
     * The three coroutines run concurrently; their results reach the UI only through the flows
     * combined above.
     */
    init {
        viewModelScope.launch {
            walletRepo.refreshWallets()
        }

        // The transaction check runs only when no transactions are recorded yet; a non-empty
        // transaction list sets the flag and persists `hasTransactions = true`, so the check is
        // skipped on later opens.
        if (!isKycApprovedEvent.value) {
            viewModelScope.launch {
                setLoading(true)
                // Both an empty list and a failure leave the flag false; only a failure is passed
                // to `handleError`.
                val isApproved = paymentTransactionRepo.getTransactions().map { it.isNotEmpty() }
                if (isApproved is Either.Value && isApproved.value) {
                    isKycApprovedEvent.value = true

                    val userState = accountRepo.getTransactionHistoryState()
                    accountRepo.setTransactionHistoryState(userState.copy(hasTransactions = true))
                }

                if (isApproved is Either.Failure) {
                    handleError(isApproved.error)
                }

                setLoading(false)
            }
        }

        viewModelScope.launch {
            val result = checkKycApprovedUseCase.execute(true)
            if (result is Either.Value) {
                val newResult = result.value
                kycFeatureFlag.value = newResult.isApproved
            }

            if (result is Either.Failure) {
                handleError(result.error)
                return@launch
            }
        }
    }

    /**
     * True only for DuitNow-restricted wallets opened from DUIT_NOW while the restricted-wallet
     * flag is off.
     */
    private fun isWalletUnavailableForDuitNow(wallet: Wallet): Boolean =
        wallet.isDuitNowRestricted && source == PassThroughSource.DUIT_NOW &&
                !featureManager.isFlagEnabled(FeatureFlag.DuitNowRestrictedWalletFlag)

    /**
     * True when any one of three clauses holds. ZapShare in STORE, EWALLET or DUIT_NOW with the
     * ZapShare flag off. DUIT_NOW with the DuitNow flag off. PARKING or PARKING_CHANGE_PAYMENT
     * with the parking flag off.
     */
    private fun isWalletDisabled(wallet: Wallet): Boolean =
        wallet.isZapShare && listOf(
            PassThroughSource.STORE,
            PassThroughSource.EWALLET,
            PassThroughSource.DUIT_NOW
        ).contains(source) && !featureManager.isFlagEnabled(FeatureFlag.ZapSharePaymentFlag)
                || source == PassThroughSource.DUIT_NOW && !featureManager.isFlagEnabled(FeatureFlag.DuitNowPaymentFlag) ||
                listOf(
                    PassThroughSource.PARKING,
                    PassThroughSource.PARKING_CHANGE_PAYMENT
                ).contains(source) && !featureManager.isFlagEnabled(FeatureFlag.ParkingSetupFlag)

    /**
     * Maps the source to the screen name under which the selection is saved; a null result makes
     * `selectPaymentMethod` skip saving.
     */
    private val trackEvent = { event: PassThroughSource ->
        when (event) {
            PassThroughSource.HOME, PassThroughSource.FUEL -> {
                ScreenName.FUEL
            }

            PassThroughSource.SHOP_IN_CAR_CHECKOUT -> {
                ScreenName.D2M
            }

            PassThroughSource.PARKING -> {
                ScreenName.ON_STREET_PARKING
            }

            PassThroughSource.PARKING_CHANGE_PAYMENT -> {
                ScreenName.ON_STREET_PARKING
            }

            PassThroughSource.STORE -> {
                ScreenName.PAY_TAB
            }

            PassThroughSource.EWALLET -> {
                ScreenName.PAY_TAB
            }

            PassThroughSource.DUIT_NOW -> {
                ScreenName.PAY_TAB
            }

            PassThroughSource.EV_CHARGING -> {
                ScreenName.EV_CHARGE
            }

            else -> null
        }
    }

    private suspend fun cancelVerificationRequest(latestVerification: LatestVerificationDto) {
        // Returns without cancelling or emitting when the verification has no data.
        val data = latestVerification.data ?: return
        val requestId = "NO_SUBMISSION_TO_IXREREX"

        // Cancels by the verification's data id with a fixed request id; a success forwards the
        // updated verification to `ixrerexVerifications`.
        val result = cancelVerificationUseCase.execute(
            data.id, CancelVerification(requestId)
        )

        if (result is Either.Value) {
            val newVerification = result.value
            _ixrerexVerifications.emit(newVerification)
        }

        if (result is Either.Failure) {
            handleError(result.error)
        }
    }

    /**
     * Tracks the pick first, then stores the selected wallet id before any screen-name check, so
     * the id is stored even when no selection record is saved.
     */
    fun selectPaymentMethod(wallet: Wallet) {
        analyticManager.trackEventModel(
            PaymentEvent.PaymentMethodSelected(source = source, wallet = wallet)
        )
        viewModelScope.launch {
            val walletId = wallet.id
            walletRepo.setSelectedWalletId(walletId)

            val screenName = trackEvent(source) ?: kotlin.run {
                _event.emit(Unit)
                return@launch
            }

            // Cards are recorded by `cardId` and every other wallet by its `id`.
            val paymentMethod = when (wallet.type) {
                WalletType.VISA_CARD, WalletType.MASTER_CARD -> wallet.cardId
                else -> wallet.id
            }
            val isMyZapShareCard = wallet.type == WalletType.SETEL_SHARE

            // The save runs in its own coroutine, so `paymentMethodSelectedEvent` is emitted
            // without waiting for it to finish.
            viewModelScope.launch {
                walletRepo.savePaymentMethodSelection(
                    PaymentMethodSelection(
                        screenName,
                        paymentMethod,
                        isMyZapShareCard
                    )
                )
            }

            _event.emit(Unit)
        }
    }

    fun isKycApproved() = accountRepo.getKycStatus().isApproved

    fun isCashWalletFeatureEnabled() = featureManager.isFlagEnabled(FeatureFlag.OneTapFuelEnabledFlag)

    /**
     * Shows loading while the restriction is fetched; success emits the block state paired with
     * the wallet for the UI to act on, and failure goes to `handleError`.
     */
    fun checkTopupRestriction(wallet: Wallet) {
        viewModelScope.launch {
            setLoading(true)

            when (val result = accountRepo.getStateRestriction()) {
                is Either.Value -> {
                    val userPayload = result.value
                    val result = userPayload.isUserBlockedFromTopup() to wallet
                    _walletSelections.emit(result)
                }

                is Either.Failure -> {
                    handleError(result.error)
                }
            }

            setLoading(false)
        }
    }

    fun payWithWallet(wallet: Wallet) {
        viewModelScope.launch {
            // The server name depends on the wallet type and on whether the source is STORE.
            val mpm = WalletType.getServerName(
                wallet.type,
                source == PassThroughSource.STORE
            )

            // A card id is sent only when the server name is "card".
            val pmId = if (mpm == "card") {
                wallet.cardId
            } else {
                null
            }

            // ZapShare wallets always get metadata carrying their id as `zid`, with `pmId`
            // possibly null. Other wallets get metadata only when a card id exists.
            val metaData = if (wallet.isZapShare) {
                PaymentMetaData(
                    pmId,
                    zid = wallet.id
                )
            } else if (pmId != null) {
                PaymentMetaData(
                    pmId
                )
            } else {
                null
            }

            // With no OTAC, or an empty one, the selection is finished at once without updating
            // the server.
            val otac = accountRepo.getOtacResponse().value?.otac
            if (otac.isNullOrEmpty()) {
                selectPaymentMethod(wallet)
                return@launch
            }

            // The selection completes only after `updateOtac` succeeds; a failure goes to
            // `handleError` and nothing is selected.
            viewModelScope.launch {
                val result = accountRepo.updateOtac(otac, mpm, metaData)
                if (result is Either.Value) {
                    selectPaymentMethod(wallet)
                }

                if (result is Either.Failure) {
                    handleError(result.error)
                }
            }
        }
    }

    /**
     * Records the screen view, then resolves the latest verification: a latest result is
     * cancelled, a Ixrerex result is forwarded, and an unchanged result dismisses the sheet.
     */
    fun trackPaymentMethodSelection() {
        analyticManager.trackEventModel(AnalyticsEvent.ScreenViewEvent("payment_method_selection"))
        viewModelScope.launch {
            // Loading is cleared after every branch, including failures, which go to `handleError`
            // instead of emitting any signal.
            setLoading(true)
            val result = getLatestVerificationUseCase.execute()

            if (result is Either.Value) {
                val latestVerification = result.value
                when (latestVerification) {
                    is VerificationResult.LatestVerificationResult -> {
                        val verification = latestVerification.verification
                        cancelVerificationRequest(verification)
                    }

                    is VerificationResult.IxrerexVerificationResult -> {
                        val newVerification = latestVerification.verification
                        _ixrerexVerifications.emit(newVerification)
                    }

                    VerificationResult.UnchangedResult -> {
                        _dismissSignals.emit(Unit)
                    }
                }
            }

            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }

    }
}
