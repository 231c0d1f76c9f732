/*
 * Drives the pay tab of the store-purchase flow: it turns a PIN or pinless request into a one-time
 * code (OTAC) for the selected wallet, tracks the purchase, limit, maintenance and fuel-subsidy
 * state, and reports payment results. Repositories and feature flags feed combined StateFlows that
 * the UI reads, while one-off outcomes such as navigation, errors and receipts go out through
 * SharedFlows. A PIN reaches `pinInput`, is debounced, then goes through `submitPin`,
 * `generateOtacIfValid` and `generateOtac`, which asks `storeOrderRepo` for the code and
 * subscribes to the OTAC and transfer entities on `pubsubClient`. Mutable fields such as
 * `enteredPin`, `confirmedPin`, `otac` and `attemptCount` carry that flow across screen resumes
 * and retries, and `resetPin` clears them.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import base.BaseViewModel
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.model.launchdarkly.PayInStoreOutageMessage
import com.alsaria.zap.model.launchdarkly.StoreOrdersOutageSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.CreateWalletTopupResponse
import my.setel.client.model.stations.StationStatusEnum
import my.setel.client.model.store_orders.StoreOrderStateEnum
import my.setel.client.model.store_orders.UserConsentInputDto
import com.alsaria.zap.payments.topup.toTopupCardData
import payqr.PurchaseLimit
import payqr.StorePurchaseRule
import repository.MaintenanceState
import java.math.BigDecimal
import app.model.Account
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.db.model.Error.CodeEnum
import com.alsaria.zap.db.model.PaymentEvent
import com.alsaria.zap.db.model.StationFeature
import com.alsaria.zap.ewallet.PayWithQRFailedFragment
import com.alsaria.zap.fuelsubsidy.FuelSubsidyMemberDetailsState
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.CustomerChargeLimitError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.AccumulationVariation
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toSourceMeta
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.combine
import com.alsaria.zap.utils.hash
import com.alsaria.zap.utils.toArrayList
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import my.setel.client.model.blacklist.CheckCustomerLimitationRequest
import my.setel.client.model.blacklist.CoolingPeriodDto
import my.setel.client.model.blacklist.StateRestrictionResponse
import my.setel.client.model.blacklist.UserAccumulationType
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.payments.EWalletTransaction
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.store_orders.StoreOrderStatusEnum
import payqr.InsufficientBalanceInfo
import payqr.LimitAction
import payqr.PurchaseLimitUiState
import payqr.TopupState
import prefs.AppSharedPreference
import app.remote.fetch.PubsubEntityCache
import app.remote.api.CirclesRepository
import app.remote.api.FuelPurchaseRepository
import repository.CustomerLimitationRepository
import repository.FuelSubsidyRepository
import repository.MaintenanceRepository
import repository.StoreOrderRepo
import repository.TransactionsRepository
import app.subscription.SseSubscriber.SubscriptionEvent
import kotlinx.coroutines.flow.map
import java.math.RoundingMode
import javax.inject.Inject

/**
 * Hilt injects the repositories and managers. Most work runs in `viewModelScope`, so it stops when
 * the ViewModel is cleared. The `internal` members are used by the nested helper classes and by
 * `PayTabOrderCollector`.
 */
