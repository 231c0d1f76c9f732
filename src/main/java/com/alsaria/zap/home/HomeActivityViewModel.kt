/*
 * Gathers the home screen's state and one-shot events from many repositories and exposes them as
 * flows for the UI to collect. Realtime subscriptions are opened per channel through pubsubClient
 * and kept in nullable handles. Each subscribe call cancels the handle it replaces, and onCleared
 * cancels all eight. Request methods launch a coroutine, call a repository that returns Either,
 * and on success emit to a private MutableSharedFlow whose read-only view the UI observes; most
 * failures are dropped, and a few go to domainErrors or errorEvents. Street-parking payment status
 * and active sessions together start and stop a polling loop held in parkingJob, while tab
 * selection, a pending-order count and the unread inbox count are merged into tabBadges.
 */
package com.alsaria.zap.home

import app.model.Account
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.cstore.receipt.PaymentReceiptItem
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.inbox.InboxMessage
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.CirclesInvitationError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.toReceiptPresentationModel
import com.alsaria.zap.parking.onstreet.ParkingOnStreetConfig
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.history.PaymentHistoryEvent
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.TopupInputFactory
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.EvChargingRepository
import repository.MaintenanceRepository
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.StreetParkingRepo
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.zendesk.manager.ZendeskChatManager
import config.FeatureConfig
import events.CircleEvent
import events.KycEvent
import app.featureflags.FeatureFlag
import mapper.toPayWithQrPresentationModel
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.autoassistance.AutoAssistanceStatus
import my.setel.client.model.parking.ResponseParkingUserSession
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.OnlineBankingPendingResponse
import my.setel.client.model.payments.PayLoadParkingPayment
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreTriggerEventEnum
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import preferences.AppSharedPreference
import pubsub.PubSubClient
import realtime.RequestHandle
import app.remote.api.AutoAssistanceRepository
import app.remote.api.CirclesRepository
import repository.FuelRepository
import repository.ZendeskRepository
import tracking.AnalyticManager
import verification.CancelVerificationUseCase
import verification.CheckKycApprovedUseCase
import verification.GetLatestVerificationDeepLinkUseCase
import verification.VerificationResult
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import javax.inject.Inject

/**
 * accountRepo, autoAssistanceRepo and cafeMesraRepo are internal rather than private, so other
 * code in the same module can reach them through the view model; every other dependency is used
 * only inside this class.
 */
