/*
 * Backs the signed-in home screen: state flows hold page, tab badges, visibility and feature
 * flags, and many one-shot shared flows carry receipts, navigation targets, dialogs and errors to
 * the screens. Most public methods launch a coroutine, call one repository or use case, emit on
 * the matching flow on success and drop failures. Per-user server-sent event channels open only
 * when the PubSubChannels switcher reports their event as not supported, and onCleared releases
 * them with the parking payment loop and the payment sync. The second init block polls the
 * on-street parking payment until it settles. One-shot flows keep no replay, so early events are
 * lost.
 */
package com.alsaria.zap.home

import base.BaseViewModel
import com.alsaria.zap.analytics.events.CafeMesraEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import my.setel.client.model.payments.EWalletPayMethod
import my.setel.client.model.payments.EWalletPayMethodData
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.shopincar.receipt.ShopInCarReceiptDto
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.CirclesEvent
import com.alsaria.zap.analytics.events.KycEvent
import com.alsaria.zap.analytics.events.MfaEvent
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.dashboard.model.PlaceRow
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.inbox.InboxMessage
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.errors.CirclesInvitationError
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.PubSubChannelSwitcher
import com.alsaria.zap.model.toReceiptPresentationModel
import com.alsaria.zap.parking.onstreet.ParkingOnStreetSessionRequery
import com.alsaria.zap.parking.onstreet.ParkingOnStreetSetting
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toSourceMeta
import com.alsaria.zap.payments.topup.toTopupCardData
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.GsonJsonConverter
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import app.kyc.KycState
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.UserDevicesResponse
import my.setel.client.model.autoassistance.AutoAssistanceStatus
import my.setel.client.model.parking.ResponseParkingUserSession
import my.setel.client.model.parking.Session
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.OnlineBankingPendingResponse
import my.setel.client.model.payments.PayLoadParkingPayment
import my.setel.client.model.payments.PreparePurchaseResponse
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.stores.StoreTriggerEventEnum
import my.setel.client.model.verifications.IxrerexVerificationDto
import prefs.AppSharedPreference
import app.remote.fetch.PubsubEntityCache
import app.remote.fetch.ApiRequest
import app.remote.fetch.isEventSupported
import app.subscription.SseSubscriber
import app.subscription.SseSubscriber.SubscriptionEvent
import app.receipt.toBillsReloadsReceipt
import app.remote.api.AutoAssistanceRepository
import app.remote.api.CirclesRepository
import app.phone.PaymentSyncManager
import app.remote.api.FuelPurchaseRepository
import repository.CustomerLimitationRepository
import repository.EvChargingSessionStore
import repository.MaintenanceRepository
import repository.TransactionsRepository
import repository.StoreOrderRepo
import payqr.toPresentationModel
import javax.inject.Inject
import java.math.BigDecimal
import java.util.Date