@HiltViewModel
class PayTabViewModel @Inject constructor(
    internal val accountRepo: AccountRepository,
    internal val walletRepo: WalletRepository,
    internal val stationRepo: StationRepo,
    private val circlesRepo: CirclesRepository,
    private val parkingRepo: ParkingRepo,
    private val pubsubClient: PubsubEntityCache,
    private val preferenceManager: PreferenceManager,
    private val paymentTransactionRepo: TransactionsRepository,
    private val locationRequester: LocationRequester,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    private val appSharedPreference: AppSharedPreference,
    private val maintenanceRepo: MaintenanceRepository,
    internal val storeOrderRepo: StoreOrderRepo,
    private val blacklistRepo: CustomerLimitationRepository,
    internal val fuelSubsidyRepo: FuelSubsidyRepository,
    private val fuelRepo: FuelPurchaseRepository,
) : BaseViewModel() {
	/**
	 * Returns true only when the settings flag `isFuelFromStoreEnabled` is exactly true and
	 * `enabled` is true. A null flag counts as off. `showFuelSubsidy` uses the same rule inline.
	 */
	class FuelFromStoreFilter {
		suspend fun createWithSettings(settings: FuelSubsidySettings, enabled: Boolean): Boolean {
			return settings.isFuelFromStoreEnabled == true && enabled
		}
	}

	/**
	 * Maps a store order's error state to a `PurchaseLimit` and sends it as a
	 * `PurchaseLimitReached` navigation event on the owning view model.
	 */
	class StoreOrderErrorEmitter(private val orderState: StoreOrderStateEnum, private val model: PayTabViewModel) {
		internal suspend operator fun invoke() {
			// Each limit is built with its no-argument constructor, so no limit or accumulated
			// amounts are carried. For example, `MAX_CHARGE_PER_DAY_ERROR` produces a bare
			// `DailyCharge()`.
			val limit: PurchaseLimit = when (orderState) {
				StoreOrderStateEnum.MAX_AMOUNT_LIMIT_ERROR -> {
					PurchaseLimit.SingleTransactionLimit()
				}

				StoreOrderStateEnum.MAX_TRANSACTION_PER_DAY_ERROR -> {
					PurchaseLimit.DailyTransactionCount()
				}

				StoreOrderStateEnum.MAX_CHARGE_PER_DAY_ERROR -> {
					PurchaseLimit.DailyCharge()
				}

				StoreOrderStateEnum.MAX_CHARGE_PER_MONTH_ERROR -> {
					PurchaseLimit.Monthly()
				}

				StoreOrderStateEnum.MAX_CHARGE_PER_YEAR_ERROR -> {
					PurchaseLimit.Annually()
				}

				else -> {
					// Any other state still navigates, but with `PurchaseLimit.None`.
					PurchaseLimit.None
				}
			}
			// `_navigation` has no replay, so this event is lost if nothing is collecting
			// `navigation` at that moment.
			this.model._navigation.emit(
				PayTabNavigation.PurchaseLimitReached(
					limit = limit
				)
			)
		}
	}

	/**
	 * Merges the seven maintenance-related flows into one `PaymentMaintenanceNotification`. The
	 * constructor casts by index, so the array passed in must keep the order used by
	 * `maintenanceState`: payment status, outage variation, pay-in-store message, station status,
	 * station, banner, orders outage settings.
	 */
	class CombinedPaymentFlow(private val flows: Array<Flow<*>>) : Flow<PaymentMaintenanceNotification> {
		override suspend fun collect(collector: FlowCollector<PaymentMaintenanceNotification>) {
			// `combine` emits only after every source has emitted at least once, and then emits
			// again whenever any one of them changes.
			combine(
				*this.flows
			) {
				// Values arrive in the order of the combined flows
				PaymentMaintenanceNotification(
					it[0] as PaymentStatusEnum,
					(it[1] as PaymentOutageVariation?)?.paymentMaintenanceMessage,
					it[3] as StationStatusEnum,
					it[2] as PayInStoreOutageMessage,
					it[4] as Station?,
					it[5] as PayTabBanner,
					it[6] as StoreOrdersOutageSettings
				)
			}.collect(collector)
		}
	}

	/**
	 * Wraps another Boolean flow and forwards each value unchanged, one by one, to the downstream
	 * collector.
	 */
	class BooleanFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
		override suspend fun collect(collector: FlowCollector<Boolean>) {
			flow.collect(object: FlowCollector<Boolean> {

				override suspend fun emit(value: Boolean) {
					collector.emit(
						value
					)
				}
			})
		}
	}

	/**
	 * Builds a `StorePurchaseRule` from the wallet, the default payment method and the maintenance
	 * state; `amount` is not read.
	 */
	class PurchaseRuleBuilder {
		internal operator fun invoke(wallet: Wallet, paymentMethod: PaymentMethod, amount: BigDecimal, option: MaintenanceState): StorePurchaseRule {
			// A wallet with no balance is treated as zero.
			return StorePurchaseRule(
				balance = wallet.balance ?: BigDecimal.ZERO,
				walletType = wallet.type,
				defaultPaymentMethodLiveData = paymentMethod,
				isCardMaintenance = option.isTopupCard
			)
		}
	}

	/**
	 * Tops up the wallet from a credit card and publishes the resulting card data. The loading and
	 * error handling of the given `BaseViewModel` are used only when the matching flags are set.
	 */
	class CardTopupCoroutine(private val showLoading: Boolean, private val ui: BaseViewModel, private val showError: Boolean, private val model: PayTabViewModel, private val input: CreateWalletTopupInput, private val amount: BigDecimal) {
		suspend operator fun invoke() {
			// The loading indicator is switched off at the end only if it was switched on here, so
			// `showLoading` controls both ends.
			if (this.showLoading) {
				ui.setLoading(
					true
				)
			}
			val result =
				model.walletRepo.topupViaCreditCard(this.input)
			if (result is Either.Value) {
				model._topupCardData.emit(
					result.value.toTopupCardData(this.amount)
				)
			}
			// On failure nothing is sent to `_topupCardData`; the error goes to `handleError` only
			// when `showError` is set.
			if (this.showError && (result is Either.Failure)) {
				ui.handleError(
					result.error
				)
			}
			if (this.showLoading) {
				ui.setLoading(
					false
				)
			}
		}
	}

    /**
     * The PIN typed by the user. It stays uninitialised until the first entry, a pinless resume or
     * a reset, so every reader checks `::enteredPin.isInitialized` first.
     */
    private lateinit var enteredPin: String

    /**
     * The transfer entity currently subscribed on `pubsubClient`. It is kept so
     * `unsubscribeStoreOrder` can clear it.
     */
    private var storeOrderSubscription: SubscriptionEvent.Transfer? = null

    /**
     * The last restriction read by `checkRestrictions`. It stays null until a read succeeds.
     */
    var stateRestriction: StateRestrictionResponse? = null

    /**
     * The last OTAC that was generated. It is set only after a valid response and cleared by
     * `resetPin`.
     */
    var otac: String? = null
        private set

    /**
     * Counts OTAC requests that passed the PIN check. It is sent in the failure analytics of
     * `handleOtacError` and never reset here.
     */
    var attemptCount = 0
        private set

    /**
     * The PIN that last produced a valid OTAC; `isPinEntryValid` relies on it when pinless mode is
     * off.
     */
    var confirmedPin: String? = null
        private set

    /**
     * Set back to false whenever a new OTAC is issued and when the tab starts.
     */
    var isOtacConsumed = false

    private var otacSubscription: SubscriptionEvent.OtacAuth? = null

    // The hash code of the last store order that PayTabOrderCollector handled.
    internal var lastOrderIndex = -1

    /**
     * Both flows come straight from the transactions repository. Each time `isLoadedFlow` turns
     * true, the init block syncs pending transactions.
     */
    val isLoadingFlow: StateFlow<Boolean> = paymentTransactionRepo.getLoadingState()
    val isLoadedFlow: StateFlow<Boolean> = paymentTransactionRepo.getFilterEnabledState()

    val coolingPeriodFlow: StateFlow<CoolingPeriodDto?> = blacklistRepo.observeCoolingPeriod()

    /**
     * Re-reads the pinless preference each time a non-null account is published, so the option
     * follows account changes and not preference writes.
     */
    val showPinlessOption: Flow<Boolean> = accountRepo.badgeState.filterNotNull().map { isPinlessEnabled() }

    /**
     * When the flag has no value or no banner, a default `PayTabBanner` is used, so
     * `maintenanceState` never waits on this source.
     */
    private val payTabBanner: Flow<PayTabBanner> = featureManager.observeValue(
        FeatureFlag.PaymentQrBarcodeCardterusAcceptanceFlag,
        null,
        CardTerusAcceptance::class.java
    ).map { acceptance -> acceptance?.payTabBanner ?: PayTabBanner() }

    var payInStoreOutageMessage: PayInStoreOutageMessage = PayInStoreOutageMessage()

    /**
     * `limitAction` and `purchaseLimit` are set by `checkRestrictions` and `checkCustomerLimit`
     * and feed `purchaseLimitUiState`. Being StateFlows, setting the same value again, such as
     * `PurchaseLimit.None` twice, does not trigger a new emission.
     */
    private val limitAction = MutableStateFlow<LimitAction>(LimitAction.NONE)
    private val purchaseLimit = MutableStateFlow<PurchaseLimit>(PurchaseLimit.None)

    /**
     * Like the other `MutableSharedFlow()` event streams below, this one has no replay or buffer:
     * `emit` waits for current collectors and does nothing useful when none are present.
     */
    private val _parkingPaymentEvent = MutableSharedFlow<PaymentEvent>()
    val parkingPaymentEvent: SharedFlow<PaymentEvent> = _parkingPaymentEvent.asSharedFlow()

    /**
     * Fed by `checkRestrictions` and `refreshSelectedWallet` with the wallet current at that
     * moment.
     */
    private val _walletChanged = MutableSharedFlow<Wallet>()
    private val walletChanged: SharedFlow<Wallet> = _walletChanged.asSharedFlow()

    private val _walletSelection = MutableSharedFlow<Boolean>()
    val walletSelection: SharedFlow<Boolean> = _walletSelection.asSharedFlow()

    /**
     * Pairs the latest selected wallet with the last wallet sent to `_walletChanged`. It emits
     * nothing until `_walletChanged` has emitted at least once.
     */
    val combinedWalletStream: Flow<Pair<Wallet, Wallet>> = combine(
        walletRepo.observeWallet().filterNotNull(),
        _walletChanged
    ) { selectedWallet: Wallet, changedWallet: Wallet -> Pair(selectedWallet, changedWallet) }

    /**
     * The upstream stays active 5 seconds after the last subscriber goes. `purchaseLimitUiState`
     * collects it eagerly, so it stays subscribed and `isWalletBlocked` reads a live value.
     */
    private val walletOutageState: StateFlow<WalletOutageState> = walletRepo.observePaymentState()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), WalletOutageState())

    /**
     * Starts eagerly with null and stays null until all eight sources have emitted. Because
     * `combinedWalletStream` is one of them, nothing appears before `checkRestrictions` or
     * `refreshSelectedWallet` has run once.
     */
    val purchaseLimitUiState: StateFlow<PurchaseLimitUiState?> = combine(
        limitAction,
        combinedWalletStream,
        featureManager.observeValue(
            FeatureFlag.PayTabTransactionLimitText,
            MultilingualText(),
            MultilingualText::class.java
        ).filterNotNull(),
        purchaseLimit,
        featureManager.observeValue(
            FeatureFlag.PaymentPayTabTransactionLimitsExceededFlag,
            AccumulationVariation(),
            AccumulationVariation::class.java
        ).filterNotNull(),
        featureManager.observeBoolean(FeatureFlag.APP_RISK_CONTROL_FRAUD_PROFILE_MONTHLY_ANNUAL_LIMIT_ENABLE),
        featureManager.observeBoolean(FeatureFlag.CircleDisplayCircleWalletName),
        walletOutageState
    ) { action, wallets, limitText, limit, accumulation, isAnnualLimitEnabled, showCircleWalletName, outageState ->
        PurchaseLimitUiState(
            action,
            wallets,
            limitText,
            limit,
            accumulation,
            isAnnualLimitEnabled,
            showCircleWalletName,
            outageState
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Defaults to ACTIVE. `submitPin` refreshes it from the selected station, and it feeds
     * `maintenanceState`.
     */
    internal val _stationStatus = MutableStateFlow(StationStatusEnum.ACTIVE)
    private val stationStatus: StateFlow<StationStatusEnum> = _stationStatus.asStateFlow()

    /**
     * Every PIN submission from resume, retry or subsidy changes goes through here so the debounce
     * in the init block applies to all of them.
     */
    private val pinInput = MutableSharedFlow<String>()

    /**
     * Moves from InitialiseState to LoadingState while an OTAC is requested, then to SuccessState
     * with the code or to ErrorState. `resetPin` and `onPayTabResumed` set it back to
     * InitialiseState.
     */
    private val _purchaseState = MutableStateFlow<PurchaseState>(PurchaseState.InitialiseState)
    val purchaseState: StateFlow<PurchaseState> = _purchaseState.asStateFlow()

    internal val _receipt = MutableSharedFlow<StoreReceiptDto>()
    val receipt: SharedFlow<StoreReceiptDto> = _receipt.asSharedFlow()

    internal val breakdownFlow = MutableSharedFlow<PurchaseOutcome.FuelSubsidyRequireUserConsent>()

    /**
     * The single navigation channel for failures, limits, insufficient balance and wallet changes.
     * The nested emitter and the order collector also write to it.
     */
    internal val _navigation = MutableSharedFlow<PayTabNavigation>()
    val navigation: SharedFlow<PayTabNavigation> = _navigation.asSharedFlow()

    private val _storePurchaseEnabled = MutableSharedFlow<Unit>()
    val storePurchaseEnabled: SharedFlow<Unit> = _storePurchaseEnabled.asSharedFlow()

    private val _otacAvailable = MutableSharedFlow<Boolean>()
    val otacAvailable: SharedFlow<Boolean> = _otacAvailable.asSharedFlow()

    /**
     * An empty string means the error should be cleared, as sent by `clearPinError`.
     */
    private val _pinError = MutableSharedFlow<String>()
    val pinError: SharedFlow<String> = _pinError.asSharedFlow()

    private val _otacShown = MutableSharedFlow<String>()
    val otacShown: SharedFlow<String> = _otacShown.asSharedFlow()

    /**
     * Set only by `checkPaymentMaintenance` from the maintenance repository's payments flag.
     */
    private val _paymentStatus = MutableStateFlow(PaymentStatusEnum.ACTIVE)
    private val paymentStatus: StateFlow<PaymentStatusEnum> = _paymentStatus.asStateFlow()

    private val _cardPresentNotAccepted = MutableSharedFlow<Unit>()
    val cardPresentNotAccepted: SharedFlow<Unit> = _cardPresentNotAccepted.asSharedFlow()

    private val _setelWalletNotAccepted = MutableSharedFlow<Unit>()
    val setelWalletNotAccepted: SharedFlow<Unit> = _setelWalletNotAccepted.asSharedFlow()

    internal val _unsupportedPaymentMethod = MutableSharedFlow<Wallet>()
    val unsupportedPaymentMethod: SharedFlow<Wallet> = _unsupportedPaymentMethod.asSharedFlow()

    private val _cardTerusBlocked = MutableSharedFlow<Unit>()
    val cardTerusBlocked: SharedFlow<Unit> = _cardTerusBlocked.asSharedFlow()

    /**
     * A StateFlow, so the last deep link stays readable by late collectors until it is replaced,
     * including with null.
     */
    private val _deepLink = MutableStateFlow<Uri?>(null)
    val deepLink: StateFlow<Uri?> = _deepLink.asStateFlow()

    init {
        observePaymentEvents()
        // Only the last PIN sent within 500 ms is handled. For example, emissions at 0 ms and 300
        // ms result in one `onPinEntered` call with the second PIN, at about 800 ms.
        pinInput.debounce(500L)
            .onEach { pin -> onPinEntered(pin) }
            .launchIn(viewModelScope)
        // `filter` only passes true values, and a StateFlow only emits changes, so the sync runs
        // once per false-to-true transition of the loaded state.
        isLoadedFlow.filter { it }
            .onEach { paymentTransactionRepo.syncPendingTransactions() }
            .launchIn(viewModelScope)
    }

    /**
     * The array order here must match the indices cast in `CombinedPaymentFlow`. The three
     * feature-flag sources drop nulls, so a flag without a value holds back every notification.
     */
    val maintenanceState: Flow<PaymentMaintenanceNotification> = CombinedPaymentFlow(
        arrayOf(
            paymentStatus,
            featureManager.observeValue(
                FeatureFlag.PaymentStorePaymentOutageAtStationDescription,
                PaymentOutageVariation(),
                PaymentOutageVariation::class.java
            ).filterNotNull(),
            featureManager.observeValue(
                FeatureFlag.APP_RETAIL_STORE_ORDER_PAY_OUTAGE_TEXT,
                PayInStoreOutageMessage(),
                PayInStoreOutageMessage::class.java
            ).filterNotNull(),
            stationStatus,
            stationRepo.currentStationFlow,
            payTabBanner,
            featureManager.observeValue(
                FeatureFlag.APP_RETAIL_STORE_ORDERS_OUTAGE,
                StoreOrdersOutageSettings(),
                StoreOrdersOutageSettings::class.java
            ).filterNotNull()
        )
    )

    /**
     * The app-wide maintenance state whose announcement the pay tab shows as its notice.
     */
    val maintenanceNoticeState: StateFlow<MaintenanceState>
        get() = maintenanceRepo.observeState()

    /**
     * The notice is shown only while the maintenance state carries an announcement.
     */
    fun isNoticeEnabled(): Boolean = maintenanceRepo.observeState().value.hasAnnouncement

    /**
     * Starts eagerly with an empty `TopupState` and is replaced once the selected wallet, the
     * wallet list, the sub-wallet balances and the maintenance state have all emitted.
     * `showInsufficientBalance` passes its current value on.
     */
    val topupState: StateFlow<TopupState> = combine(
        walletRepo.observeWallet().filterNotNull(),
        walletRepo.observeWalletList(),
        walletRepo.observeSubWalletBalances(),
        maintenanceRepo.observeState()
    ) { wallet, wallets, subWallets, maintenance ->
        TopupState(wallet, wallets, subWallets, maintenance)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, TopupState())

    internal val _topupCardData = MutableSharedFlow<TopupCardData>()
    val topupCardData: SharedFlow<TopupCardData> = _topupCardData.asSharedFlow()

    /**
     * Remembers the last amount sent to `topupWallet`, so other code can read it after the top-up
     * completes.
     */
    var topupAmount: BigDecimal = BigDecimal.ZERO

    private val _paymentNotEnabled = MutableSharedFlow<Unit>()
    val paymentNotEnabled: SharedFlow<Unit> = _paymentNotEnabled.asSharedFlow()

    /**
     * Written only by `onPayTabResumed`. With no replay, only collectors of `showFuelSubsidy`
     * active at that time see the value.
     */
    private val fuelSubsidyEligible = MutableSharedFlow<Boolean>()

    private val fuelSubsidySettings: Flow<FuelSubsidySettings> = featureManager.observeValue(
        FeatureFlag.APP_FUEL_SUBSIDY,
        FuelSubsidySettings(),
        FuelSubsidySettings::class.java
    ).filterNotNull()

    /**
     * Shared only while it has subscribers and replays nothing, so a new subscriber waits for the
     * next eligibility emission. It is true only when the flag's `isFuelFromStoreEnabled` is true
     * and the user is eligible.
     */
    val showFuelSubsidy: SharedFlow<Boolean> = combine(
        fuelSubsidySettings,
        fuelSubsidyEligible
    ) { settings, isEligible -> settings.isFuelFromStoreEnabled == true && isEligible }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * The user's current subsidy opt-in as shown on the tab. It is set from the account on resume
     * and changed optimistically by `onFuelSubsidyToggled`.
     */
    internal val _fuelSubsidyEnabled = MutableStateFlow(false)
    val fuelSubsidyEnabled: StateFlow<Boolean> = _fuelSubsidyEnabled.asStateFlow()

    /**
     * Starts as Hidden. `fetchFuelSubsidy` moves it through Loading or Refreshing to Success or
     * NotAvailable; other calls set NotActivated, NotEligible or Hidden directly.
     */
    internal val _fuelSubsidyState = MutableStateFlow<FuelSubsidyMemberDetailsState>(FuelSubsidyMemberDetailsState.Hidden)
    val fuelSubsidyState: StateFlow<FuelSubsidyMemberDetailsState> = _fuelSubsidyState.asStateFlow()

    /**
     * Serialises `storeOrderRepo.updateOtac` calls from `refreshOtac` so two wallet switches
     * cannot update the same code at once.
     */
    private val otacMutex = Mutex()

    internal val pinMutex = Mutex()

    private val _scanQrResponse = MutableSharedFlow<PayWithScanQRCodeResponse>()
    val scanQrResponse: SharedFlow<PayWithScanQRCodeResponse> = _scanQrResponse.asSharedFlow()

    /**
     * Each access returns the parking repository's refresh stream directly.
     */
    val parkingEvents: SharedFlow<Unit>
        get() = parkingRepo.refreshes

    /**
     * The `show*` helpers below each launch a coroutine, so callers do not need to suspend. The
     * emission happens after the caller returns.
     */
    internal fun showPayWithQrFailed(title: String, message: String, reason: PayWithQRFailedFragment.FailReason) {
        viewModelScope.launch {
            _navigation.emit(PayTabNavigation.PayWithQrFailed(title, message, reason))
        }
    }

    internal fun showStoreOrderFailed() {
        viewModelScope.launch {
            _navigation.emit(PayTabNavigation.StoreOrderFailed)
        }
    }

    private fun showSetelWalletNotAccepted() {
        viewModelScope.launch {
            _setelWalletNotAccepted.emit(Unit)
        }
    }

    internal fun showGeneralFailure() {
        viewModelScope.launch {
            _navigation.emit(PayTabNavigation.GeneralFailure)
        }
    }

    /**
     * Share wallets add the circle owner's name to the info, so they need an extra lookup; all
     * other wallets navigate straight away with the current top-up state.
     */
    internal fun showInsufficientBalance(info: InsufficientBalanceInfo) {
        viewModelScope.launch {
            val wallet = getCurrentWallet()
            if (!wallet.isSetelShare) {
                _navigation.emit(PayTabNavigation.InsufficientBalance(topupState.value, info))
                return@launch
            }
            val result = circlesRepo.getCircle()
            // If the circle lookup fails, no insufficient-balance navigation is sent at all.
            if (result is Either.Value) {
                val circleName = result.value.ownerName
                _navigation.emit(
                    PayTabNavigation.InsufficientBalance(topupState.value, info.copy(circleName = circleName))
                )
            }
        }
    }

    private fun showCardPresentNotAccepted() {
        viewModelScope.launch {
            _cardPresentNotAccepted.emit(Unit)
        }
    }

    private fun showPaymentNotEnabled() {
        viewModelScope.launch {
            _paymentNotEnabled.emit(Unit)
        }
    }

    /**
     * Subsidy is reported as active only when the toggle is on and the member details have loaded,
     * the same rule `generateOtac` uses.
     */
    private fun showChangeWallet(wallet: Wallet) {
        viewModelScope.launch {
            val isSubsidy = fuelSubsidyEnabled.value && fuelSubsidyState.value is FuelSubsidyMemberDetailsState.Success
            _navigation.emit(PayTabNavigation.ChangeWallet(wallet, isSubsidy))
        }
    }

    /**
     * Checks the selected wallet against the customer limitation service and turns any failure
     * into a `PurchaseLimit` for `purchaseLimitUiState`. On success the limit is cleared.
     */
    private fun checkCustomerLimit() {
        viewModelScope.launch {
            val selectedWallet = getCurrentWallet()
            val walletTypeName = WalletType.getServerName(selectedWallet.type)
            // `BigDecimal(0.001)` from a double holds a long binary expansion slightly above
            // 0.001; rounding to three places with HALF_UP gives exactly 0.001.
            val amount = BigDecimal(0.001).setScale(3, RoundingMode.HALF_UP)
            val request = CheckCustomerLimitationRequest(amount, null, walletTypeName)

            val result = blacklistRepo.checkCustomerLimitation(request)
            // Loading is switched off as soon as the service replies, whatever the result.
            setLoading(false)
            when (result) {
                is Either.Value -> {
                    purchaseLimit.emit(PurchaseLimit.None)
                }
                is Either.Failure -> {
                    val error = result.error
                    // Any earlier BLOCK action is cleared before the limit is chosen, because
                    // reaching this branch means the user is not blocked from charging.
                    limitAction.emit(LimitAction.NONE)

                    // Only API errors are examined. When the error has no accumulation, its
                    // message is shown as `PurchaseLimit.Error`. Network or other errors clear the
                    // limit.
                    val limit: PurchaseLimit = if (error is DomainError.ApiError<*>) {
                        val annualLimitEnabled =
                            featureManager.isEnabled(FeatureFlag.APP_RISK_CONTROL_FRAUD_PROFILE_MONTHLY_ANNUAL_LIMIT_ENABLE)
                        val accumulation = (error.error as? CustomerChargeLimitError)?.details?.accumulation
                        // Example: a DAILY accumulation counting transactions gives
                        // `DailyTransactionCount`, while a DAILY accumulation of amounts gives
                        // `DailyCharge` with its limit and accumulated charge.
                        when (accumulation?.type) {
                            null -> PurchaseLimit.Error(error.errorMessage)
                            UserAccumulationType.DAILY -> {
                                if (accumulation.isAccumulationCount()) {
                                    PurchaseLimit.DailyTransactionCount()
                                } else {
                                    PurchaseLimit.DailyCharge(accumulation.chargeLimit, accumulation.chargeAccumulation)
                                }
                            }
                            else -> {
                                // Monthly and annual limits are shown only when the annual-limit
                                // flag is on. With the flag on, MONTHLY gives `Monthly` and any
                                // other non-daily type gives `Annually`; with the flag off the
                                // limit is None.
                                if (annualLimitEnabled) {
                                    when (accumulation.type) {
                                        UserAccumulationType.MONTHLY -> PurchaseLimit.Monthly(
                                            accumulation.chargeLimit,
                                            accumulation.chargeAccumulation
                                        )
                                        else -> PurchaseLimit.Annually(
                                            accumulation.chargeLimit,
                                            accumulation.chargeAccumulation
                                        )
                                    }
                                } else {
                                    PurchaseLimit.None
                                }
                            }
                        }
                    } else {
                        PurchaseLimit.None
                    }
                    purchaseLimit.emit(limit)
                }
            }
        }
    }

    /**
     * Reads the stored preference on every call; it is false until something writes the key.
     */
    private fun isPinlessEnabled(): Boolean =
        preferenceManager.getBoolean(KEY_PINLESS_STORE_PURCHASE, false)

    /**
     * Only FAILED and SUCCESS events are acted on. Successful parking dynamic-QR payments go to
     * `parkingPaymentEvent`, and every other success becomes a scan-QR response.
     */
    private fun observePaymentEvents() {
        paymentTransactionRepo.getPaymentEvents()
            .onEach { event ->
                when (event.status) {
                    PaymentEvent.StatusEnum.FAILED -> handlePaymentFailed(event)
                    PaymentEvent.StatusEnum.SUCCESS -> {
                        if (event.referenceType == PaymentEvent.PaymentEventQRParking.PARKING_DYNAMIC_QR.value) {
                            _parkingPaymentEvent.emit(event)
                        } else {
                            handlePaymentSuccess(event)
                        }
                    }
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Requests a new OTAC for the selected wallet and, when it is valid, stores it, subscribes to
     * its updates and publishes SuccessState. A null `pin` means a pinless request.
     */
    private suspend fun generateOtac(pin: String?) {
        val isSubsidy = fuelSubsidyEnabled.value && fuelSubsidyState.value is FuelSubsidyMemberDetailsState.Success
        // Example: with member details loaded and the toggle off, the request carries
        // SUBSIDY_DISABLED and the available litre quota. With the toggle on it carries only the
        // quota. When details are unavailable it sends SYSTEM_UNAVAILABLE with no balance, and in
        // any other state it sends neither.
        val (subsidyInfo, subsidyBalance) = when (val state = fuelSubsidyState.value) {
            is FuelSubsidyMemberDetailsState.Success -> Pair(
                if (!fuelSubsidyEnabled.value) FuelSubsidyInfo.SUBSIDY_DISABLED else null,
                state.subsidyMemberDetails.availableQuotaInLitre
            )
            is FuelSubsidyMemberDetailsState.NotAvailable -> Pair(FuelSubsidyInfo.SYSTEM_UNAVAILABLE, null)
            else -> Pair(null, null)
        }

        val wallet = getCurrentWallet()
        val supportedTypes = listOf(
            WalletType.SETEL,
            WalletType.SUB_WALLET,
            WalletType.SETEL_SHARE,
            WalletType.MASTER_CARD,
            WalletType.VISA_CARD
        )
        // Other wallet types end here without any state change, so the purchase state stays where
        // it was.
        if (!supportedTypes.contains(wallet.type)) return

        // Only when the server name is "card" is the wallet's card id sent; other methods pass a
        // null card id.
        val paymentMethod = WalletType.getServerName(wallet.type, true)
        val cardId = if (paymentMethod == "card") wallet.cardId else null
        // Share and sub-wallets always send metadata with the wallet id as `paymentMethodId`.
        // Other wallets send metadata only when a card id is present, otherwise null.
        val paymentMetaData = if (!wallet.isSetelShare && !wallet.isSubWallet) {
            if (cardId != null) PaymentMetaData(cardId) else null
        } else {
            PaymentMetaData(cardId, paymentMethodId = wallet.id)
        }

        // The same account id is used both in the PIN hash below and in the OTAC subscription.
        val userId = accountRepo.observeAccountState().accountId
        // The PIN is only sent hashed together with the user id
        val hashedPin = if (pin != null) hash(pin + userId, HashAlgorithm.SHA256) else null
        // LoadingState is published before the network call, so the UI shows progress even when
        // the request fails.
        _purchaseState.emit(PurchaseState.LoadingState)

        val result = storeOrderRepo.generateOtac(
            paymentMethod,
            paymentMetaData,
            hashedPin,
            isSubsidy = isSubsidy,
            subsidyInfo = subsidyInfo,
            subsidyBalance = subsidyBalance
        )
        // A failure is handed to `handleOtacError`, which decides between a PIN error, a reset and
        // ErrorState.
        val response = when (result) {
            is Either.Value -> result.value
            is Either.Failure -> {
                handleOtacError(result.error)
                return
            }
        }
        // A response that fails its own validity check is reported as ErrorState without touching
        // `otac` or the subscriptions.
        if (!response.isValid()) {
            _purchaseState.emit(PurchaseState.ErrorState)
            return
        }

        // Recorded only after a valid response, so `isPinEntryValid` reflects a PIN the server
        // accepted.
        confirmedPin = pin
        isOtacConsumed = false
        // `subscribeOtac` first clears any previous OTAC subscription, then subscribes to the new
        // one.
        subscribeOtac(SubscriptionEvent.OtacAuth(userId, response.otac!!))
        subscribeStoreOrder(SubscriptionEvent.Transfer(accountRepo.observeAccountState().accountId))
        otac = response.otac
        // The timeout from the response is converted to an Int for the state.
        _purchaseState.emit(PurchaseState.SuccessState(response.otac!!, response.timeout!!.toInt()))

        // The selected wallet may have changed while the OTAC was being generated
        val latestWallet = getCurrentWallet()
        if (wallet.id != latestWallet.id) {
            // The refresh carries no subsidy arguments, so they are sent as null.
            refreshOtac(latestWallet)
        }
    }

    /**
     * Keeps the PIN so later resumes and retries can submit it again.
     */
    private fun onPinEntered(pin: String) {
        enteredPin = pin
        submitPin(pin)
    }

    /**
     * Suspends until the wallet repository publishes a non-null selected wallet, then returns that
     * one value.
     */
    internal suspend fun getCurrentWallet(): Wallet = selectedWalletFlow().first()

    private fun selectedWalletFlow(): Flow<Wallet> = walletRepo.observeWallet().filterNotNull()

    private fun showOtacAvailable() {
        viewModelScope.launch {
            _otacAvailable.emit(true)
        }
    }

    /**
     * A snapshot of the station repository's current station, which may be null.
     */
    private fun getSelectedStation(): Station? = stationRepo.currentStation

    fun getStationId(): String? = getSelectedStation()?.id

    /**
     * A null id is ignored. Otherwise the repository refresh runs in the background and nothing is
     * returned.
     */
    fun loadStation(stationId: String?) {
        stationId ?: return
        viewModelScope.launch {
            stationRepo.refreshStation(stationId)
        }
    }

    /**
     * Adds the current account id to the stored list of shown user ids at most once; without an
     * account nothing changes.
     */
    fun rememberCurrentUser() {
        val userId = getUserId() ?: return
        // The list is copied into an ArrayList, edited, and then written back as a whole, even
        // when the id was already present.
        val list = appSharedPreference.shownUserIds.toArrayList()
        if (!list.contains(userId)) {
            list.add(userId)
        }
        appSharedPreference.shownUserIds = list
    }

    fun updateStoreOrderState(storeOrderState: StoreOrderStateEnum) {
        viewModelScope.launch {
            storeOrderRepo.updateStoreOrderState(storeOrderState)
        }
    }

    /**
     * Copies `otac` into a local first, so the null check and the emission use the same value.
     */
    fun showOtac() {
        viewModelScope.launch {
            val currentOtac = otac
            if (currentOtac != null) {
                _otacShown.emit(currentOtac)
            }
        }
    }

    /**
     * Sends the empty-string value that stands for no PIN error.
     */
    fun clearPinError() {
        viewModelScope.launch {
            _pinError.emit("")
        }
    }

    fun onFuelSubsidyNotActivated() {
        _fuelSubsidyState.value = FuelSubsidyMemberDetailsState.NotActivated
    }

    /**
     * Unsubscribes the previous OTAC entity and the user's registration, then subscribes to the
     * new OTAC and, in a launched coroutine, to a fresh registration for the current account.
     */
    fun subscribeOtac(newType: SubscriptionEvent.OtacAuth) {
        unsubscribeOtac()
        otacSubscription = newType
        // The new entity is stored in `otacSubscription` before subscribing so a later
        // `unsubscribeOtac` can clear it.
        pubsubClient.getEntity(newType)
        viewModelScope.launch {
            val userId = accountRepo.observeAccountState().accountId
            pubsubClient.getEntity(SubscriptionEvent.Registration(userId))
        }
    }

    /**
     * Replaces any earlier transfer subscription, so at most one is tracked at a time.
     */
    fun subscribeStoreOrder(newType: SubscriptionEvent.Transfer) {
        unsubscribeStoreOrder()
        storeOrderSubscription = newType
        pubsubClient.getEntity(newType)
    }

    /**
     * Starts a card top-up tagged as coming from a store purchase with insufficient balance. On
     * success the card data is sent on `topupCardData` for the amount given.
     */
    fun topupWallet(cardId: String, amount: BigDecimal) {
        viewModelScope.launch {
            topupAmount = amount
            // Uses the last known user location from the location requester's StateFlow, converted
            // to strings.
            val longitude = locationRequester.userLocationFlow.value.longitude.toString()
            val latitude = locationRequester.userLocationFlow.value.latitude.toString()
            val sourceMeta = TopupSource.STORE_PURCHASE_INSUFFICIENT_BALANCE.toSourceMeta()
            // `CreateWalletTopupInput` takes latitude before longitude, the reverse of the order
            // in which they are read above.
            val input = CreateWalletTopupInput(cardId, amount, latitude, longitude, sourceMeta)
            launchWithLoading(showLoading = true, handleError = true) {
                val result = walletRepo.topupViaCreditCard(input)
                if (result is Either.Value) {
                    _topupCardData.emit(result.value.toTopupCardData(amount))
                }
            }
        }
    }

    fun logStoreOrderState(status: StoreOrderStatusEnum) {
        analyticManager.trackEvent(EventName.STORE_ORDER_STATE, mapOf(EventParam.STATE to status.value))
    }

    /**
     * Clears the tracked OTAC entity if there is one, and always clears the current user's
     * registration entity in a launched coroutine.
     */
    fun unsubscribeOtac() {
        val subscription = otacSubscription
        if (subscription != null) {
            pubsubClient.clearEntity(subscription)
        }
        // The account id is read inside the coroutine because `observeAccountState` is a
        // suspending call.
        viewModelScope.launch {
            val userId = accountRepo.observeAccountState().accountId
            pubsubClient.clearEntity(SubscriptionEvent.Registration(userId))
        }
    }

    fun unsubscribeStoreOrder() {
        val subscription = storeOrderSubscription
        if (subscription != null) {
            pubsubClient.clearEntity(subscription)
        }
    }

    /**
     * Only acts when member details have loaded and the requested value differs from the account's
     * stored opt-in; a null `isSubsidy` on the account counts as not opted in.
     */
    fun onFuelSubsidyToggled(isChecked: Boolean) {
        val value = fuelSubsidyState.value
        if (value is FuelSubsidyMemberDetailsState.Success) {
            val account = accountRepo.badgeState.value
            val isOptedIn = if (account != null) account.isSubsidy == true else false
            if (isOptedIn != isChecked) {
                launchWithLoading(showLoading = false, handleError = true) {
                    // The toggle is updated before the server call and put back to the stored
                    // opt-in if the update fails. For example, unchecking while opted in sets
                    // false, and a failed update sets it back to true.
                    _fuelSubsidyEnabled.value = isChecked
                    if (accountRepo.updateAccountSettings(isSubsidy = isChecked, source = null) is Either.Failure) {
                        _fuelSubsidyEnabled.value = isOptedIn
                    }
                }
            }
        }
    }

    fun getUserId(): String? = getAccount()?.accountId

    /**
     * Moves the existing OTAC to another wallet, optionally with subsidy details, instead of
     * generating a new code.
     */
    suspend fun refreshOtac(
        currentWallet: Wallet,
        isSubsidy: Boolean? = null,
        subsidyInfo: FuelSubsidyInfo? = null,
        subsidyBalance: BigDecimal? = null
    ) {
        val serverName = WalletType.getServerName(currentWallet.type, true)
        val cardId = if (serverName == "card") currentWallet.cardId else null
        // Only share wallets send the wallet id as `paymentMethodId`; other wallets send just the
        // card id, or null when there is none.
        val paymentMetaData = if (currentWallet.isSetelShare) {
            PaymentMetaData(cardId, paymentMethodId = currentWallet.id)
        } else if (cardId != null) {
            PaymentMetaData(cardId)
        } else {
            null
        }
        // Without an OTAC in the store order repository there is nothing to update, so the method
        // returns before any loading or lock.
        val currentOtac = storeOrderRepo.getOtacFlow().value?.otac ?: return
        launchWithLoading(showLoading = false, handleError = true) {
            // The mutex is held only around the update call, so concurrent refreshes are applied
            // one at a time in the order they get the lock.
            otacMutex.withLock {
                storeOrderRepo.updateOtac(
                    currentOtac,
                    serverName,
                    paymentMetaData,
                    isSubsidy,
                    subsidyInfo,
                    subsidyBalance
                )
            }
        }
    }

    /**
     * Logs every OTAC failure with the attempt count and error details, then routes it. Non-API
     * errors and API errors without a PIN code go to the generic error handler and ErrorState. PIN
     * errors either reset the PIN or show the message.
     */
    suspend fun handleOtacError(domainError: DomainError) {
        analyticManager.trackEvent(
            EventName.STORE_ORDER_OTAC_REFRESH,
            mapOf(
                EventParam.STATUS to EventValue.FAILURE,
                EventParam.ATTEMPT to attemptCount.toString(),
                EventParam.HTTP_CODE to domainError.errorCode,
                EventParam.HTTP_ERROR_MESSAGE to domainError.errorMessage
            )
        )
        // Errors that did not come from the API carry no code to check, so they are always treated
        // as general failures.
        if (domainError !is DomainError.ApiError<*>) {
            handleError(domainError)
            _purchaseState.emit(PurchaseState.ErrorState)
            return
        }
        // Error codes returned for a wrong PIN
        val pinErrorCodes = listOf("5000003", "5000004", "5000005")
        if (pinErrorCodes.contains(domainError.errorCode)) {
            // When the stored KEY_CHANGE_PIN_SUCCESS flag is true, `resetPin` clears the PIN, the
            // OTAC and the flag and sets InitialiseState, instead of showing a PIN error.
            if (preferenceManager.getBoolean(KEY_CHANGE_PIN_SUCCESS, false)) {
                resetPin()
                return
            }
            // The entered PIN is cleared so a resume or retry does not send the rejected PIN
            // again. `purchaseState` is left as it was, and the message reaches the UI only
            // through `pinError`.
            updateEnteredPin("")
            _pinError.emit(domainError.errorMessage)
            return
        }
        handleError(domainError)
        _purchaseState.emit(PurchaseState.ErrorState)
    }

    /**
     * Clears the pending flag of the pass-through state, then sends the current wallet to
     * `_walletChanged` so `combinedWalletStream` and the limit state update.
     */
    fun refreshSelectedWallet() {
        viewModelScope.launch {
            val passthroughState = accountRepo.getPassThroughState()
            accountRepo.setPassThroughState(passthroughState.copy(isPending = false))
            _walletChanged.emit(getCurrentWallet())
        }
    }

    /**
     * In pinless mode every entry counts as valid; otherwise a non-blank PIN that earlier produced
     * a valid OTAC is required.
     */
    fun isPinEntryValid(): Boolean {
        if (!isPinlessEnabled()) {
            val pin = confirmedPin
            if (pin == null || pin.isBlank()) return false
        }
        return true
    }

    /**
     * The user's consent choice is sent for the given consent id, with loading shown and errors
     * handled.
     */
    fun submitConsent(consentId: String, isAgreeToPay: Boolean) {
        launchWithLoading(showLoading = true, handleError = true) {
            storeOrderRepo.updateConsent(consentId, UserConsentInputDto(isAgreeToPay))
        }
    }

    fun onFuelSubsidyNotEligible() {
        _fuelSubsidyState.value = FuelSubsidyMemberDetailsState.NotEligible
    }

    /**
     * Resets the purchase state, syncs the subsidy toggle and eligibility from the account,
     * re-checks payment maintenance, and resubmits the last PIN so a fresh OTAC is requested.
     */
    fun onPayTabResumed() {
        viewModelScope.launch {
            _purchaseState.emit(PurchaseState.InitialiseState)
            val account = accountRepo.badgeState.value
            // A missing account or a null `isSubsidy` both leave the toggle off.
            _fuelSubsidyEnabled.value = if (account != null) account.isSubsidy == true else false
            val latestAccount = accountRepo.badgeState.value
            fuelSubsidyEligible.emit(latestAccount != null && latestAccount.isEligibleForSubsidy)
        }
        // Runs in its own coroutine, so the payment status may update after the rest of this
        // method.
        checkPaymentMaintenance()
        // In pinless mode the entered PIN is set to an empty string, which also initialises it so
        // the resubmission below runs.
        if (isPinlessEnabled()) {
            enteredPin = ""
        }
        // An existing non-empty OTAC is announced so the UI can offer to show it again.
        val currentOtac = otac
        if (currentOtac != null && currentOtac.isNotEmpty()) {
            showOtacAvailable()
        }
        // Trace: pinless mode sends "" through the debounce to `submitPin`. `generateOtacIfValid`
        // accepts it because pinless is on, and `generateOtac` hashes the empty PIN with the user
        // id, since only a null PIN skips the hash.
        if (::enteredPin.isInitialized) {
            if (enteredPin.isNotBlank() || isPinlessEnabled()) {
                viewModelScope.launch {
                    pinInput.emit(enteredPin)
                }
            }
        }
    }

    /**
     * A wallet is blocked if any one condition holds: expired, under maintenance, a smartpay or
     * cardless smartpay wallet, a gift card, a blocked or smartpay-owned share wallet, a share
     * wallet with store purchase disabled by flag, or a wallet hit by the current outage state.
     */
    fun isWalletBlocked(wallet: Wallet): Boolean =
        wallet.isExpired ||
            wallet.isMaintenance ||
            wallet.isSmartpay ||
            wallet.isCardlessSmartpay ||
            wallet.isGiftCard ||
            (wallet.isSetelShare && wallet.isBlocked) ||
            (wallet.isSetelShare && wallet.ownerWalletType == WalletType.SMARTPAY) ||
            (wallet.isSetelShare && !featureManager.isEnabled(FeatureFlag.SetelShareStorePurchaseEnabled)) ||
            isWalletUnavailable(wallet) ||
            walletOutageState.value.isWalletAffected(wallet)

    /**
     * Reads the maintenance state once; later maintenance changes are picked up only when this is
     * called again.
     */
    fun checkPaymentMaintenance() {
        viewModelScope.launch {
            val maintenanceMode = maintenanceRepo.observeState().value.isPayments
            _paymentStatus.emit(
                if (maintenanceMode) PaymentStatusEnum.MAINTENANCE else PaymentStatusEnum.ACTIVE
            )
        }
    }

    /**
     * True only for share wallets, and only when their owner is a smartpay wallet or share-wallet
     * store purchase is turned off by flag.
     */
    fun isWalletUnavailable(wallet: Wallet): Boolean =
        wallet.isSetelShare &&
            (
                wallet.ownerWalletType == WalletType.SMARTPAY ||
                    !featureManager.isEnabled(FeatureFlag.SetelShareStorePurchaseEnabled)
                )

    /**
     * Publishes the selected wallet, then, unless the wallet is blocked, reads the user's
     * restriction to choose between a BLOCK action and a customer limit check.
     */
    fun checkRestrictions() {
        viewModelScope.launch {
            val userWallet = getCurrentWallet()
            // Sent before the blocked check, so `combinedWalletStream` updates even for blocked
            // wallets.
            _walletChanged.emit(userWallet)
            // For a blocked wallet the restriction is not read, and `stateRestriction`,
            // `limitAction` and `purchaseLimit` keep their previous values.
            if (isWalletBlocked(userWallet)) return@launch

            // A blocked user gets no customer limit check
            when (val restrictions = blacklistRepo.readCurrentUserRestriction()) {
                is Either.Value -> {
                    val value = restrictions.value
                    stateRestriction = value
                    if (!value.isUserBlockedFromCharge()) {
                        checkCustomerLimit()
                    } else {
                        purchaseLimit.emit(PurchaseLimit.None)
                        limitAction.emit(LimitAction.BLOCK)
                    }
                }
                is Either.Failure -> {
                    limitAction.emit(LimitAction.NONE)
                    checkCustomerLimit()
                }
            }
        }
    }

    /**
     * False when no station is selected; otherwise the location requester decides whether the
     * station is in range.
     */
    fun isNearStation(): Boolean {
        val station = stationRepo.currentStation
        if (station != null) {
            return locationRequester.isStationInRange(station)
        }
        return false
    }

    /**
     * Clears the OTAC in the store order repository with loading shown; the local `otac` field is
     * not changed here.
     */
    fun cancelStoreOrder() {
        launchWithLoading(showLoading = true, handleError = true) {
            storeOrderRepo.clearOtac()
        }
    }

    /**
     * Prepares the tab each time it starts: resets `isOtacConsumed`, loads the pay-in-store outage
     * text, drops any transfer subscription, and starts collecting store orders with
     * `PayTabOrderCollector`.
     */
    fun onPayTabStarted() {
        isOtacConsumed = false
        viewModelScope.launch {
            // Takes the first non-null flag value only, so later flag changes do not update this
            // field.
            payInStoreOutageMessage = featureManager.observeValue(
                FeatureFlag.APP_RETAIL_STORE_ORDER_PAY_OUTAGE_TEXT,
                PayInStoreOutageMessage(),
                PayInStoreOutageMessage::class.java
            ).filterNotNull().first()
        }
        viewModelScope.launch {
            unsubscribeStoreOrder()
        }
        viewModelScope.launch {
            // This collection keeps running until `viewModelScope` is cancelled, handing each
            // non-null order to the collector.
            storeOrderRepo.getOrderFlow().filterNotNull().collect(PayTabOrderCollector(this@PayTabViewModel))
        }
    }

    fun stopStoreOrderPolling() {
        viewModelScope.launch {
            unsubscribeStoreOrder()
        }
    }

    /**
     * Turns the error code of a failed payment event into the matching UI event. Codes not listed,
     * or a missing error, are ignored.
     */
    suspend fun handlePaymentFailed(paymentEvent: PaymentEvent) {
        when (paymentEvent.error?.code) {
            CodeEnum.INSUFFICIENT_BALANCE -> {
                // Without an amount the insufficient-balance screen is not shown.
                val amount = paymentEvent.amount
                if (amount != null) {
                    showInsufficientBalance(InsufficientBalanceInfo(amount = amount))
                }
            }
            CodeEnum.CARD_PRESENT_NOT_ACCEPTED -> showCardPresentNotAccepted()
            CodeEnum.SETEL_WALLET_NOT_ACCEPTED -> showSetelWalletNotAccepted()
            CodeEnum.PAYMENT_AND_PAYMENT_PRODUCT_OFFERING_IS_NOT_ENABLED -> showPaymentNotEnabled()
            CodeEnum.CUSTOMER_DAILY_LIMIT -> {
                _navigation.emit(PayTabNavigation.PurchaseLimitReached(PurchaseLimit.DailyCharge()))
            }
            CodeEnum.CUSTOMER_TRANSACTION_AMOUNT_LIMIT -> {
                _navigation.emit(PayTabNavigation.PurchaseLimitReached(PurchaseLimit.SingleTransactionLimit()))
            }
            // Sends the wallet selected at the time the event is handled, waiting for one if none
            // is published yet.
            CodeEnum.UNSUPPORTED_PAYMENT_METHOD -> {
                _unsupportedPaymentMethod.emit(selectedWalletFlow().first())
            }
            CodeEnum.CARD_TERUS_BLOCKED -> {
                _cardTerusBlocked.emit(Unit)
            }
            else -> Unit
        }
    }

    fun setDeepLink(uri: Uri?) {
        viewModelScope.launch {
            _deepLink.emit(uri)
        }
    }

    /**
     * Copies the payment event's fields into an `EWalletTransaction` and publishes it, together
     * with the event's merchant, as a scan-QR response, the same type returned by a direct QR
     * payment.
     */
    suspend fun handlePaymentSuccess(paymentEvent: PaymentEvent) {
        val transaction = EWalletTransaction(
            id = paymentEvent.id,
            createdAt = paymentEvent.createdAt,
            referenceId = paymentEvent.referenceId,
            paymentMethod = paymentEvent.paymentMethod,
            paymentMethodData = paymentEvent.paymentMethodData,
            amount = paymentEvent.amount,
            walletBalance = paymentEvent.walletBalance,
            loyaltyInfo = paymentEvent.loyaltyInfo
        )
        val response = PayWithScanQRCodeResponse(transaction, merchant = paymentEvent.merchant)
        _scanQrResponse.emit(response)
    }

    /**
     * `isRefresh` selects Refreshing instead of Loading while details are fetched. The result ends
     * in Success with the member details or in NotAvailable.
     */
    fun fetchFuelSubsidy(isRefresh: Boolean = false) {
        viewModelScope.launch {
            _fuelSubsidyState.emit(
                if (isRefresh) FuelSubsidyMemberDetailsState.Refreshing else FuelSubsidyMemberDetailsState.Loading
            )
            // Errors are not passed to the generic handler; a failed fetch shows only as
            // NotAvailable.
            launchWithLoading(showLoading = false, handleError = false) {
                when (val result = fuelSubsidyRepo.getMemberDetails(accountRepo.observeAccountState().accountId)) {
                    is Either.Value -> _fuelSubsidyState.value = FuelSubsidyMemberDetailsState.Success(result.value)
                    is Either.Failure -> _fuelSubsidyState.value = FuelSubsidyMemberDetailsState.NotAvailable
                }
            }
        }
    }

    /**
     * The three error statuses and a successful void all show the store-order failure screen; any
     * other status, including null, does nothing.
     */
    fun onStoreOrderStatusChanged(status: StoreOrderStatusEnum?) {
        when (status) {
            StoreOrderStatusEnum.ERROR,
            StoreOrderStatusEnum.ERRORCHARGE,
            StoreOrderStatusEnum.ERRORVOID,
            StoreOrderStatusEnum.SUCCESSFULVOID -> showStoreOrderFailed()
            else -> return
        }
    }

    /**
     * Stops before counting an attempt when a PIN is required and the given one is null or blank.
     */
    suspend fun generateOtacIfValid(pin: String?) {
        if (!isPinlessEnabled() && (pin == null || pin.isBlank())) {
            return
        }
        // The counter goes up before the request, so the first failure is logged with attempt 1.
        attemptCount++
        generateOtac(pin)
    }

    /**
     * Re-runs the purchase after a failure in the same way as a resume. When there is no PIN to
     * resubmit, the PIN error is cleared instead.
     */
    fun onRetryPurchase() {
        checkPaymentMaintenance()
        if (isPinlessEnabled()) {
            enteredPin = ""
        }
        if (::enteredPin.isInitialized) {
            if (enteredPin.isNotBlank() || isPinlessEnabled()) {
                viewModelScope.launch {
                    pinInput.emit(enteredPin)
                }
                return
            }
        }
        // Reached when no PIN was sent again: the PIN was never set, or it is blank while pinless
        // mode is off.
        clearPinError()
    }

    /**
     * A new subsidy state other than Loading, NotActivated or Hidden re-sends the last PIN, so the
     * next OTAC request carries the updated subsidy fields.
     */
    fun onFuelSubsidyStateChanged(state: FuelSubsidyMemberDetailsState) {
        if (state is FuelSubsidyMemberDetailsState.Loading || state is FuelSubsidyMemberDetailsState.NotActivated) return
        if (state is FuelSubsidyMemberDetailsState.Hidden) return
        if (::enteredPin.isInitialized) {
            if (enteredPin.isNotBlank() || isPinlessEnabled()) {
                viewModelScope.launch {
                    pinInput.emit(enteredPin)
                }
            }
        }
    }

    /**
     * Generates the OTAC first and only then refreshes the station's store status, in a separate
     * coroutine, so a slow station fetch never delays the code.
     */
    fun submitPin(pin: String?) {
        viewModelScope.launch {
            generateOtacIfValid(pin)
            // Without a selected station the status is reset to ACTIVE.
            val station = getSelectedStation()
            if (station != null) {
                viewModelScope.launch {
                    val result = stationRepo.fetchStation(station.id)
                    if (result is Either.Value) {
                        // A station with no store status counts as ACTIVE. A failed fetch leaves
                        // the previous status in place.
                        _stationStatus.value = result.value.storeStatus ?: StationStatusEnum.ACTIVE
                    }
                }
            } else {
                // This keeps a previous station's status from lingering once no station is
                // selected.
                _stationStatus.value = StationStatusEnum.ACTIVE
            }
        }
    }

    fun getAccount(): Account? = accountRepo.badgeState.value

    /**
     * Forgets the OTAC and both PINs and clears the stored KEY_CHANGE_PIN_SUCCESS flag, so the
     * next wrong PIN shows an error instead of resetting again.
     */
    fun resetPin() {
        otac = null
        enteredPin = ""
        confirmedPin = null
        // The preference is written straight away; the state change to InitialiseState is emitted
        // in a launched coroutine.
        preferenceManager.putBoolean(KEY_CHANGE_PIN_SUCCESS, false)
        viewModelScope.launch {
            _purchaseState.emit(PurchaseState.InitialiseState)
        }
    }

    fun hideFuelSubsidy() {
        _fuelSubsidyState.value = FuelSubsidyMemberDetailsState.Hidden
    }

    /**
     * Marks the store purchase station feature as selected, if it is present in the first snapshot
     * of features, and then signals `storePurchaseEnabled`.
     */
    fun enableStorePurchaseFeature() {
        viewModelScope.launch {
            val features = stationRepo.observeAllFeatures().first()
            // The feature is matched by this exact id; when it is missing nothing is saved.
            val feature = features.firstOrNull { it.id == "setel_services_mesra_store_purchase" }
            if (feature != null) {
                val enabledFeature = feature.copy(isSelected = true)
                stationRepo.saveStationFeatures(listOf(enabledFeature))
            }
            // Sent whether or not the feature was found and saved.
            _storePurchaseEnabled.emit(Unit)
            cancel()
        }
    }

    /**
     * Only stores the PIN; nothing is submitted until a resume, retry or subsidy change sends it
     * through `pinInput`.
     */
    fun updateEnteredPin(enteredPin: String) {
        this.enteredPin = enteredPin
    }

    /**
     * The preference keys read and written through `preferenceManager`.
     */
    companion object {
        private const val KEY_PINLESS_STORE_PURCHASE = "KEY_PINLESS_STORE_PURCHASE"
        private const val KEY_CHANGE_PIN_SUCCESS = "KEY_CHANGE_PIN_SUCCESS"
    }
}