class HomeActivityViewModel @Inject constructor(
    internal val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    private val walletRepo: WalletRepository,
    private val circlesRepo: CirclesRepository,
    private val fuelRepo: FuelRepository,
    private val featureManager: FeatureManager,
    private val appSharedPreference: AppSharedPreference,
    private val pubsubClient: PubSubClient,
    private val workerManager: WorkSyncScheduler,
    private val parkingRepo: ParkingRepo,
    private val streetParkingRepo: StreetParkingRepo,
    private val shopInCarRepo: ShopInCarRepo,
    private val maintenanceRepo: MaintenanceRepository,
    private val stationRepo: StationRepo,
    private val evChargingRepo: EvChargingRepository,
    private val locationRequester: LocationRequester,
    private val checkKycApprovedUseCase: CheckKycApprovedUseCase,
    private val getLatestVerificationDeepLinkUseCase: GetLatestVerificationDeepLinkUseCase,
    private val cancelVerificationUseCase: CancelVerificationUseCase,
    internal val autoAssistanceRepo: AutoAssistanceRepository,
    private val brazeService: BrazeUserGateway,
    private val paymentRepo: TransactionsRepository,
    private val zendeskRepo: ZendeskRepository,
    private val zendeskChatManager: ZendeskChatManager,
    internal val cafeMesraRepo: CafeMesraRepo,
) : BaseViewModel() {

    /**
     * Each handle holds at most one live subscription to one pubsub channel, and null means not
     * subscribed. The subscribe methods cancel any handle they replace, and the unsubscribe
     * methods cancel it and reset it to null.
     */
    private var circleInviteHandle: RequestHandle<*>? = null
    private var topicHandle: RequestHandle<*>? = null
    private var parkingSessionHandle: RequestHandle<*>? = null
    private var userHandle: RequestHandle<*>? = null
    private var walletHandle: RequestHandle<*>? = null
    private var userSessionHandle: RequestHandle<*>? = null
    private var inboxHandle: RequestHandle<*>? = null
    private var sessionHandle: RequestHandle<*>? = null

    var pendingCount: Int? = null

    var hasLoaded: Boolean = false

    var pendingReferenceId: String? = null

    /**
     * The payment polling loop from startPaymentPolling. cancelPaymentPolling cancels it but keeps
     * the reference, so a later call cancels an already finished job, which has no effect.
     */
    private var parkingJob: Job? = null

    /**
     * Read afresh from the account StateFlow on each access. When it is null, every subscribe
     * method that needs a user id returns without subscribing.
     */
    private val accountValue: Account?
        get() = accountRepo.observeAccount().value

    /**
     * Init blocks and property initializers run in declaration order, so content cards are opened
     * and a refresh is requested before the inbox flows below are built.
     */
    init {
        brazeService.openContentCards()
        brazeService.refreshContentCards(true)
    }

    val inboxMessages: StateFlow<List<InboxMessage>> = brazeService.observeInboxMessages()

    /**
     * Counts unread messages whose minOsVersion the device meets; a message needing a newer OS is
     * never counted, even when unread. Example: on SDK 30, three unread messages with minOsVersion
     * 28, 30 and 33 give 2. Starts at 0, and tabBadges collects it eagerly, so it stays active for
     * the life of the view model.
     */
    private val unreadCount: StateFlow<Int> = brazeService.observeInboxMessages()
        .map { items ->
            items.count { item ->
                if (Build.VERSION.SDK_INT >= item.minOsVersion) {
                    !item.isRead
                } else {
                    false
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    fun hasFuelSupport(): Boolean = fuelRepo.hasFuelSupport()

    val sharedPreferenceFlow: Flow<Boolean> = appSharedPreference.observeSetting()

    /**
     * Eagerly starts collecting at construction, so the value is null only until the first config
     * arrives or when the flag has no usable value.
     */
    val multilingualText: StateFlow<MultilingualText?> = featureManager.observeConfig(
        FeatureFlag.HomeMultilingualText.key,
        clazz = MultilingualText::class.java,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val accountMessages: SharedFlow<String> = accountRepo.observeMessages()
    val onlineBankingPending: SharedFlow<OnlineBankingPendingResponse> = paymentRepo.observeOnlineBankingPending()

    /**
     * Every event flow below is a MutableSharedFlow with no replay and no buffer. emit suspends
     * until all current collectors have taken the value, and a value emitted while nobody collects
     * is lost.
     */
    private val _homeEvents = MutableSharedFlow<HomeNavigationEvent>()
    val homeEvents: SharedFlow<HomeNavigationEvent> = _homeEvents.asSharedFlow()

    /**
     * Pairs a verification with the source that started the check. checkKycStatus emits a null
     * source, while checkLatestVerification and cancelPendingVerification pass their caller's
     * source.
     */
    private val _ixrerexVerifications = MutableSharedFlow<Pair<IxrerexVerificationDto, String?>>()
    val ixrerexVerifications: SharedFlow<Pair<IxrerexVerificationDto, String?>> = _ixrerexVerifications.asSharedFlow()

    /**
     * Emitted only by checkInboxCount, carrying whether the stored device list has six or more
     * entries.
     */
    private val _kycApprovedEvents = MutableSharedFlow<Boolean>()
    val kycApprovedEvents: SharedFlow<Boolean> = _kycApprovedEvents.asSharedFlow()

    private val _domainErrors = MutableSharedFlow<DomainError>()
    val domainErrors: SharedFlow<DomainError> = _domainErrors.asSharedFlow()

    private val _walletEvents = MutableSharedFlow<HomeEvent>()
    val walletEvents: SharedFlow<HomeEvent> = _walletEvents.asSharedFlow()

    private val _topupCards = MutableSharedFlow<TopupCardData>()
    val topupCards: SharedFlow<TopupCardData> = _topupCards.asSharedFlow()

    private val _refreshEvents = MutableSharedFlow<Boolean>()
    val refreshEvents: SharedFlow<Boolean> = _refreshEvents.asSharedFlow()

    /**
     * Emits true only when an account exists, the MinimumOsVersion flag is set, the prompt has not
     * been dismissed and the device SDK is below the minimum. The flow is cold, so every collector
     * runs the preference writes below. distinctUntilChanged drops repeats of the same answer.
     * Example: flag 31 on SDK 29 with no stored minimum marks the OS as outdated, stores 31 and
     * emits true.
     */
    val verificationEventsFlow: Flow<Boolean> = combine(
        accountRepo.observeAccount(),
        featureManager.observeInt(FeatureFlag.MinimumOsVersion.key, -1),
    ) { account, minOsVersion ->
        var shouldShow = false
        // -1 means no minimum OS version is configured
        if (account != null && minOsVersion != -1) {
            // This check must come before the minimum is stored. It matches only while the stored
            // value is still the -1 default, so the outdated mark is set only on the first
            // emission that sees a configured minimum.
            if (appSharedPreference.getMinimumOsVersion(-1) == -1 && Build.VERSION.SDK_INT < minOsVersion) {
                appSharedPreference.setOsVersionOutdated(true)
            }
            // Stored on every emission that passes the check above, so a later change of the flag
            // value replaces the stored minimum.
            appSharedPreference.setMinimumOsVersion(minOsVersion)
            if (!appSharedPreference.isOsVersionPromptDismissed() && Build.VERSION.SDK_INT < minOsVersion) {
                shouldShow = true
            }
        }
        shouldShow
    }.distinctUntilChanged()

    private val _circleSelectedEvents = MutableSharedFlow<SetelCircle>()
    val circleSelectedEvents: SharedFlow<SetelCircle> = _circleSelectedEvents.asSharedFlow()

    /**
     * The Boolean is false when checkCircleStatus finds that the account id equals the circle id.
     * It is true when a join attempt failed with error code "1700012" and the circle was then
     * fetched.
     */
    private val _circleJoinEvents = MutableSharedFlow<Pair<SetelCircle, Boolean>>()
    val circleJoinEvents: SharedFlow<Pair<SetelCircle, Boolean>> = _circleJoinEvents.asSharedFlow()

    private val _circleOwnerNameEvents = MutableSharedFlow<String>()
    val circleOwnerNameEvents: SharedFlow<String> = _circleOwnerNameEvents.asSharedFlow()

    /**
     * The Boolean is false when checkCircleStatus finds that the ids differ. It is true when a
     * join attempt failed with error code "1700013" and the circle was then fetched.
     */
    private val _circleStatusEvents = MutableSharedFlow<Pair<SetelCircle, Boolean>>()
    val circleStatusEvents: SharedFlow<Pair<SetelCircle, Boolean>> = _circleStatusEvents.asSharedFlow()

    /**
     * Emitted when fetching the circle fails with HTTP 404, instead of reporting that error.
     */
    private val _verificationEvents = MutableSharedFlow<Unit>()
    val verificationEvents: SharedFlow<Unit> = _verificationEvents.asSharedFlow()

    private val _trustedDevices = MutableSharedFlow<ItemTrustedDeviceHistory>()
    val trustedDevices: SharedFlow<ItemTrustedDeviceHistory> = _trustedDevices.asSharedFlow()

    /**
     * Emitted with the caller's source, possibly null, when the latest-verification lookup returns
     * an unchanged result.
     */
    private val _balanceAlerts = MutableSharedFlow<String?>()
    val balanceAlerts: SharedFlow<String?> = _balanceAlerts.asSharedFlow()

    /**
     * Holds the session id, the fetched session and the optional reference id passed to
     * emitParkingSession.
     */
    private val _parkingSessionEvents = MutableSharedFlow<Triple<String, ResponseParkingUserSession, String?>>()
    val parkingSessionEvents: SharedFlow<Triple<String, ResponseParkingUserSession, String?>> =
        _parkingSessionEvents.asSharedFlow()

    private val _sessionStartEvents = MutableSharedFlow<ParkingUserSession>()
    val sessionStartEvents: SharedFlow<ParkingUserSession> = _sessionStartEvents.asSharedFlow()

    private val _insufficientBalanceEvents = MutableSharedFlow<InsufficientBalanceData>()
    val insufficientBalanceEvents: SharedFlow<InsufficientBalanceData> = _insufficientBalanceEvents.asSharedFlow()

    val autoAssistanceStatus: StateFlow<AutoAssistanceStatus?> = autoAssistanceRepo.statusFlow

    /**
     * Emitted by loadStoreStatus as the caller's extra value paired with true, after a store has
     * been opened.
     */
    private val _alertEvents = MutableSharedFlow<Pair<String?, Boolean>>()
    val alertEvents: SharedFlow<Pair<String?, Boolean>> = _alertEvents.asSharedFlow()

    /**
     * loadEvStation emits here when an EV charging session is already active. Otherwise it emits
     * the station id on storeOpenEvents.
     */
    private val _activeEvSessionEvents = MutableSharedFlow<String>()
    val activeEvSessionEvents: SharedFlow<String> = _activeEvSessionEvents.asSharedFlow()

    private val _receiptEvents = MutableSharedFlow<PaymentHistoryEvent>()
    val receiptEvents: SharedFlow<PaymentHistoryEvent> = _receiptEvents.asSharedFlow()

    private val _parkingReceiptEvents =
        MutableSharedFlow<Pair<ReceiptOrderStreetParkingResponse, ParkingOnStreetSetupPageFragment.Source>>()
    val parkingReceiptEvents: SharedFlow<Pair<ReceiptOrderStreetParkingResponse, ParkingOnStreetSetupPageFragment.Source>> =
        _parkingReceiptEvents.asSharedFlow()

    private val _storeOpenEvents = MutableSharedFlow<String>()
    val storeOpenEvents: SharedFlow<String> = _storeOpenEvents.asSharedFlow()

    private val _parkingIndexEvents = MutableSharedFlow<Unit>()
    val parkingIndexEvents: SharedFlow<Unit> = _parkingIndexEvents.asSharedFlow()

    private val _parkingIndexPairEvents = MutableSharedFlow<Pair<Int, ParkingUserSession>>()
    val parkingIndexPairEvents: SharedFlow<Pair<Int, ParkingUserSession>> = _parkingIndexPairEvents.asSharedFlow()

    /**
     * Fed by showPaymentResult when the combined payment status reaches SUCCEEDED or FAILED.
     */
    private val _paymentProcessingSessions = MutableSharedFlow<ParkingUserSession>()
    val paymentProcessingSessions: SharedFlow<ParkingUserSession> = _paymentProcessingSessions.asSharedFlow()

    /**
     * Eagerly collected with false as the initial value, so the flag reads as off until the first
     * flag value arrives.
     */
    val homeFeatureEnabled: StateFlow<Boolean> = featureManager.observeBoolean(FeatureFlag.HomeFeatureToggle.key, false)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The selected tab and pending-order count are only set through setSelectedTab and
     * refreshBadgeCount, and both start at 0.
     */
    private val _selectedTab = MutableStateFlow(0)
    private val _badgeCount = MutableStateFlow(0)

    /**
     * Joins selected tab, pending-order count and unread inbox count. All three inputs are
     * StateFlows, so combine emits as soon as it starts and again on every change. Example: tab 2
     * with 3 pending orders and 1 unread message gives (2, 3, 1).
     */
    val tabBadges: StateFlow<Triple<Int, Int, Int>> = combine(_selectedTab, _badgeCount, unreadCount) { tab, badge, unread ->
        Triple(tab, badge, unread)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Triple(0, 0, 0))

    /**
     * Everything the collector below reaches must be declared above this block. Properties
     * declared later are still uninitialised while init runs, and launchIn on viewModelScope can
     * start collecting before the constructor returns.
     */
    init {
        viewModelScope.launch {
            // Profile and settings sync run in separate coroutines, so neither waits on the other.
            accountRepo.syncProfile()
        }
        viewModelScope.launch {
            accountRepo.syncSettings()
        }

        // Only the first active session is considered. Each new status or session list
        // re-evaluates the branches, so a non-terminal status restarts polling with the current
        // first session every time either flow emits.
        combine(
            streetParkingRepo.observePaymentProcessingStatus(),
            streetParkingRepo.observeActiveSessions(),
        ) { status, sessions ->
            val session = sessions.firstOrNull()
            // With no active session, polling is stopped whatever the status is.
            if (session != null) {
                when (status) {
                    // The steps run in this order for a reason. Polling stops first so no further
                    // refresh is started after the result. The result is shown next. The status is
                    // then reset to null so this branch does not fire again for the same outcome,
                    // and a null status starts no polling. Active sessions are refreshed last.
                    PaymentProcessingStatus.SUCCEEDED, PaymentProcessingStatus.FAILED -> {
                        cancelPaymentPolling()
                        showPaymentResult(session)
                        streetParkingRepo.setPaymentProcessingStatus(null)
                        refreshParkingSessions()
                    }
                    // A null status leaves any running polling loop as it is. This is the state
                    // right after a terminal outcome has been handled.
                    null -> {}
                    else -> startPaymentPolling(session)
                }
            } else {
                cancelPaymentPolling()
            }
        }.launchIn(viewModelScope)
    }

    private val _balanceWarningEvents = MutableSharedFlow<Boolean>()
    val balanceWarningEvents: SharedFlow<Boolean> = _balanceWarningEvents.asSharedFlow()

    private val _storeListEvents = MutableSharedFlow<List<Store>>()
    val storeListEvents: SharedFlow<List<Store>> = _storeListEvents.asSharedFlow()

    private val _orderEvents = MutableSharedFlow<OrderDto>()
    val orderEvents: SharedFlow<OrderDto> = _orderEvents.asSharedFlow()

    private val _errorEvents = MutableSharedFlow<DomainError>()
    val errorEvents: SharedFlow<DomainError> = _errorEvents.asSharedFlow()

    val parkingSessionUpdates: SharedFlow<String>
        get() = parkingRepo.sessionEvents()

    val parkingPayments: SharedFlow<PayLoadParkingPayment>
        get() = streetParkingRepo.parkingPayments()

    /**
     * unsubscribeTopic cancels only while auto-refresh is enabled, so topicHandle is cancelled
     * again without that condition. The polling job is not cancelled here, but it runs in
     * viewModelScope and ends when that scope is cancelled after onCleared.
     */
    override fun onCleared() {
        unsubscribeCircleInvite()
        unsubscribeTopic()
        unsubscribeParkingSession()
        unsubscribeUserUpdates()
        unsubscribeWallet()
        brazeService.clearContentCards()
        unsubscribeInboxTopic()
        unsubscribeUserSession()
        unsubscribeSessionGroup()
        topicHandle?.cancel()
        topicHandle = null
        super.onCleared()
    }

    /**
     * False both when no account is loaded and when the loaded account is not active.
     */
    fun isSessionValid(): Boolean {
        val account = accountRepo.observeAccount().value
        return account?.isActive ?: false
    }

    /**
     * Falls back to a default FeatureConfig when the flag has no value. The null check covers a
     * null return from getConfigOrDefault. This result gates the inbox and topic subscriptions and
     * emitParkingSession.
     */
    fun isAutoRefreshEnabled(): Boolean {
        val config = featureManager.getConfigOrDefault(
            FeatureFlag.ParkingFeatureConfig.key,
            FeatureConfig(),
            FeatureConfig::class.java,
        )
        return config != null && config.isEnabled
    }

    /**
     * A one-off read of the current config, unlike multilingualText, which follows later changes.
     */
    fun getHomeNotice(): MultilingualText? =
        featureManager.getConfig(FeatureFlag.HomeNotice.key, clazz = MultilingualText::class.java)

    /**
     * Read on each call. startPaymentPolling uses it only for the polling interval.
     */
    private fun parkingOnStreetConfig(): ParkingOnStreetConfig? =
        featureManager.getConfig(FeatureFlag.OnStreetParkingConfig.key, clazz = ParkingOnStreetConfig::class.java)

    /**
     * Returns null when the active-session list is empty.
     */
    fun getActiveParkingSession(): ParkingUserSession? =
        streetParkingRepo.observeActiveSessions().value.firstOrNull()

    suspend fun getActiveParkingUserSession(): Either<DomainError, ResponseParkingUserSession> =
        parkingRepo.getActiveUserSession()

    /**
     * Without an account it returns before touching the existing handle, so a previous
     * subscription stays live.
     */
    fun subscribeCircleInvite() {
        val userId = accountValue?.id ?: return
        circleInviteHandle?.cancel()
        circleInviteHandle = pubsubClient.subscribe(RequestHandle.Channel.CircleInvite(userId))
    }

    fun unsubscribeCircleInvite() {
        circleInviteHandle?.cancel()
        circleInviteHandle = null
    }

    /**
     * Cancels any previous subscription first, even when no account is loaded and nothing new is
     * subscribed.
     */
    fun subscribeParkingSession() {
        parkingSessionHandle?.cancel()
        val userId = accountValue?.id ?: return
        parkingSessionHandle = pubsubClient.subscribe(RequestHandle.Channel.ParkingSession(userId))
    }

    fun unsubscribeParkingSession() {
        parkingSessionHandle?.cancel()
        parkingSessionHandle = null
    }

    /**
     * Keyed by an EV charging session id rather than a user id. It is driven only by
     * refreshEvChargingSubscription.
     */
    private fun subscribeSessionGroup(sessionId: String) {
        sessionHandle?.cancel()
        sessionHandle = pubsubClient.subscribe(RequestHandle.Channel.SessionGroup(sessionId))
    }

    fun unsubscribeSessionGroup() {
        sessionHandle?.cancel()
        sessionHandle = null
    }

    fun subscribeWallet() {
        walletHandle?.cancel()
        val userId = accountValue?.id ?: return
        walletHandle = pubsubClient.subscribe(RequestHandle.Channel.Wallet(userId))
    }

    fun unsubscribeWallet() {
        walletHandle?.cancel()
        walletHandle = null
    }

    /**
     * While auto-refresh is disabled nothing happens, and an existing inbox handle is left as it
     * is.
     */
    fun subscribeInboxTopic() {
        if (isAutoRefreshEnabled()) {
            inboxHandle?.cancel()
            val userId = accountValue?.id ?: return
            inboxHandle = pubsubClient.subscribe(RequestHandle.Channel.Inbox(userId))
        }
    }

    fun unsubscribeInboxTopic() {
        inboxHandle?.cancel()
        inboxHandle = null
    }

    fun subscribeUserSession() {
        val userId = accountValue?.id ?: return
        userSessionHandle?.cancel()
        userSessionHandle = pubsubClient.subscribe(RequestHandle.Channel.UserSession(userId))
    }

    fun unsubscribeUserSession() {
        userSessionHandle?.cancel()
        userSessionHandle = null
    }

    /**
     * Like the inbox subscription, this is skipped while auto-refresh is disabled. The account
     * check comes before the old handle is cancelled.
     */
    fun subscribeTopic() {
        if (isAutoRefreshEnabled()) {
            val userId = accountValue?.id ?: return
            topicHandle?.cancel()
            topicHandle = pubsubClient.subscribe(RequestHandle.Channel.Topic(userId))
        }
    }

    /**
     * While auto-refresh is disabled the handle is kept. onCleared cancels it without that
     * condition.
     */
    fun unsubscribeTopic() {
        if (isAutoRefreshEnabled()) {
            topicHandle?.cancel()
            topicHandle = null
        }
    }

    fun subscribeUserUpdates() {
        val userId = accountValue?.id ?: return
        // The handle it replaces is cancelled before the new one is stored.
        userHandle?.cancel()
        userHandle = pubsubClient.subscribe(RequestHandle.Channel.UserUpdates(userId))
    }

    fun unsubscribeUserUpdates() {
        userHandle?.cancel()
        userHandle = null
    }

    fun cancelPaymentPolling() {
        parkingJob?.cancel()
    }

    /**
     * Cancels all work scheduled through the sync scheduler, not only work started by this view
     * model.
     */
    fun releaseWorkers() {
        workerManager.cancelAllWork()
    }

    /**
     * Each tab change also fetches the pending-order count again, so the badge in tabBadges
     * follows tab switches.
     */
    fun setSelectedTab(index: Int) {
        _selectedTab.value = index
        refreshBadgeCount()
    }

    fun refreshBadgeCount() {
        // While BadgeCountDisabled is on, no request is made and the badge keeps its last value,
        // which is 0 if nothing was ever loaded.
        if (!featureManager.isEnabled(FeatureFlag.BadgeCountDisabled.key)) {
            launchWithState(showLoading = false, showError = true) {
                _badgeCount.value = cafeMesraRepo.getPendingOrderCount()
            }
        }
    }

    fun loadPendingOrders() {
        viewModelScope.launch {
            accountRepo.loadPendingOrders()
        }
    }

    /**
     * Subscribes to the active EV session's group when there is one, and otherwise drops any
     * existing group subscription, so at most one session group is followed.
     */
    fun refreshEvChargingSubscription() {
        viewModelScope.launch {
            val sessionId = evChargingRepo.getActiveSessionId()
            if (sessionId != null) {
                subscribeSessionGroup(sessionId)
            } else {
                unsubscribeSessionGroup()
            }
        }
    }

    /**
     * Runs only while the KYC flag is on and the stored status is "PENDING". Once approved, the
     * status is stored as "APPROVED", so later calls make no request. Failures and unapproved
     * results change nothing.
     */
    fun checkKycStatus() {
        val kycEnabled = featureManager.isEnabled(FeatureFlag.KycCheck.key)
        val kycPending = appSharedPreference.getKycStatus() == "PENDING"

        if (kycEnabled && kycPending) {
            viewModelScope.launch {
                val result = checkKycApprovedUseCase(true)
                if (result is Either.Value) {
                    val verification = result.value
                    if (verification.data?.isApproved() == true) {
                        appSharedPreference.setKycStatus("APPROVED")
                        verification.data?.let {
                            _ixrerexVerifications.emit(it to null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes only the first value of the device list. Example: six stored devices emit true and
     * five emit false.
     */
    fun checkInboxCount() {
        viewModelScope.launch {
            val storedMessages = accountRepo.observeDeviceList().first()
            _kycApprovedEvents.emit(storedMessages.size >= 6)
        }
    }

    fun checkLatestVerification(source: String?) {
        // Tracked before the request and whatever its outcome, with an empty string when source is
        // null.
        analyticManager.trackEventModel(KycEvent.VerificationStarted(source ?: ""))
        viewModelScope.launch {
            val result = getLatestVerificationDeepLinkUseCase()
            if (result is Either.Value) {
                // Each result kind leads to a different event. A latest verification is cancelled
                // first and then reported. A Ixrerex result is reported directly. An unchanged
                // result emits the source on balanceAlerts.
                when (val verification = result.value) {
                    is VerificationResult.LatestVerificationResult ->
                        cancelPendingVerification(verification.latestVerification, source)
                    is VerificationResult.IxrerexVerificationResult ->
                        _ixrerexVerifications.emit(verification.verification to source)
                    is VerificationResult.UnchangedResult -> _balanceAlerts.emit(source)
                }
            }
        }
    }

    /**
     * Returns without any event when the latest verification has no data. A successful cancel
     * emits the cancelled verification with the caller's source, and a failure goes to
     * handleError.
     */
    private suspend fun cancelPendingVerification(verificationDto: LatestVerificationDto, source: String?) {
        val verification = verificationDto.data ?: return
        val result = cancelVerificationUseCase(verification.id, CancelVerification("NO_SUBMISSION_TO_IXREREX"))
        if (result is Either.Value) {
            _ixrerexVerifications.emit(result.value to source)
        }
        if (result is Either.Failure) {
            handleError(result.error)
        }
    }

    /**
     * On success, equal account and circle ids route the circle to circleJoinEvents and different
     * ids route it to circleStatusEvents, both with false. On failure, HTTP 404 emits
     * verificationEvents and every other error goes to domainErrors.
     */
    fun checkCircleStatus() {
        viewModelScope.launch {
            when (val result = circlesRepo.getCircle()) {
                is Either.Value -> {
                    val circle = result.value
                    if (accountRepo.getAccount().id == circle.id) {
                        _circleJoinEvents.emit(circle to false)
                    } else {
                        _circleStatusEvents.emit(circle to false)
                    }
                }
                is Either.Failure -> {
                    val error = result.error
                    if (error is DomainError.ApiError && error.httpCode == 404) {
                        _verificationEvents.emit(Unit)
                    } else {
                        _domainErrors.emit(error)
                    }
                }
            }
        }
    }

    /**
     * On success the wallet is refreshed before the circle is fetched again, and the selected
     * circle is emitted only if that fetch succeeds. On failure the error code picks the
     * follow-up, and codes not listed are dropped without an event.
     */
    fun acceptCircleInvitation(circleId: String, invitationCode: String) {
        viewModelScope.launch {
            val result = circlesRepo.joinCircle(circleId, invitationCode)
            if (result is Either.Value) {
                analyticManager.trackEventModel(CircleEvent.InvitationAccepted(circleId))
                walletRepo.refreshWallet()
                val circleResult = circlesRepo.getCircle()
                if (circleResult is Either.Value) {
                    _circleSelectedEvents.emit(circleResult.value)
                }
            }
            if (result is Either.Failure) {
                val error = result.error
                when (error.errorCode) {
                    "1700021" -> checkCircleStatus()
                    "1700012" -> {
                        val circleResult = circlesRepo.getCircle()
                        if (circleResult is Either.Value) {
                            _circleJoinEvents.emit(circleResult.value to true)
                        }
                    }
                    "1700013" -> {
                        val circleResult = circlesRepo.getCircle()
                        if (circleResult is Either.Value) {
                            _circleStatusEvents.emit(circleResult.value to true)
                        }
                    }
                    "1700014" -> if (error is DomainError.ApiError) {
                        val invitationError = error.error as CirclesInvitationError
                        _circleOwnerNameEvents.emit(invitationError.customData?.ownerFullName ?: "")
                    }
                }
            }
        }
    }

    /**
     * An active EV session takes precedence, so the requested station is opened only when no
     * session is running.
     */
    fun loadEvStation(evStationId: String) {
        viewModelScope.launch {
            val sessionId = evChargingRepo.getActiveSessionId()
            if (sessionId != null) {
                _activeEvSessionEvents.emit(sessionId)
            } else {
                _storeOpenEvents.emit(evStationId)
            }
        }
    }

    /**
     * The fetched station is not kept here. Success only triggers the open event, and a failure
     * emits nothing.
     */
    fun loadEvStationDetail(evStationId: String) {
        launchWithState(showLoading = true, showError = false) {
            if (evChargingRepo.getStation(evStationId) is Either.Value) {
                _storeOpenEvents.emit(evStationId)
            }
        }
    }

    /**
     * An amount that cannot be parsed counts as zero, so "abc" becomes 0. Wallet balance and
     * default payment method are the first values of their flows, and maintenance is the current
     * state. An event is emitted only when InsufficientBalanceData reports insufficient.
     */
    fun checkInsufficientBalance(amount: String) {
        viewModelScope.launch {
            val walletBalance = walletRepo.observeWallet().first()
            val requiredAmount = amount.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val paymentMethod = accountRepo.observeDefaultPaymentMethod().first()
            val underMaintenance = maintenanceRepo.observeState().value.isUnderMaintenance

            val insufficientData = InsufficientBalanceData(
                requiredAmount,
                walletBalance,
                paymentMethod,
                underMaintenance,
            )

            if (insufficientData.isInsufficient) {
                _insufficientBalanceEvents.emit(insufficientData)
            }
        }
    }

    /**
     * A failed order fetch ends the coroutine without an event. The current station is read on the
     * IO dispatcher and attached to the receipt.
     */
    fun fetchStoreOrderReceipt(orderId: String) {
        viewModelScope.launch {
            val result = accountRepo.getStoreOrder(orderId)
            if (result !is Either.Value) return@launch
            val order = result.value
            val station = withContext(Dispatchers.IO) {
                stationRepo.getCurrentStation()
            }
            val receipt = PaymentReceiptItem(order = order, station = station)
            _receiptEvents.emit(PaymentHistoryEvent.ReceiptRequested(receipt))
        }
    }

    /**
     * Does nothing while the ShopInCar flag is off.
     */
    fun loadStoreStatus(storeId: String, extra: String?) {
        if (!featureManager.isEnabled(FeatureFlag.ShopInCar.key)) return
        viewModelScope.launch {
            val cachedStore = shopInCarRepo.getCachedStore(storeId)
            val station = stationRepo.getCurrentStation()
            // Only open the store when it belongs to the station the user is currently at
            if (station?.id != cachedStore?.stationId) return@launch

            // Only after a successful fetch is the store selected, saved, tagged with the
            // SHOP_ONLY trigger, opened and stamped with the open time, and then the alert is
            // emitted. A failed fetch ends without any of these steps.
            val result = shopInCarRepo.getStore(storeId, StoreTriggerEventEnum.SHOP_ONLY)
            if (result !is Either.Value) return@launch
            val store = result.value
            shopInCarRepo.setSelectedStore(store)
            shopInCarRepo.saveStore(store)
            shopInCarRepo.setTriggerEvent(StoreTriggerEventEnum.SHOP_ONLY)
            shopInCarRepo.openStore(store, StoreTriggerEventEnum.SHOP_ONLY)
            shopInCarRepo.setLastOpenedAt(System.currentTimeMillis())
            _alertEvents.emit(extra to true)
        }
    }

    /**
     * flag is passed on as standalone. A failed fetch emits nothing.
     */
    fun loadOrderReceipt(orderId: String, flag: Boolean = false) {
        viewModelScope.launch {
            when (val result = fuelRepo.getOrder(orderId)) {
                is Either.Value -> {
                    val pm = result.value.toReceiptPresentationModel(null, null)
                    _receiptEvents.emit(
                        PaymentHistoryEvent.ReadOrderReceiptUiEvent(
                            details = pm,
                            standalone = flag,
                        ),
                    )
                }
                is Either.Failure -> { }
            }
        }
    }

    /**
     * With flag true the receipt goes to parkingReceiptEvents together with source. Otherwise it
     * goes to receiptEvents as a street parking receipt keyed by referenceId, and source is not
     * used.
     */
    fun loadParkingReceipt(
        referenceId: String,
        flag: Boolean = false,
        source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOME_MONTHLY_PASS_ENDED,
    ) {
        viewModelScope.launch {
            when (val result = streetParkingRepo.getReceipt(referenceId)) {
                is Either.Value -> {
                    if (flag) {
                        _parkingReceiptEvents.emit(result.value to source)
                    } else {
                        _receiptEvents.emit(
                            PaymentHistoryEvent.StreetParkingReceiptUiEvent(
                                sessionDetails = result.value,
                                sessionId = referenceId,
                            ),
                        )
                    }
                }
                is Either.Failure -> { }
            }
        }
    }

    /**
     * The optional type is passed to the repository to narrow the lookup, and flag becomes
     * standalone. Failures emit nothing.
     */
    fun loadTransaction(referenceId: String, flag: Boolean = false, type: TransactionDto.TypeEnum? = null) {
        viewModelScope.launch {
            when (val result = walletRepo.getPayWithQrTransaction(referenceId, type)) {
                is Either.Value -> {
                    val pm = result.value.toPayWithQrPresentationModel()
                    _receiptEvents.emit(
                        PaymentHistoryEvent.PayWithQrLoaded(
                            pm,
                            standalone = flag,
                        ),
                    )
                }
                is Either.Failure -> { }
            }
        }
    }

    /**
     * Two steps: the session found by reference supplies its compound group id, and
     * checkReferenceStatus then fetches that group in a separate coroutine.
     */
    fun loadCompoundSessionGroup(referenceId: String) {
        viewModelScope.launch {
            when (val result = streetParkingRepo.getSession(referenceId)) {
                is Either.Value -> checkReferenceStatus(result.value.compoundSessionGroupId)
                is Either.Failure -> { }
            }
        }
    }

    fun checkReferenceStatus(compoundSessionGroupId: String) {
        viewModelScope.launch {
            when (val result = streetParkingRepo.getCompoundSession(compoundSessionGroupId)) {
                is Either.Value -> _sessionStartEvents.emit(result.value)
                is Either.Failure -> { }
            }
        }
    }

    /**
     * A missing transaction id becomes an empty string, so the event always carries a non-null id.
     */
    fun checkEvChargingSession(sessionId: String, flag: Boolean = false) {
        viewModelScope.launch {
            when (val result = evChargingRepo.getSession(sessionId)) {
                is Either.Value -> {
                    val transactionId = result.value.transactionId.orEmpty()
                    _receiptEvents.emit(
                        PaymentHistoryEvent.EvChargingSessionLoaded(
                            sessionDetails = result.value,
                            sessionId = sessionId,
                            standalone = flag,
                            transactionId = transactionId,
                        ),
                    )
                }
                is Either.Failure -> { }
            }
        }
    }

    /**
     * Skipped entirely while auto-refresh is disabled. A failed fetch emits nothing.
     */
    fun emitParkingSession(sessionId: String, referenceId: String? = null) {
        if (!isAutoRefreshEnabled()) return
        viewModelScope.launch {
            when (val result = parkingRepo.getUserSession(sessionId)) {
                is Either.Value -> _parkingSessionEvents.emit(
                    Triple(
                        sessionId,
                        result.value,
                        referenceId,
                    ),
                )
                is Either.Failure -> { }
            }
        }
    }

    /**
     * Both ids are required, and the call is skipped if either is null. Note that the repository
     * takes partnerOrderId first.
     */
    fun emitOrderUpdate(referenceId: String?, partnerOrderId: String?) {
        if (referenceId != null && partnerOrderId != null) {
            launchWithState(showLoading = true, showError = true) {
                shopInCarRepo.refreshOrder(partnerOrderId, referenceId)
            }
        }
    }

    /**
     * Emits in a new coroutine, so the caller does not wait while the emit suspends for
     * collectors.
     */
    fun emitHomeUiEvent(value: HomeEvent.UiAction) {
        viewModelScope.launch {
            _walletEvents.emit(value)
        }
    }

    /**
     * The interval comes from the on-street parking config and defaults to 5 seconds when the
     * config or value is missing, so 10 gives 10000 ms. The previous loop is cancelled first, so
     * at most one loop runs. Each pass refreshes right away and then waits, and delay ends the
     * loop as soon as the job is cancelled.
     */
    fun startPaymentPolling(paymentProcessingSession: ParkingUserSession) {
        val intervalSeconds = parkingOnStreetConfig()?.pollingIntervalSeconds ?: 5
        val intervalMillis = intervalSeconds * 1000L
        cancelPaymentPolling()
        parkingJob = viewModelScope.launch {
            while (isActive) {
                refreshParkingState(paymentProcessingSession)
                delay(intervalMillis)
            }
        }
    }

    fun refreshParkingState(paymentProcessingSession: ParkingUserSession) {
        launchWithState(showLoading = false, showError = true) {
            streetParkingRepo.refreshSession(paymentProcessingSession)
        }
    }

    /**
     * The session is emitted as the outcome to show. The caller handles clearing the status and
     * refreshing sessions.
     */
    fun showPaymentResult(paymentProcessingSession: ParkingUserSession) {
        launchWithState(showLoading = true, showError = true) {
            _paymentProcessingSessions.emit(paymentProcessingSession)
        }
    }

    fun refreshParkingSessions() {
        launchWithState(showLoading = false, showError = true) {
            streetParkingRepo.refreshActiveSessions()
        }
    }

    private fun loadCompoundSession(compoundSessionGroupId: String) {
        launchWithState(showLoading = false, showError = true) {
            val result = streetParkingRepo.getCompoundSession(compoundSessionGroupId)
            if (result is Either.Value) {
                _paymentProcessingSessions.emit(result.value)
            }
        }
    }

    /**
     * The fetched session is discarded, and success only emits a Unit signal.
     */
    fun loadParkingSession(referenceId: String) {
        launchWithState(showLoading = true, showError = true) {
            if (streetParkingRepo.getSession(referenceId) is Either.Value) {
                _parkingIndexEvents.emit(Unit)
            }
        }
    }

    /**
     * Always tags the receipt with the HOME_MONTHLY_PASS_ENDED source, unlike loadParkingReceipt,
     * whose source can be changed.
     */
    fun loadParkingPassReceipt(referenceId: String) {
        launchWithState(showLoading = true, showError = true) {
            val result = streetParkingRepo.getReceipt(referenceId)
            if (result is Either.Value) {
                _parkingReceiptEvents.emit(
                    result.value to ParkingOnStreetSetupPageFragment.Source.HOME_MONTHLY_PASS_ENDED,
                )
            }
        }
    }

    /**
     * Unlike most loaders here, a failure is forwarded on errorEvents instead of being dropped.
     */
    fun loadOrder(orderId: String) {
        launchWithState(showLoading = true, showError = true) {
            when (val result = cafeMesraRepo.getOrder(orderId)) {
                is Either.Value -> _orderEvents.emit(result.value)
                is Either.Failure -> _errorEvents.emit(result.error)
            }
        }
    }

    private fun loadOrderStatus(orderId: String?) {
        if (orderId != null) {
            launchWithState(showLoading = false, showError = true) {
                val result = cafeMesraRepo.getOrder(orderId)
                if (result is Either.Value) {
                    _orderEvents.emit(result.value)
                }
            }
        } else {
            loadStores()
        }
    }

    /**
     * Runs with both loading and error display off, so a failed fetch makes no visible change.
     */
    fun loadStores() {
        launchWithState(showLoading = false, showError = false) {
            val result = cafeMesraRepo.getStores()
            if (result is Either.Value) {
                _storeListEvents.emit(result.value)
            }
        }
    }

    fun loadTrustedDevice(id: String) {
        launchWithState(showLoading = true, showError = true) {
            val result = accountRepo.getTrustedDevice(id)
            if (result is Either.Value) {
                _trustedDevices.emit(result.value)
            }
        }
    }

    fun refreshAutoAssistanceStatus() {
        launchWithState(showLoading = false, showError = true) {
            autoAssistanceRepo.getLatestJob()
        }
    }

    fun openSupportChat() {
        launchWithState(showLoading = true, showError = true) {
            zendeskChatManager.startChat()
        }
    }

    fun refreshSupportTickets() {
        launchWithState(showLoading = false, showError = true) {
            zendeskRepo.refreshTickets()
        }
    }

    /**
     * The payload is built before launching. The location is read from the location flow's current
     * value, a null payment method leaves creditCardId null, and the meta marks the top-up as
     * coming from parking. Success emits the receipt with the requested amount, and failure emits
     * nothing.
     */
    fun topUpWallet(paymentMethod: PaymentMethod?, amountTopup: BigDecimal) {
        val payload = CreateWalletTopupInput().apply {
            creditCardId = paymentMethod?.id
            amount = amountTopup
            longitude = locationRequester.observeLocation().value.longitude
            latitude = locationRequester.observeLocation().value.latitude
            meta = TopupInputFactory.createMeta(TopupSource.PARKING)
        }

        launchWithState(showLoading = false, showError = false) {
            when (val result = walletRepo.createTopup(payload)) {
                is Either.Value -> _topupCards.emit(
                    TopupCardData(
                        receiptData = result.value,
                        topupAmount = amountTopup,
                    ),
                )
                is Either.Failure -> { }
            }
        }
    }

    /**
     * On success the success event is emitted before the preferred card is set and the account
     * refreshed, so collectors see it first. On failure the error is emitted. Both outcomes then
     * emit ContinuePassThrough with the source, so the flow always continues after the outcome
     * event.
     */
    fun submitCardEdit(cardId: String, source: PassThroughSource) {
        viewModelScope.launch {
            val result = accountRepo.updateCard(cardId)
            if (result is Either.Value) {
                analyticManager.trackEvent(
                    EventName.PAYMENT_CARD_EDIT_SUBMIT,
                    mapOf(EventParam.STATUS to EventValue.SUCCESS),
                )
                _homeEvents.emit(HomeNavigationEvent.CardEditSuccess)
                walletRepo.setPreferredCard(cardId)
                accountRepo.refreshAccount()
            }
            if (result is Either.Failure) {
                analyticManager.trackEvent(
                    EventName.PAYMENT_CARD_EDIT_SUBMIT,
                    mapOf(EventParam.STATUS to EventValue.FAILURE),
                )
                _homeEvents.emit(HomeNavigationEvent.CardEditError(result.error))
            }
            _homeEvents.emit(HomeNavigationEvent.ContinuePassThrough(source))
        }
    }
}