/**
 * Acts as the PaymentSyncManager listener for its own lifetime: the first init block registers it
 * and onCleared stops the sync. paymentRepo is a plain constructor parameter rather than a
 * property, because it is read only once, to build onlineBankingPendingFlow during construction.
 * The internal properties can be reached from elsewhere in the same module.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val accountRepo: AccountRepository,
    private val blacklistRepo: CustomerLimitationRepository,
    private val analyticManager: AnalyticManager,
    internal val walletRepo: WalletRepository,
    private val circlesRepo: CirclesRepository,
    private val fuelRepo: FuelPurchaseRepository,
    private val featureManager: FeatureManager,
    private val appSharedPreference: AppSharedPreference,
    private val pubsubClient: PubsubEntityCache,
    private val parkingRepo: ParkingRepo,
    internal val streetParkingRepo: StreetParkingRepo,
    private val shopInCarRepo: ShopInCarRepo,
    private val maintenanceRepo: MaintenanceRepository,
    internal val stationRepo: StationRepo,
    private val evChargingRepo: EvChargingSessionStore,
    private val locationRequester: LocationRequester,
    private val checkKycApprovedUseCase: FetchLatestVerification,
    private val getLatestVerificationDeepLinkUseCase: GetRejectedKycStatus,
    private val autoAssistanceRepo: AutoAssistanceRepository,
    private val brazeService: BrazeUserGateway,
    paymentRepo: TransactionsRepository,
    private val paymentSyncManager: PaymentSyncManager,
    internal val cafeMesraRepo: CafeMesraRepo,
    internal val storeOrderRepo: StoreOrderRepo,
    internal val jsonConverter: GsonJsonConverter,
) : BaseViewModel(), PaymentSyncManager.PaymentListener {
    /**
     * Reads the current user's fraud profile. progressAware switches loading on the passed view
     * model around the read, and emitError sends a failure to that view model's handleError. On
     * success it emits whether the user is blocked from charging, together with the station and
     * session ids. On failure it tracks an analytics event and emits a payment cancel instead.
     */
    private suspend fun fetchFraudProfile(
        progressAware: Boolean,
        viewModel: BaseViewModel,
        emitError: Boolean,
        stationId: String,
        sessionId: String?,
    ) {
        if (progressAware) viewModel.setLoading(true)

        val result = blacklistRepo.readCurrentUserFraudProfile()

        // Loading on this view model is switched off right after the read, whatever progressAware
        // is. The passed view model is switched off again at the end only when progressAware is
        // true.
        setLoading(false)

        // The Triple is (blocked from charge, stationId, sessionId). A null sessionId is passed
        // through unchanged.
        when (result) {
            is Either.Value -> fraudProfileEvents.emit(Triple(result.value.isUserBlockedFromCharge(), stationId, sessionId))
            is Either.Failure -> {
                // The failure is tracked as a Cafe Mesra entry-unavailable event with the fixed
                // source "fraud_profile" and the error's code and message. This runs before the
                // cancel is emitted.
                analyticManager.trackEventModel(
                    CafeMesraEvent.EntryUnavailable(
                        errorSource = "fraud_profile",
                        errorCode = result.error.errorCode,
                        errorMessage = result.error.errorMessage,
                    ),
                )
                paymentCancelEvents.emit(Unit)
            }
        }

        // The error reaches handleError only when the caller asked for it. The analytics event and
        // the cancel emission above happen either way.
        if (emitError && result is Either.Failure) viewModel.handleError(result.error)

        if (progressAware) viewModel.setLoading(false)
    }

    /**
     * Emits on refreshEvents whether the user is restricted, meaning blocked from charging or from
     * top-up. For example, a user blocked only from top-up yields true, and a user blocked from
     * neither yields false. A failed read emits nothing and reaches handleError only when
     * emitError is true.
     */
    private suspend fun fetchUserRestriction(
        progressAware: Boolean,
        viewModel: BaseViewModel,
        emitError: Boolean,
    ) {
        if (progressAware) viewModel.setLoading(true)

        val result = blacklistRepo.readCurrentUserRestriction()

        when (result) {
            is Either.Value -> {
                val isRestricted = result.value.isUserBlockedFromCharge() || result.value.isUserBlockedFromTopup()
                refreshEvents.emit(isRestricted)
            }

            is Either.Failure -> Unit
        }

        if (emitError && result is Either.Failure) viewModel.handleError(result.error)

        if (progressAware) viewModel.setLoading(false)
    }

    /**
     * Reads the checkout order and emits it as a CheckoutOrder receipt destination, keeping the
     * order id as the reference id. Failures emit nothing.
     */
    private suspend fun fetchCheckoutReceipt(
        progressAware: Boolean,
        viewModel: BaseViewModel,
        emitError: Boolean,
        orderId: String,
    ) {
        if (progressAware) viewModel.setLoading(true)

        val result = walletRepo.readCheckoutOrder(orderId)

        when (result) {
            is Either.Value -> _receiptFlow.emit(
                ReceiptDestination.CheckoutOrder(
                    data = result.value,
                    referenceId = orderId,
                ),
            )

            is Either.Failure -> Unit
        }

        if (emitError && result is Either.Failure) viewModel.handleError(result.error)

        if (progressAware) viewModel.setLoading(false)
    }

    /**
     * Reads the same checkout order as fetchCheckoutReceipt, but emits it as an Insurance receipt
     * destination with the id.
     */
    private suspend fun fetchCheckoutReceiptDetail(
        progressAware: Boolean,
        viewModel: BaseViewModel,
        emitError: Boolean,
        id: String,
    ) {
        if (progressAware) viewModel.setLoading(true)

        val result = walletRepo.readCheckoutOrder(id)

        when (result) {
            is Either.Failure -> Unit

            is Either.Value -> {
                _receiptFlow.emit(ReceiptDestination.Insurance(result.value, id))
            }
        }

        if (emitError && result is Either.Failure) viewModel.handleError(result.error)

        if (progressAware) viewModel.setLoading(false)
    }

    /**
     * Builds a shop-in-car receipt from the order details plus the order's station. When the order
     * has no station id, the station in the DTO is null. The station lookup runs only after the
     * order fetch succeeded.
     */
    private suspend fun fetchShopInCarReceipt(
        progressAware: Boolean,
        viewModel: BaseViewModel,
        emitError: Boolean,
        orderId: String,
    ) {
        if (progressAware) viewModel.setLoading(true)

        val result = shopInCarRepo.fetchOrderDetails(orderId)

        when (result) {
            is Either.Value -> {
                val orderDetails = result.value
                // The station is only looked up when the order carries a station id
                val stationDetails = orderDetails.stationId?.let {
                    stationRepo.getStation(it)
                }

                _receiptFlow.emit(
                    value = ReceiptDestination.ShopInCar(
                        data = ShopInCarReceiptDto(
                            orderDetails = orderDetails,
                            station = stationDetails,
                        ),
                    ),
                )
            }

            is Either.Failure -> Unit
        }

        if (emitError && result is Either.Failure) viewModel.handleError(result.error)

        if (progressAware) viewModel.setLoading(false)
    }

    /**
     * Carries (blocked from charge, stationId, sessionId) from fetchFraudProfile. The two flows
     * below carry the failure's cancel signal and the restriction result of fetchUserRestriction.
     * None of these three is exposed publicly.
     */
    private val fraudProfileEvents = MutableSharedFlow<Triple<Boolean, String, String?>>()
    private val paymentCancelEvents = MutableSharedFlow<Unit>()
    private val refreshEvents = MutableSharedFlow<Boolean>()

    var pendingSessionId: String? = null
    var selectedIndex: Int? = null
    /**
     * Holds the last store load, so loadStore can ignore new calls while it is still active.
     */
    private var storeLoadJob: Job? = null

    /**
     * Each field holds at most one live server-sent event subscriber. The unsubscribe methods
     * release it and set the field back to null, and onCleared releases every one of them.
     */
    private var balanceChannelSub: SseSubscriber<*>? = null
    private var storeChannelSub: SseSubscriber<*>? = null
    private var parkingSessionChannelSub: SseSubscriber<*>? = null
    private var deviceChannelSub: SseSubscriber<*>? = null
    private var paymentChannelSub: SseSubscriber<*>? = null
    private var sessionChannelSub: SseSubscriber<*>? = null
    private var orderChannelSub: SseSubscriber<*>? = null
    private var accountChannelSub: SseSubscriber<*>? = null

    var deepLinkHandled: Boolean = false
    var pendingDeepLink: Uri? = null
    /**
     * The on-street parking polling loop started by startParkingPayment. cancelPaymentJob cancels
     * it but leaves the reference in place.
     */
    private var paymentProcessingJob: Job? = null

    // The pending transactions that the payment sync sees finish (onTransactionUpdated).
    private val _paymentEventFlow = MutableSharedFlow<PaymentEvent>(replay = 0)
    val paymentEventFlow: SharedFlow<PaymentEvent> = _paymentEventFlow.asSharedFlow()

    /**
     * _paymentEventFlow is declared above this block on purpose. start receives this view model as
     * the listener, and onTransactionUpdated emits on that flow, so the flow must already exist if
     * the sync calls back during construction.
     */
    init {
        // The signed-in home syncs the pending transactions until it is cleared.
        paymentSyncManager.start(viewModelScope, this)
        brazeService.openContentCards()
        brazeService.refreshContentCards(true, true)

        // The add-card encryption key is checked, and fetched if needed, only while the
        // AddCardEncryption flag reads true.
        if (featureManager.getBoolean(FeatureFlag.AddCardEncryption, true)) {
            checkAddCardKey()
        }
    }

    val inboxMessages: StateFlow<List<InboxMessage>> = brazeService.observeInboxMessages()

    /**
     * Counts the inbox messages not yet viewed, starting from 0. tabBadgeCounts collects this flow
     * eagerly, so in practice it stays subscribed for the whole life of the view model, not only
     * for five seconds after a screen stops collecting.
     */
    private val unreadInboxCount: StateFlow<Int> = brazeService.observeInboxMessages()
        .map { messages -> messages.count { !it.isViewed } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), 0)

    /**
     * The preference stores "hidden", so the value is inverted: a hidden balance gives false here.
     */
    val isWalletBalanceVisible: Flow<Boolean> = appSharedPreference.isWalletBalanceHidden.map { !it }

    /**
     * Collection starts at once, so the announcement is null until the flag delivers a
     * MultilingualText value.
     */
    val homeAnnouncement: StateFlow<MultilingualText?> = featureManager
        .observeValue(FeatureFlag.HomeAnnouncement, null, MultilingualText::class.java)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Null flag values are dropped, so the state keeps its last non-null value. It starts from the
     * flag's synchronous isEnabled reading.
     */
    val isCircleFeatureEnabled: StateFlow<Boolean> = featureManager
        .observeValue(FeatureFlag.Circles, null, Boolean::class.javaObjectType)
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, featureManager.isEnabled(FeatureFlag.Circles))

    val walletMessageFlow: SharedFlow<String?> = walletRepo.observeMessages()

    /**
     * Online-banking pending events come straight from the transactions repository. This is the
     * only use of paymentRepo.
     */
    val onlineBankingPendingFlow: SharedFlow<OnlineBankingPendingResponse> = paymentRepo.getOnlineBankingEvents()

    /**
     * Like the other private MutableSharedFlows here, this one has no replay or buffer. An emit
     * with no collector is dropped, and with collectors the emitting coroutine suspends until they
     * all take the value.
     */
    private val _cardDeletionResultFlow = MutableSharedFlow<CardDeletionResult>(replay = 0)
    val cardDeletionResultFlow: SharedFlow<CardDeletionResult> = _cardDeletionResultFlow.asSharedFlow()

    private val _ixrerexResultFlow = MutableSharedFlow<Pair<IxrerexVerificationDto, String?>>(replay = 0)
    val ixrerexResultFlow: SharedFlow<Pair<IxrerexVerificationDto, String?>> = _ixrerexResultFlow.asSharedFlow()

    private val _manyItemsFlagFlow = MutableSharedFlow<Boolean>(replay = 0)
    val manyItemsFlagFlow: SharedFlow<Boolean> = _manyItemsFlagFlow.asSharedFlow()

    private val _errorEventFlow = MutableSharedFlow<DomainError>(replay = 0)
    val errorEventFlow: SharedFlow<DomainError> = _errorEventFlow.asSharedFlow()

    private val _sideEffectFlow = MutableSharedFlow<UiAction>(replay = 0)
    val sideEffectFlow: SharedFlow<UiAction> = _sideEffectFlow.asSharedFlow()

    private val _topupCardFlow = MutableSharedFlow<TopupCardData>(replay = 0)
    val topupCardFlow: SharedFlow<TopupCardData> = _topupCardFlow.asSharedFlow()

    private val _walletStatusFlow = MutableSharedFlow<Boolean>(replay = 0)
    val walletStatusFlow: SharedFlow<Boolean> = _walletStatusFlow.asSharedFlow()

    // Emits true when the app runs below the minimum supported SDK and the notice was not dismissed yet.
    val showUnsupportedOsNotice: Flow<Boolean> = combine(
        accountRepo.badgeState,
        featureManager.observeInt(FeatureFlag.MinimumSdkVersion, -1),
    ) { user, minSdkVersion ->
        var showNotice = false
        // Worked example: a signed-in user, a MinimumSdkVersion of 29 and device SDK 26, with no
        // stored version yet. The device is marked unsupported, 29 is stored, and true is emitted.
        // Later, with a minimum of 26, the stored value is no longer -1, and 26 < 26 is false, so
        // false is emitted. With no user, or with the flag at -1, the result is false.
        if (user != null && minSdkVersion != -1) {
            // A stored version of -1 means no minimum has been stored yet. The line below stores
            // one on every signed-in emission, so this first-time marking runs at most once until
            // that preference is reset.
            if (appSharedPreference.getLoggedInSupportedVersion(-1) == -1 && Build.VERSION.SDK_INT < minSdkVersion) {
                appSharedPreference.setUserOsVersionUnsupported(true)
            }
            // These preference writes happen inside the combine transform, so they run only while
            // something collects showUnsupportedOsNotice.
            appSharedPreference.setLoggedInSupportedVersion(minSdkVersion)
            if (appSharedPreference.isUserOsVersionUnsupported() && Build.VERSION.SDK_INT < minSdkVersion) {
                showNotice = true
            }
        }
        showNotice
    }.distinctUntilChanged()

    private val _circleOwnerNameFlow = MutableSharedFlow<SetelCircle>(replay = 0)
    val circleOwnerNameFlow: SharedFlow<SetelCircle> = _circleOwnerNameFlow.asSharedFlow()

    private val _ownCircleFlow = MutableSharedFlow<Pair<SetelCircle, Boolean>>(replay = 0)
    val ownCircleFlow: SharedFlow<Pair<SetelCircle, Boolean>> = _ownCircleFlow.asSharedFlow()

    private val _circleActionFlow = MutableSharedFlow<String>(replay = 0)
    val circleActionFlow: SharedFlow<String> = _circleActionFlow.asSharedFlow()

    private val _memberCircleFlow = MutableSharedFlow<Pair<SetelCircle, Boolean>>(replay = 0)
    val memberCircleFlow: SharedFlow<Pair<SetelCircle, Boolean>> = _memberCircleFlow.asSharedFlow()

    private val _circleNotFoundFlow = MutableSharedFlow<Unit>(replay = 0)
    val circleNotFoundFlow: SharedFlow<Unit> = _circleNotFoundFlow.asSharedFlow()

    private val _dialogFlow = MutableSharedFlow<ItemTrustedDeviceHistory>(replay = 0)
    val dialogFlow: SharedFlow<ItemTrustedDeviceHistory> = _dialogFlow.asSharedFlow()

    private val _kycFallbackFlow = MutableSharedFlow<String?>(replay = 0)
    val kycFallbackFlow: SharedFlow<String?> = _kycFallbackFlow.asSharedFlow()

    /**
     * Both flags are read once at construction. A flag change later in the view model's life does
     * not affect subscribeStoreChannel or refreshEvChargingSubscription.
     */
    private val isStoreEventsEnabled: Boolean = featureManager.getBoolean(FeatureFlag.StoreEvents, true)
    private val isEvChargingEnabled: Boolean = featureManager.getBoolean(FeatureFlag.EvCharging, true)

    /**
     * Carries (sessionId, the fetched off-street session, subCategory) from loadParkingPayResult.
     */
    private val _parkingUserSessionFlow =
        MutableSharedFlow<Triple<String, ResponseParkingUserSession, String?>>(replay = 0)
    val parkingUserSessionFlow: SharedFlow<Triple<String, ResponseParkingUserSession, String?>> =
        _parkingUserSessionFlow.asSharedFlow()

    private val _compoundSessionFlow = MutableSharedFlow<ParkingUserSession>(replay = 0)
    val compoundSessionFlow: SharedFlow<ParkingUserSession> = _compoundSessionFlow.asSharedFlow()

    private val _insufficientBalanceFlow = MutableSharedFlow<InsufficientBalanceData>(replay = 0)
    val insufficientBalanceFlow: SharedFlow<InsufficientBalanceData> = _insufficientBalanceFlow.asSharedFlow()

    val autoAssistanceStatus: StateFlow<AutoAssistanceStatus?> = autoAssistanceRepo.statusFlow

    private val _mfaFlow = MutableSharedFlow<MfaNavigation>(replay = 0)
    val mfaFlow: SharedFlow<MfaNavigation> = _mfaFlow.asSharedFlow()

    private val _storeLoadedFlow = MutableSharedFlow<Pair<String?, Boolean>>(replay = 0)
    val storeLoadedFlow: SharedFlow<Pair<String?, Boolean>> = _storeLoadedFlow.asSharedFlow()

    private val _activeEvSessionFlow = MutableSharedFlow<String>(replay = 0)
    val activeEvSessionFlow: SharedFlow<String> = _activeEvSessionFlow.asSharedFlow()

    /**
     * This flow is the single route for receipt navigation: the fetch helpers and most load
     * methods emit their ReceiptDestination here. It is internal, so code in the same module can
     * emit on it too.
     */
    internal val _receiptFlow = MutableSharedFlow<ReceiptDestination>(replay = 0)
    val receiptFlow: SharedFlow<ReceiptDestination> = _receiptFlow.asSharedFlow()

    private val _streetParkingReceiptFlow =
        MutableSharedFlow<Pair<ReceiptOrderStreetParkingResponse, ParkingOnStreetSetupPageFragment.Source>>(replay = 0)
    val streetParkingReceiptFlow: SharedFlow<Pair<ReceiptOrderStreetParkingResponse, ParkingOnStreetSetupPageFragment.Source>> =
        _streetParkingReceiptFlow.asSharedFlow()

    private val _evStationFlow = MutableSharedFlow<String>(replay = 0)
    val evStationFlow: SharedFlow<String> = _evStationFlow.asSharedFlow()

    private val _noActiveEvSessionFlow = MutableSharedFlow<Unit>(replay = 0)
    val noActiveEvSessionFlow: SharedFlow<Unit> = _noActiveEvSessionFlow.asSharedFlow()

    private val _storeReadyFlow = MutableSharedFlow<Unit>(replay = 0)
    val storeReadyFlow: SharedFlow<Unit> = _storeReadyFlow.asSharedFlow()

    internal val _paymentFailedFlow = MutableSharedFlow<Pair<Int, ParkingUserSession>>(replay = 0)
    val paymentFailedFlow: SharedFlow<Pair<Int, ParkingUserSession>> = _paymentFailedFlow.asSharedFlow()

    private val _paymentCompletedFlow = MutableSharedFlow<ParkingUserSession>(replay = 0)
    val paymentCompletedFlow: SharedFlow<ParkingUserSession> = _paymentCompletedFlow.asSharedFlow()

    /**
     * Both page and tab state are StateFlows starting at 0, so assigning the value already held
     * emits nothing.
     */
    private val _pageIndex = MutableStateFlow(0)
    val pageIndex: StateFlow<Int> = _pageIndex.asStateFlow()

    private val _tabIndex = MutableStateFlow(0)
    private val _tabUnreadCount = MutableStateFlow(0)

    /**
     * The badge state is (selected tab index, that tab's unread count, unread inbox messages).
     * Because collection starts eagerly, the combined value exists as soon as the view model does,
     * starting from (0, 0, 0).
     */
    val tabBadgeCounts: StateFlow<Triple<Int, Int, Int>> =
        combine(_tabIndex, _tabUnreadCount, unreadInboxCount) { index, unreadCount, inboxCount ->
            Triple(index, unreadCount, inboxCount)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, Triple(0, 0, 0))

    private val _hidden = MutableStateFlow(false)
    val hidden: StateFlow<Boolean> = _hidden.asStateFlow()

    /**
     * This stays null until the ParkingBanner flag first emits, so null means not known yet rather
     * than off.
     */
    private val isParkingBannerEnabled: StateFlow<Boolean?> = featureManager
        .observeBoolean(FeatureFlag.ParkingBanner, true)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Pairs the parking check-in state with the banner flag. The second element can be null early
     * on, before the flag has delivered a value.
     */
    val parkingSessionCombinedFlow: Flow<Pair<Pair<Session?, Boolean>, Boolean?>> =
        combine(parkingRepo.checkInFlow, isParkingBannerEnabled, ::Pair)

    /**
     * This block runs after every property declared above it. The lambda below calls
     * cancelPaymentJob, handlePaymentProcessed and startParkingPayment, which rely on
     * paymentProcessingJob and _paymentCompletedFlow, both declared earlier.
     */
    init {
        viewModelScope.launch { walletRepo.fetchWallet() }

        // Tracks the on-street parking payment in progress: polls while pending, stops once it has settled.
        combine(
            streetParkingRepo.paymentStatusFlow,
            streetParkingRepo.typedSessionsFlow,
        ) { status, sessions ->
            val session = sessions.firstOrNull()
            // With no session left, for example after resetParkingState cleared the typed
            // sessions, the polling loop is cancelled whatever the status is.
            if (session == null) {
                cancelPaymentJob()
            } else {
                // Any status other than SUCCEEDED, FAILED or null restarts polling. This happens
                // on every emission, but startParkingPayment cancels the previous loop first, so
                // only one loop runs at a time. Only the first listed session is tracked.
                when (status) {
                    // A settled payment is reported once, then the status is reset to null so the
                    // next emission of this combine does not report it again; a null status starts
                    // no polling, even with a session still listed.
                    PaymentProcessingStatus.SUCCEEDED, PaymentProcessingStatus.FAILED -> {
                        // The loop is cancelled before the completion is reported, so no further
                        // session reload starts. The wallet is then refreshed, because the payment
                        // has changed the balance.
                        cancelPaymentJob()
                        handlePaymentProcessed(session)
                        streetParkingRepo.emitPaymentProcessingStatus(null)
                        refreshAfterParkingPayment()
                    }
                    null -> {}
                    else -> startParkingPayment(session)
                }
            }
        }.launchIn(viewModelScope)
    }

    private val _evChargingStationFlow = MutableSharedFlow<Triple<Boolean, String, String>>(replay = 0)
    val evChargingStationFlow: SharedFlow<Triple<Boolean, String, String>> = _evChargingStationFlow.asSharedFlow()

    private val _walletRefreshFlow = MutableSharedFlow<Unit>(replay = 0)
    val walletRefreshFlow: SharedFlow<Unit> = _walletRefreshFlow.asSharedFlow()

    private val _storeOrderFlow = MutableSharedFlow<Pair<OrderDto, Boolean>>(replay = 0)
    val storeOrderFlow: SharedFlow<Pair<OrderDto, Boolean>> = _storeOrderFlow.asSharedFlow()

    private val _blacklistedFlow = MutableSharedFlow<Unit>(replay = 0)
    val blacklistedFlow: SharedFlow<Unit> = _blacklistedFlow.asSharedFlow()

    private val _openStoreFlow = MutableSharedFlow<Unit>(replay = 0)
    val openStoreFlow: SharedFlow<Unit> = _openStoreFlow.asSharedFlow()

    private val _purchaseBlockedFlow = MutableSharedFlow<Pair<Boolean, PreparePurchaseResponse>>(replay = 0)
    val purchaseBlockedFlow: SharedFlow<Pair<Boolean, PreparePurchaseResponse>> = _purchaseBlockedFlow.asSharedFlow()

    private val _homeNavFlow = MutableSharedFlow<HomeEffect>(replay = 0)
    val homeNavFlow: SharedFlow<HomeEffect> = _homeNavFlow.asSharedFlow()

    private val _homeAlertFlow = MutableSharedFlow<HomeAlert>(replay = 0)
    val homeAlertFlow: SharedFlow<HomeAlert> = _homeAlertFlow.asSharedFlow()

    /**
     * The channels listed, the parking session channel and the payment loop are released here.
     */
    override fun onCleared() {
        unsubscribeAccountChannel()
        // The store channel is released directly here. unsubscribeStoreChannel releases it only
        // while parking is enabled, and here it must go in every case.
        storeChannelSub?.unsubscribe()
        storeChannelSub = null
        unsubscribeParkingSession()
        unsubscribeDeviceChannel()
        unsubscribeBalanceUpdates()
        unsubscribePaymentChannel()
        brazeService.clearContentCards()
        unsubscribeOrderChannel()
        unsubscribeSessionChannel()
        // The parking polling loop is cancelled and the payment sync stopped before
        // super.onCleared runs.
        cancelPaymentJob()
        paymentSyncManager.stopAndReset()
        super.onCleared()
    }

    /**
     * Every update is emitted as PaymentEvent.Success, whatever its status, and the status travels
     * inside the event, so collectors have to check it. The emit runs in a new coroutine, so the
     * sync's callback never waits on a slow collector.
     */
    override fun onTransactionUpdated(
        amount: BigDecimal?,
        status: TransactionDto.StatusEnum,
        wallet: Wallet?,
        errorMeta: TransactionDto.PaymentErrorMeta?,
    ) {
        viewModelScope.launch { _paymentEventFlow.emit(PaymentEvent.Success(amount, wallet, errorMeta, status)) }
    }

    // The sync stops itself after an error; the payment sheets show the repository's errors.
    override fun onError(error: DomainError) = Unit

    /**
     * Opens the per-user subscription for SubscriptionEvent.Logout. With no signed-in account
     * nothing is opened and the field is left as it was.
     */
    fun subscribeBalanceUpdates() {
        val userId = accountRepo.badgeState.value?.accountId ?: return
        balanceChannelSub = pubsubClient.getEntity(SubscriptionEvent.Logout(userId))
    }

    fun unsubscribeBalanceUpdates() {
        balanceChannelSub?.unsubscribe()
        balanceChannelSub = null
    }

    /**
     * The PubSubChannels flag decides this channel: when the switcher reports the account state
     * request as supported, no server-sent event subscription is opened. With no flag value, a
     * default PubSubChannelSwitcher is used. An existing subscriber is replaced only when a user
     * id is present.
     */
    fun subscribeAccountChannel() {
        val channelSwitcher = featureManager.getValue(FeatureFlag.PubSubChannels, null, PubSubChannelSwitcher::class.java)
            ?: PubSubChannelSwitcher()
        if (!channelSwitcher.isEventSupported(ApiRequest.AccountStateRequest)) {
            val userId = accountRepo.badgeState.value?.accountId ?: return
            accountChannelSub?.unsubscribe()
            accountChannelSub = pubsubClient.getEntity(SubscriptionEvent.Registration(userId))
        }
    }

    fun unsubscribeAccountChannel() {
        accountChannelSub?.unsubscribe()
        accountChannelSub = null
    }

    fun subscribeDeviceChannel() {
        val channelSwitcher = featureManager.getValue(FeatureFlag.PubSubChannels, null, PubSubChannelSwitcher::class.java)
            ?: PubSubChannelSwitcher()
        if (!channelSwitcher.isEventSupported(ApiRequest.OnlineBankingPendingRequest)) {
            // Unlike the account channel, the old subscriber here is released before the user id
            // is checked. With no signed-in user, the channel stays released after the call.
            deviceChannelSub?.unsubscribe()
            val userId = accountRepo.badgeState.value?.accountId ?: return
            deviceChannelSub = pubsubClient.getEntity(SubscriptionEvent.Withdrawal(userId))
        }
    }

    fun unsubscribeDeviceChannel() {
        deviceChannelSub?.unsubscribe()
        deviceChannelSub = null
    }

    fun subscribeOrderChannel() {
        val channelSwitcher = featureManager.getValue(FeatureFlag.PubSubChannels, null, PubSubChannelSwitcher::class.java)
            ?: PubSubChannelSwitcher()
        // The order channel also requires the on-street parking card setting to be enabled. With
        // either condition unmet, an existing subscription is kept as it is.
        if (!channelSwitcher.isEventSupported(ApiRequest.OrderRequest) && isParkingEnabled()) {
            orderChannelSub?.unsubscribe()
            val userId = accountRepo.badgeState.value?.accountId ?: return
            orderChannelSub = pubsubClient.getEntity(SubscriptionEvent.Refund(userId))
        }
    }

    fun unsubscribeOrderChannel() {
        orderChannelSub?.unsubscribe()
        orderChannelSub = null
    }

    fun subscribePaymentChannel() {
        val channelSwitcher = featureManager.getValue(FeatureFlag.PubSubChannels, null, PubSubChannelSwitcher::class.java)
            ?: PubSubChannelSwitcher()
        if (!channelSwitcher.isEventSupported(ApiRequest.PaymentEventRequest)) {
            // The previous payment subscriber is released before the new one is opened, so
            // repeated calls leave a single live subscription.
            paymentChannelSub?.unsubscribe()
            val userId = accountRepo.badgeState.value?.accountId ?: return
            paymentChannelSub = pubsubClient.getEntity(SubscriptionEvent.Transfer(userId))
        }
    }

    fun unsubscribePaymentChannel() {
        paymentChannelSub?.unsubscribe()
        paymentChannelSub = null
    }

    fun subscribeStoreChannel() {
        val channelSwitcher = featureManager.getValue(FeatureFlag.PubSubChannels, null, PubSubChannelSwitcher::class.java)
            ?: PubSubChannelSwitcher()
        // The StoreEvents flag is the value read at construction. A user id is required before the
        // old subscriber is released and replaced.
        if (!channelSwitcher.isEventSupported(ApiRequest.StoreOrderRequest) && isStoreEventsEnabled) {
            val userId = accountRepo.badgeState.value?.accountId ?: return
            storeChannelSub?.unsubscribe()
            storeChannelSub = pubsubClient.getEntity(SubscriptionEvent.Verification(userId))
        }
    }

    /**
     * The store channel is released only while parking is enabled; otherwise the subscription is
     * kept until onCleared.
     */
    fun unsubscribeStoreChannel() {
        if (isParkingEnabled()) {
            storeChannelSub?.unsubscribe()
            storeChannelSub = null
        }
    }

    fun subscribeSessionChannel() {
        val channelSwitcher = featureManager.getValue(FeatureFlag.PubSubChannels, null, PubSubChannelSwitcher::class.java)
            ?: PubSubChannelSwitcher()
        // The session channel is keyed on the parking payment request: it is opened only when the
        // switcher reports that request as not supported.
        if (!channelSwitcher.isEventSupported(ApiRequest.ParkingPaymentRequest)) {
            val userId = accountRepo.badgeState.value?.accountId ?: return
            sessionChannelSub?.unsubscribe()
            sessionChannelSub = pubsubClient.getEntity(SubscriptionEvent.Cancellation(userId))
        }
    }

    fun unsubscribeSessionChannel() {
        sessionChannelSub?.unsubscribe()
        sessionChannelSub = null
    }

    /**
     * Opens a subscription for one session id, replacing any earlier one.
     * refreshEvChargingSubscription calls it with the active EV charging session id.
     */
    private fun subscribeParkingSession(sessionId: String) {
        parkingSessionChannelSub?.unsubscribe()
        val userId = accountRepo.badgeState.value?.accountId ?: return
        parkingSessionChannelSub = pubsubClient.getEntity(SubscriptionEvent.SessionRefresh(userId, sessionId))
    }

    fun unsubscribeParkingSession() {
        parkingSessionChannelSub?.unsubscribe()
        parkingSessionChannelSub = null
    }

    fun refreshAccount() {
        viewModelScope.launch { accountRepo.refreshAccount() }
    }

    fun refreshWalletBalance() {
        viewModelScope.launch { walletRepo.fetchWallet() }
    }

    /**
     * Unlike refreshWalletBalance, this runs through launchWithLoading and signals
     * walletRefreshFlow only after the fetch returns.
     */
    fun refreshWalletStatus() {
        launchWithLoading(true, false) {
            walletRepo.fetchWallet()
            _walletRefreshFlow.emit(Unit)
        }
    }

    fun refreshCurrentSession() {
        launchWithLoading(true, true) {
            accountRepo.refreshAccount()
        }
    }

    /**
     * Polls only while the KYC flag is on and the stored status is "PENDING". An approved
     * verification stores "APPROVED", which isUserVerified then reads, and emits the data with a
     * null id. Any other outcome leaves the stored status unchanged.
     */
    fun checkVerificationStatus() {
        val isKycEnabled = featureManager.isEnabled(FeatureFlag.Kyc)
        val isPending = appSharedPreference.getKycStatus() == "PENDING"
        if (isKycEnabled && isPending) {
            viewModelScope.launch {
                when (val result = checkKycApprovedUseCase.fetchLatestVerification()) {
                    is Either.Value -> {
                        val verification = result.value
                        val data = verification.data
                        if (data != null && data.isApproved()) {
                            appSharedPreference.setKycStatus("APPROVED")
                            verification.data?.let { _ixrerexResultFlow.emit(it to null) }
                        }
                    }
                    is Either.Failure -> {}
                }
            }
        }
    }

    fun emitUiAction(value: UiAction.Message) {
        viewModelScope.launch { _sideEffectFlow.emit(value) }
    }

    /**
     * While an earlier load is still active, a new call is ignored, even for a different storeId.
     * A successful fetch becomes the repository's current store before storeReadyFlow fires.
     */
    fun loadStore(storeId: String) {
        val job = storeLoadJob
        if (job != null && job.isActive) return
        storeLoadJob = launchWithLoading(true, true) {
            when (val result = shopInCarRepo.fetchStore(storeId, StoreTriggerEventEnum.SHOP_ONLY)) {
                is Either.Value -> {
                    shopInCarRepo.currentStore = result.value
                    _storeReadyFlow.emit(Unit)
                }
                is Either.Failure -> {}
            }
        }
    }

    /**
     * Emits a Cafe Mesra receipt for the order. A failed fetch emits nothing and shows no loading.
     */
    fun loadOrderDetails(referenceId: String) {
        viewModelScope.launch {
            when (val result = cafeMesraRepo.fetchOrder(referenceId)) {
                is Either.Value -> _receiptFlow.emit(ReceiptDestination.CafeMesra(result.value))
                is Either.Failure -> {}
            }
        }
    }

    fun loadReceipt(referenceId: String) {
        launchWithLoading(true, true) {
            when (val result = walletRepo.readCheckoutOrder(referenceId)) {
                is Either.Value -> _receiptFlow.emit(ReceiptDestination.CheckoutOrder(result.value, referenceId))
                is Either.Failure -> {}
            }
        }
    }

    /**
     * Looks the reference id up as an off-street parking session and uses the same id as the
     * receipt reference.
     */
    fun loadParkingReceipt(referenceId: String) {
        launchWithLoading(true, true) {
            when (val result = parkingRepo.fetchUserSessionById(referenceId)) {
                is Either.Value -> _receiptFlow.emit(ReceiptDestination.OffStreetParking(result.value, referenceId))
                is Either.Failure -> {}
            }
        }
    }

    /**
     * The false in the pair tells collectors this did not come from a deep link. showStoreReceipt
     * sends true, and openOrderOrStore passes its own flag.
     */
    fun loadStoreOrder(orderId: String) {
        launchWithLoading(true, true) {
            when (val result = shopInCarRepo.fetchOrderDetails(orderId)) {
                is Either.Value -> _storeOrderFlow.emit(result.value to false)
                is Either.Failure -> {}
            }
        }
    }

    /**
     * On success, a deep-link call goes to streetParkingReceiptFlow together with the given
     * source. Any other call becomes an OnStreetParking receipt destination. Failures emit nothing
     * on either path.
     */
    fun loadStreetParkingReceipt(
        referenceId: String,
        isFromDeeplink: Boolean = false,
        source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOME_MONTHLY_PASS_ENDED,
    ) {
        viewModelScope.launch {
            when (val result = streetParkingRepo.fetchReceipt(referenceId)) {
                is Either.Value -> {
                    val receipt = result.value
                    if (isFromDeeplink) {
                        _streetParkingReceiptFlow.emit(receipt to source)
                    } else {
                        _receiptFlow.emit(
                            ReceiptDestination.OnStreetParking(receipt, referenceId)
                        )
                    }
                }
                is Either.Failure -> {}
            }
        }
    }

    /**
     * Takes two fetches: first the session for the reference id, then, only when it has a compound
     * group id, the group session through loadCompoundSession, which emits it.
     */
    fun loadReferenceStatus(referenceId: String) {
        viewModelScope.launch {
            when (val result = streetParkingRepo.fetchUserSession(referenceId)) {
                is Either.Value -> result.value.compoundSessionGroupId?.let(::loadCompoundSession)
                is Either.Failure -> {}
            }
        }
    }

    fun loadCompoundSession(compoundSessionGroupId: String) {
        viewModelScope.launch {
            when (val result = streetParkingRepo.fetchUserSession(compoundSessionGroupId)) {
                is Either.Value -> _compoundSessionFlow.emit(result.value)
                is Either.Failure -> {}
            }
        }
    }

    internal fun loadCompoundSessionWithLoading(compoundSessionGroupId: String) {
        launchWithLoading(false, true) {
            when (val result = streetParkingRepo.fetchUserSession(compoundSessionGroupId)) {
                is Either.Value -> {
                    // The ended session is emitted before parking state is reset, so collectors
                    // receive it first; a failed fetch keeps the current parking state.
                    _compoundSessionFlow.emit(result.value)
                    resetParkingState()
                }
                is Either.Failure -> {}
            }
        }
    }

    /**
     * The receipt type follows the transaction: a bills or reloads transaction becomes a
     * SetelReceiptData receipt, and anything else becomes an EWallet presentation model.
     */
    fun loadPayWithScanQrHistory(
        referenceId: String,
        isFromDeeplink: Boolean = false,
        type: TransactionDto.TypeEnum? = null,
    ) {
        viewModelScope.launch {
            when (val result = walletRepo.readPayWithScanQRHistory(referenceId, type)) {
                is Either.Value -> {
                    val transaction = result.value
                    if (transaction.transaction.isBillsReloads) {
                        val receipt = transaction.toBillsReloadsReceipt(referenceId)
                        _receiptFlow.emit(ReceiptDestination.SetelReceiptData(receipt))
                    } else {
                        val model = transaction.toPresentationModel()
                        _receiptFlow.emit(ReceiptDestination.EWallet(model))
                    }
                }
                is Either.Failure -> {}
            }
        }
    }

    /**
     * A session without a transaction id is sent with an empty transactionId rather than null.
     */
    fun loadEvChargingSession(sessionId: String, isFromDeeplink: Boolean) {
        viewModelScope.launch {
            when (val result = evChargingRepo.readSession(sessionId)) {
                is Either.Value -> {
                    val data = result.value
                    _receiptFlow.emit(
                        ReceiptDestination.EVCharging(
                            data,
                            sessionId,
                            isFromDeeplink = isFromDeeplink,
                            transactionId = data.transactionId ?: "",
                        )
                    )
                }
                is Either.Failure -> {}
            }
        }
    }

    fun loadOrderStatus(orderId: String, isFromDeeplink: Boolean = false) {
        viewModelScope.launch {
            when (val result = fuelRepo.getOrder(orderId)) {
                is Either.Value -> {
                    val model = result.value.toReceiptPresentationModel(null, null)
                    _receiptFlow.emit(
                        ReceiptDestination.Fuel(model, isFromDeeplink = isFromDeeplink)
                    )
                }
                is Either.Failure -> {}
            }
        }
    }

    /**
     * Runs only with ShopInCar enabled and when the cached store's station matches the current
     * station. For example, a station with id "a" and a cached store at station "b" stops here.
     * With both null, the ids match and the fetch goes ahead.
     */
    fun loadStoreDetails(storeId: String, subCategory: String?) {
        if (!featureManager.isEnabled(FeatureFlag.ShopInCar)) return
        viewModelScope.launch {
            val cachedStore = shopInCarRepo.findStoreById(storeId)
            val station = stationRepo.currentStation
            // Only continue when the cached store belongs to the current station.
            if (station?.id != cachedStore?.stationId) return@launch
            val result = shopInCarRepo.fetchStore(storeId, StoreTriggerEventEnum.SHOP_ONLY)
            if (result !is Either.Value) return@launch
            val store = result.value
            // A fetched store replaces the repository's store list, sets the trigger event to
            // SHOP_ONLY, empties the cart and stamps a new order time before storeLoadedFlow
            // fires.
            shopInCarRepo.currentStore = store
            shopInCarRepo.stores = listOf(store)
            shopInCarRepo.triggerEvent = StoreTriggerEventEnum.SHOP_ONLY
            shopInCarRepo.resetCart()
            shopInCarRepo.orderTimestamp = System.currentTimeMillis()
            _storeLoadedFlow.emit(subCategory to true)
        }
    }

    /**
     * Takes the current list of payment methods once and emits whether it holds 6 or more entries.
     * For example, 5 methods emit false and 6 emit true.
     */
    fun loadTrustedDevices() {
        viewModelScope.launch {
            val size = walletRepo.observePaymentMethods().first().size
            _manyItemsFlagFlow.emit(size >= 6)
        }
    }

    /**
     * Fetches the full trusted-device history and emits only the entry whose id matches. With no
     * match, or with null data, nothing is emitted.
     */
    fun loadTrustedDeviceHistory(id: String) {
        launchWithLoading(true, true) {
            when (val result = accountRepo.fetchTrustedDevicesHistory()) {
                is Either.Value -> result.value.data?.firstOrNull { it.id == id }?.let { _dialogFlow.emit(it) }
                is Either.Failure -> {}
            }
        }
    }

    /**
     * A circle owned by the signed-in account goes to ownCircleFlow and any other to
     * memberCircleFlow, both paired with false. A 404 API error emits circleNotFoundFlow, and any
     * other failure goes to errorEventFlow.
     */
    fun loadCircleInvitation() {
        viewModelScope.launch {
            val result = circlesRepo.getCircle()
            if (result is Either.Value) {
                val circle = result.value
                val user = accountRepo.observeAccountState()
                if (user.accountId == circle.userId) {
                    _ownCircleFlow.emit(circle to false)
                } else {
                    _memberCircleFlow.emit(circle to false)
                }
            }
            if (result is Either.Failure) {
                val error = result.error
                if (error is DomainError.ApiError<*> && error.httpCode == 404) {
                    _circleNotFoundFlow.emit(Unit)
                } else {
                    _errorEventFlow.emit(error)
                }
            }
        }
    }

    /**
     * On success it tracks the acceptance, refreshes the wallet and emits the circle that was read
     * again. On failure the listed error codes each choose a follow-up, and any other code emits
     * nothing.
     */
    fun joinCircle(circleId: String, invitationCode: String) {
        viewModelScope.launch {
            val result = circlesRepo.confirmInvitation(circleId, invitationCode)
            if (result is Either.Value) {
                analyticManager.trackEventModel(CirclesEvent.InboxInviteAcceptSubmit(circleId))
                walletRepo.fetchWallet()
                val circleResult = circlesRepo.getCircle()
                if (circleResult is Either.Value) {
                    _circleOwnerNameFlow.emit(circleResult.value)
                }
            }
            if (result is Either.Failure) {
                val error = result.error
                // Two codes re-read the circle and emit it paired with true, one reloads the
                // invitation, and one reports the owner's full name (or an empty string) read from
                // the API error body.
                when (error.errorCode) {
                    "1700021" -> loadCircleInvitation()
                    "1700012" -> {
                        val circleResult = circlesRepo.getCircle()
                        if (circleResult is Either.Value) {
                            _ownCircleFlow.emit(circleResult.value to true)
                        }
                    }
                    "1700013" -> {
                        val circleResult = circlesRepo.getCircle()
                        if (circleResult is Either.Value) {
                            _memberCircleFlow.emit(circleResult.value to true)
                        }
                    }
                    "1700014" -> if (error is DomainError.ApiError<*>) {
                        val invitationError = error.error as CirclesInvitationError
                        _circleActionFlow.emit(invitationError.customData?.ownerFullName ?: "")
                    }
                }
            }
        }
    }

    /**
     * Without a wallet nothing happens. Otherwise the wallet type's server name and, only when a
     * card id exists, that card are serialised to JSON for preparePurchase. The response is
     * emitted together with the checkPurchaseBlocked result.
     */
    fun loadMerchant(merchantId: String) {
        launchWithLoading(true, true) {
            val wallet = walletRepo.observeWallet().first() ?: return@launchWithLoading
            val payMethod = EWalletPayMethod(
                paymentMethod = WalletType.getServerName(wallet.type),
                paymentMethodData = wallet.cardId?.let { EWalletPayMethodData(creditCardId = it) },
            )
            when (val result = walletRepo.preparePurchase(jsonConverter.toJson(payMethod), merchantId)) {
                is Either.Value -> _purchaseBlockedFlow.emit(result.value.checkPurchaseBlocked() to result.value)
                is Either.Failure -> {}
            }
        }
    }

    /**
     * Runs only while the on-street parking card setting is enabled, and emits the off-street
     * session with its id and subCategory.
     */
    fun loadParkingPayResult(sessionId: String, subCategory: String? = null) {
        if (isParkingEnabled()) {
            viewModelScope.launch {
                when (val result = parkingRepo.fetchUserSessionById(sessionId)) {
                    is Either.Value -> _parkingUserSessionFlow.emit(Triple(sessionId, result.value, subCategory))
                    is Either.Failure -> {}
                }
            }
        }
    }

    /**
     * The view is tracked first, with an empty id when none is given. A ShowKycStatus state emits
     * its verification with the id, ShowKycScreen emits the id on the fallback flow, and a null
     * state emits nothing.
     */
    fun startKycCheck(id: String?) {
        analyticManager.trackEventModel(KycEvent.VerificationEkycView(id ?: ""))
        viewModelScope.launch {
            when (val result = getLatestVerificationDeepLinkUseCase.fetchKycState()) {
                is Either.Value -> when (val deepLink = result.value) {
                    is KycState.ShowKycStatus -> _ixrerexResultFlow.emit(deepLink.ixrerexVerificationDto to id)
                    KycState.ShowKycScreen -> _kycFallbackFlow.emit(id)
                    null -> {}
                }
                is Either.Failure -> {}
            }
        }
    }

    /**
     * An amount that does not parse counts as zero, so "abc" is checked as 0. Without a wallet
     * nothing is checked. Data is emitted only when InsufficientBalanceData reports it as
     * insufficient.
     */
    fun checkInsufficientBalance(amount: String) {
        viewModelScope.launch {
            val userWallet = walletRepo.observeWallet().first() ?: return@launch
            val amountValue = amount.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val preferredMethod = walletRepo.observeSelectedPaymentMethod().first()
            val cardMaintenance = maintenanceRepo.observeState().value.isTopupCard
            val insufficientData = InsufficientBalanceData(
                inputAmount = amountValue,
                wallet = userWallet,
                paymentMethod = preferredMethod,
                isCardMaintenance = cardMaintenance,
            )
            if (insufficientData.isInsufficient()) {
                _insufficientBalanceFlow.emit(insufficientData)
            }
        }
    }

    /**
     * The retry interval comes from the PaymentProcessingDialogFlag config, or 5 seconds without
     * one. For example, 3 gives 3000 ms and no config gives 5000 ms. Each tick starts a reload of
     * the typed sessions without waiting for it, and the loop runs until cancelPaymentJob cancels
     * it.
     */
    fun startParkingPayment(paymentProcessingSession: ParkingUserSession) {
        val intervalSeconds = onStreetParkingConfig()?.retryInterval ?: 5
        val intervalMs = intervalSeconds * 1_000L
        cancelPaymentJob()
        paymentProcessingJob = viewModelScope.launch {
            while (isActive) {
                setupResultFlowSessionEmit(paymentProcessingSession)
                delay(intervalMs)
            }
        }
    }

    /**
     * Reports the settled session on paymentCompletedFlow through launchWithLoading. The init
     * block calls it once for each SUCCEEDED or FAILED status.
     */
    fun handlePaymentProcessed(paymentProcessingSession: ParkingUserSession) {
        launchWithLoading(true, true) {
            _paymentCompletedFlow.emit(paymentProcessingSession)
        }
    }

    fun cancelPaymentJob() {
        paymentProcessingJob?.cancel()
    }

    /**
     * Drops the sessions whose payment is being processed, so the payment tracking in init stops
     * polling for a payment that has settled.
     */
    internal fun resetParkingState() = streetParkingRepo.clearTypedSessions()

    /**
     * Both ids are required. If either is null, no receipt is emitted.
     */
    fun startAutoAssistanceReceipt(orderId: String?, partnerOrderId: String?) {
        if (orderId != null && partnerOrderId != null) {
            viewModelScope.launch {
                val receipt = SetelReceipt.AutoAssistance(orderId, partnerOrderId = partnerOrderId)
                _receiptFlow.emit(ReceiptDestination.SetelReceiptData(receipt))
            }
        }
    }

    /**
     * Forces a fresh device list before deciding where MFA goes, so a device trusted meanwhile is
     * seen.
     */
    fun startMfaVerification(mfaSource: MfaSource) {
        launchWithLoading(true, true) {
            when (val result = accountRepo.fetchUserDevices(forceRefresh = true)) {
                is Either.Value -> handleMfaDevices(mfaSource, result.value)
                is Either.Failure -> {}
            }
        }
    }

    /**
     * Tracks the start of the check and the trusted-device result. A trusted device maps Profile,
     * Security, Preference and Notification to their screens and any other source to null, which
     * emits nothing. An untrusted device tracks a failure and goes to Setup.
     */
    private fun resolveMfaAction(mfaSource: MfaSource): MfaNavigation? {
        val eventSource = mfaSource.toLabel()
        analyticManager.trackEventModel(MfaEvent.MfaCheckStart(eventSource))
        analyticManager.trackEventModel(MfaEvent.MfaCheckProcess("trusted-device", accountRepo.isCurrentDeviceTrusted(), eventSource))
        if (accountRepo.isCurrentDeviceTrusted()) {
            return when (mfaSource) {
                is MfaSource.Profile -> MfaNavigation.Profile(mfaSource)
                is MfaSource.Security -> MfaNavigation.Security(mfaSource)
                MfaSource.Preference -> MfaNavigation.Preference
                MfaSource.Notification -> MfaNavigation.Notification
                else -> null
            }
        }
        analyticManager.trackEventModel(MfaEvent.MfaCheckFail("trusted-device", false, eventSource))
        return MfaNavigation.Setup(mfaSource)
    }

    /**
     * With no registered devices the user goes straight to Setup, and neither the trust check nor
     * its analytics runs.
     */
    private suspend fun handleMfaDevices(mfaSource: MfaSource, userDevices: UserDevicesResponse) {
        val devices = userDevices.data
        val action = if (!devices.isNullOrEmpty()) {
            resolveMfaAction(mfaSource)
        } else {
            MfaNavigation.Setup(mfaSource)
        }
        action?.let { _mfaFlow.emit(it) }
    }

    suspend fun refreshParkingSessions(): Either<DomainError, ResponseParkingUserSession> =
        parkingRepo.refreshActiveSession()

    /**
     * Does nothing while EV charging is off at construction. An active EV session id opens the
     * parking session channel for that session; without one, that channel is released.
     */
    fun refreshEvChargingSubscription() {
        if (!isEvChargingEnabled) return
        viewModelScope.launch {
            val activeSessionId = evChargingRepo.getSessionId()
            if (activeSessionId != null) {
                subscribeParkingSession(activeSessionId)
            } else {
                unsubscribeParkingSession()
            }
        }
    }

    /**
     * An active session takes priority. Without one, a single-station case opens that station and
     * any other case reports that there is no active session.
     */
    fun checkActiveEvChargingSession(evStationId: String, isSingleEvStation: Boolean) {
        viewModelScope.launch {
            val activeSessionId = evChargingRepo.getSessionId()
            if (activeSessionId != null) {
                _activeEvSessionFlow.emit(activeSessionId)
            } else if (isSingleEvStation) {
                _evStationFlow.emit(evStationId)
            } else {
                _noActiveEvSessionFlow.emit(Unit)
            }
        }
    }

    /**
     * The Triple is (isSingleEvStation, evStationId, active session id), with an empty string when
     * no session is active.
     */
    fun openEvStation(evStationId: String, isSingleEvStation: Boolean = true) {
        launchWithLoading(true, false) {
            val activeSessionId = evChargingRepo.getSessionId()
            _evChargingStationFlow.emit(Triple(isSingleEvStation, evStationId, activeSessionId ?: ""))
        }
    }

    /**
     * With auto assistance enabled, a store receipt is emitted straight away without fetching the
     * order. Otherwise the order is fetched and sent to storeOrderFlow marked as coming from a
     * deep link.
     */
    fun showStoreReceipt(orderId: String) {
        if (isAutoAssistanceEnabled()) {
            viewModelScope.launch {
                val receipt = SetelReceipt.Store(orderId)
                _receiptFlow.emit(ReceiptDestination.SetelReceiptData(receipt))
            }
            return
        }
        launchWithLoading(true, true) {
            when (val result = shopInCarRepo.fetchOrderDetails(orderId)) {
                is Either.Value -> _storeOrderFlow.emit(result.value to true)
                is Either.Failure -> {}
            }
        }
    }

    fun openStoreAt(storeId: String?, subCategory: String?) {
        launchWithLoading(false, false) {
            _openStoreFlow.emit(Unit)
        }
    }

    fun openStoreDeepLink(storeId: String? = null, subCategory: String? = null) {
        launchWithLoading(false, true) {
            // Only a successful restriction read that shows a charge block emits blacklistedFlow.
            // A failed read counts as not blocked, and the store is opened.
            if (blacklistRepo.readCurrentUserRestriction().let { it is Either.Value && it.value.isUserBlockedFromCharge() }) {
                _blacklistedFlow.emit(Unit)
            } else {
                openStoreAt(storeId, subCategory)
            }
        }
    }

    /**
     * With an order id, the order is fetched and emitted with the deep-link flag. A failed fetch
     * falls back to opening the store, as a missing order id does.
     */
    fun openOrderOrStore(
        orderId: String?,
        isFromDeeplink: Boolean = false,
        storeId: String? = null,
        subCategory: String? = null,
    ) {
        fun navigateToStore() = openStoreAt(storeId, subCategory)

        if (orderId != null) {
            launchWithLoading(isFromDeeplink, true) {
                when (val result = shopInCarRepo.fetchOrderDetails(orderId)) {
                    is Either.Value -> _storeOrderFlow.emit(result.value to isFromDeeplink)
                    is Either.Failure -> navigateToStore()
                }
            }
        } else {
            navigateToStore()
        }
    }

    /**
     * On success the result is emitted before the cached card is removed and the payment methods
     * are refetched. Since emit waits for collectors, they see success while the old card is still
     * cached. Each outcome is tracked with its status.
     */
    fun deleteCreditCard(cardId: String, source: PassThroughSource) {
        viewModelScope.launch {
            val result = walletRepo.deleteCreditCard(cardId)
            if (result is Either.Value) {
                analyticManager.trackEvent(
                    EventName.PAYMENT_CARD_EDIT_SUBMIT,
                    mapOf(EventParam.STATUS to EventValue.SUCCESS),
                )
                _cardDeletionResultFlow.emit(CardDeletionResult.Success(source))
                walletRepo.removeCachedCard(cardId)
                walletRepo.fetchPaymentMethods()
            }
            if (result is Either.Failure) {
                analyticManager.trackEvent(
                    EventName.PAYMENT_CARD_EDIT_SUBMIT,
                    mapOf(EventParam.STATUS to EventValue.FAILURE),
                )
                _cardDeletionResultFlow.emit(CardDeletionResult.Failure(result.error, source))
            }
        }
    }

    /**
     * Passes the entered card number and expiry on with a zero amount and no further data.
     */
    fun submitCardDetails(cardNumber: String?, expiryDate: String?) {
        launchWithLoading(true, true) {
            _topupCardFlow.emit(TopupCardData(cardNumber, expiryDate, BigDecimal.ZERO, null))
        }
    }

    /**
     * Location is read once at call time; the top-up is tagged as coming from parking. A created
     * top-up goes on to the card's verification step (topupCardFlow).
     */
    fun topUpWallet(paymentMethod: PaymentMethod?, amountTopup: BigDecimal) {
        val paymentMethodId = paymentMethod?.id
        // The location is taken from the current value of the location flow at call time, and its
        // coordinates are sent as strings.
        val latitude = locationRequester.userLocationFlow.value.latitude
        val longitude = locationRequester.userLocationFlow.value.longitude
        val sourceMeta = TopupSource.PARKING.toSourceMeta()
        val input = CreateWalletTopupInput(paymentMethodId, amountTopup, latitude.toString(), longitude.toString(), sourceMeta)
        launchWithLoading(false, false) {
            val result = walletRepo.topupViaCreditCard(input)
            // The success flag is emitted first. Only a successful top-up is then converted, with
            // the requested amount, into card data on topupCardFlow.
            _walletStatusFlow.emit(result is Either.Value)
            if (result is Either.Value) _topupCardFlow.emit(result.value.toTopupCardData(amountTopup))
        }
    }

    /**
     * A cached key with no expiry, or with an expiry not yet passed, is kept. Only a missing key
     * or an expired one triggers a fetch, and a successful fetch replaces the cached key. A failed
     * fetch leaves the cache as it was.
     */
    private fun checkAddCardKey() {
        val cached = appSharedPreference.getAddCardEncrypt()
        if (cached != null) {
            val expiredAt = cached.expiredAt
            if (expiredAt == null || !expiredAt.before(Date())) return
        }
        viewModelScope.launch {
            when (val result = walletRepo.getAddCardEncryptPublicKey()) {
                is Either.Value -> appSharedPreference.setAddCardEncrypt(result.value)
                is Either.Failure -> {}
            }
        }
    }

    /**
     * Called from the init block once a parking payment has settled, to bring the wallet balance
     * up to date.
     */
    private fun refreshAfterParkingPayment() {
        launchWithLoading(false, true) {
            walletRepo.fetchWallet()
        }
    }

    /**
     * Reloads the typed sessions, which feed typedSessionsFlow back into the combine in the init
     * block. That is where a settled status stops the polling.
     */
    private fun setupResultFlowSessionEmit(paymentProcessingSession: ParkingUserSession) {
        launchWithLoading(false, true) {
            streetParkingRepo.loadTypedSessions()
        }
    }

    // A purchase is blocked during payment maintenance, at an inactive station or when payments are disabled.
    private fun PreparePurchaseResponse.checkPurchaseBlocked(): Boolean {
        if (paymentMaintenanceModeEnable == true) return true
        val stationName = merchant?.station?.name
        // A station blocks purchases only when it has a non-empty name and is explicitly inactive.
        // For example, name "A" with isActive false gives true, while an empty name falls through
        // to the payment checks.
        if (!stationName.isNullOrEmpty() && merchant?.station?.isActive == false) return true
        if (merchant?.isPaymentEnabled == false) return true
        // Every check compares against true or false explicitly. A missing merchant, or missing
        // flags, makes each check fail, so the result is false.
        return merchant?.company?.isPaymentEnabled == false
    }

    /**
     * Returns null when the flag holds no config, and startParkingPayment then uses its 5-second
     * default.
     */
    private fun onStreetParkingConfig(): ParkingOnStreetSessionRequery? =
        featureManager.getValue(FeatureFlag.PaymentProcessingDialogFlag, null, ParkingOnStreetSessionRequery::class.java)

    fun setPageIndex(id: Int) { _pageIndex.value = id }

    /**
     * The two values are written one after the other. tabBadgeCounts can therefore briefly emit
     * the new index with the old unread count.
     */
    fun setTabBadge(index: Int, unreadCount: Int) {
        _tabIndex.value = index
        _tabUnreadCount.value = unreadCount
    }

    fun setHidden(isHidden: Boolean) { _hidden.value = isHidden }

    fun updateNearbyStations(stations: List<PlaceRow>) {
        evChargingRepo.setStations(stations)
    }

    /**
     * Reads the ParkingHomeOnStreetCard setting on every call, so flag changes apply at once. The
     * order channel, the store channel release and loadParkingPayResult depend on it.
     */
    fun isParkingEnabled(): Boolean {
        val config = featureManager.getValue(FeatureFlag.ParkingHomeOnStreetCard, ParkingOnStreetSetting(), ParkingOnStreetSetting::class.java)
        return config != null && config.enabled
    }

    fun isAutoAssistanceEnabled(): Boolean = featureManager.isEnabled(FeatureFlag.AutoAssistance)

    /**
     * Both getters re-read their source on every access. The user id is null while signed out, and
     * verification is true only once the stored KYC status is "APPROVED".
     */
    val currentUserId: String? get() = accountRepo.badgeState.value?.accountId

    val isUserVerified: Boolean get() = appSharedPreference.getKycStatus() == "APPROVED"

    val bannerText: MultilingualText?
        get() = featureManager.getValue(FeatureFlag.BannerText, null, MultilingualText::class.java)

    val parkingPaymentFlow: SharedFlow<PayLoadParkingPayment> get() = streetParkingRepo.paymentEventsFlow

    /**
     * The same first typed session that the payment tracking in the init block follows, or null
     * when none is listed.
     */
    val paymentProcessingSession: ParkingUserSession?
        get() = streetParkingRepo.typedSessionsFlow.value.firstOrNull()

    private val mutableLocationEnabled = MutableStateFlow(false)

    /**
     * Whether the user has let the app use location; screens set it after the permission prompt.
     */
    val locationEnabled: StateFlow<Boolean> = mutableLocationEnabled.asStateFlow()

    fun setLocationEnabled(isEnabled: Boolean) {
        mutableLocationEnabled.value = isEnabled
    }
}
