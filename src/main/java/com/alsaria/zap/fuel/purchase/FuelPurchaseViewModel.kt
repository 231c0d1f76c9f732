/*
 * Runs the fuel purchase screen. It places, retries and cancels a fuel order through
 * FuelPurchaseRepository, and turns each CurrentFuelOrder the repository emits into UI state and
 * analytics events. initialize picks one of three paths: resume a saved order, auto-place a
 * one-tap order after a delay, or wait for the PIN step. placeOrder builds a CreateOrderFuelInput
 * and then either creates a new order or retries the existing one. observeFuelProgress collects
 * the repository flow, and handleProgress reacts to each state: it starts the status tracker,
 * schedules backed-off auto retries, emits receipts and resets the session. Session fields such as
 * timers, attempt counters, payment method and error details are shared between handleProgress and
 * trackFuelEvent, so they must be set before an event is tracked.
 */
package com.alsaria.zap.fuel.purchase

import app.model.Account
import analytics.api.TopicHolder
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.analytics.services.adjust.AdjustEventToken
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerRule
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.toEventValue
import com.alsaria.zap.manager.ConnectivityListenerManager
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.model.toReceiptPresentationModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.utils.ErrorBodyParser
import com.alsaria.zap.utils.DateUtils2.formatIsoDateTime
import com.alsaria.zap.utils.isHoldAmountFailed
import com.alsaria.zap.utils.isOrderInProgress
import app.featureflags.FeatureFlag
import repository.FleetFuelRepository
import app.model2.CurrentFuelOrder
import app.remote.api.FuelPurchaseRepository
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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import my.setel.client.model.fleet.SmartpayErrorTypeEnum
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.CreateOrderFuelInput
import my.setel.client.model.orders.ErrorMeta
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.orders.RetryFuelOrderInputDto
import my.setel.client.model.stores.StoreTriggerEventEnum
import prefs.AppSharedPreference
import base.BaseViewModel
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * deviceId is used only to build sessionIdAI. Every other dependency is reached through the
 * methods below, and several are handed out to the screen by plain getters.
 */
class FuelPurchaseViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val fuelRepo: FuelPurchaseRepository,
    private val stationRepo: StationRepo,
    private val shopInCarRepo: ShopInCarRepo,
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
    private val workerManager: WorkSyncScheduler,
    private val fuelStatusFetcher: OrderStatusTracker,
    private val deviceId: String,
    private val connectivityListenerManager: ConnectivityListenerManager,
    private val fleetCardsRepo: FleetFuelRepository,
    private val appSharedPreference: AppSharedPreference,
    private val jsonConverter: ErrorBodyParser,
    private val featureManager: FeatureManager,
    private val advertisingImpressionTracker: TopicHolder,
    private val brazeService: BrazeUserGateway
) : BaseViewModel() {

    /**
     * Holds the single collector started by observeFuelProgress. Each call cancels the previous
     * collector before starting a new one, so only one handleProgress loop runs at a time.
     * onCleared cancels it.
     */
    private var statusPollingJob: Job? = null
    /**
     * While true, updateStatus drops incoming states instead of queueing them. resumeUiUpdates
     * then re-publishes the repository's current status so the screen catches up.
     */
    private var isPaused = false

    /**
     * Mirrors the value passed to fuelRepo.setOrderId by setSavedOrderId. The logic below reads
     * the id through getOrderId, from the repository, and not from this field.
     */
    internal var orderId: String? = null

    /**
     * Set only by loadOrder, and null when loadOrder is called without an argument, as on the
     * one-tap path. It becomes the first field of CreateOrderFuelInput and RetryFuelOrderInputDto,
     * and it is also passed to the store order.
     */
    private var currentOrderId: String? = null
    /**
     * These three are overwritten by handleProgress on every repository update, not only after a
     * cancel. cancelHttpCode and cancelErrorMessage end up in trackFuelEvent's parameters.
     */
    private var cancelErrorCode: String? = null
    private var cancelErrorMessage: String? = null
    private var cancelHttpCode: String? = null

    private var isFirstLaunch = false

    /**
     * Counts automatic retries in handleOrderError, which allows at most 3. Only a placeOrder call
     * that is not an auto retry sets it back to 0.
     */
    private var autoRetryAttempt = 0
    /**
     * Incremented by retryAfterAttempt and reported as manual_retry_count. Nothing in this class
     * resets it.
     */
    private var manualRetryAttempt = 0

    /**
     * Holds the last backoff delay computed by handleOrderError. The delayed retry reads it
     * through getRetryDelayMs, and the screen can read it the same way.
     */
    private var backoffDelayMs = 0L

    /**
     * Assigned by cancelOrder before any status change. handleCancelFailure and the
     * CancelByServerFail branch read it to put back the pre-cancel UI state. Because it is
     * lateinit, reading it before cancelOrder has assigned it throws.
     */
    private lateinit var statusBeforeCancel: FuelPurchaseState

    private var cardType: String? = null
    /**
     * Holds the server name of the wallet type, set by placeOrder and submitShopOrder. The value
     * "card" decides whether card payment metadata is sent and whether the cancelling screen shows
     * card refund descriptions.
     */
    private var paymentMethod: String = ""
    /**
     * The UI state. Only updateStatus writes it, so repository states reach the screen only
     * through handleProgress, updateStatus or resumeUiUpdates.
     */
    private val _status = MutableStateFlow<FuelPurchaseState>(FuelPurchaseState.Empty)
    private val statusStateFlow = _status.asStateFlow()

    /**
     * Created with no replay and no extra buffer. A receipt emitted while nothing collects is
     * dropped, not kept for a later collector.
     */
    private val receiptFlow = MutableSharedFlow<ReceiptPresentationModel>()
    private val receiptEvents = receiptFlow.asSharedFlow()
    /**
     * Starts at LOADING. submitShopOrder moves it to PLACED or ERROR, and
     * updateShopInCarVisibility can then raise it to SHOW.
     */
    private val _cartStatus = MutableStateFlow<ShopInCarUIState>(ShopInCarUIState.LOADING)

    /**
     * Both sources are StateFlows, so this emits a pair as soon as it is collected and again
     * whenever either side changes.
     */
    private val statusPairFlow: Flow<Pair<FuelPurchaseState, ShopInCarUIState>> =
        combine(_status, _cartStatus) { status, shopInCarState -> Pair(status, shopInCarState) }

    /**
     * The last built order request. placeOrder rebuilds it, and the OrderPlaced branch nulls its
     * first field, the currentOrderId slot, through copy(null).
     */
    private var request = CreateOrderFuelInput()

    /**
     * Recomputes the banner decision whenever the UI status, the banner settings flag, the
     * content-selection flag or the offer banners change. It is shared eagerly from construction,
     * so its value is (false, null) until all four sources have emitted.
     */
    private val featureFlagFlow: StateFlow<Pair<Boolean, AdvertisingBannerRule?>> = combine(
        _status,
        featureManager.observeValue(
            featureFlag = FeatureFlag.APP_EXPERIENCE_FUEL_IN_PROGRESS_ADVERTISING_BANNER,
            fallback = null,
            javaClazz = AdvertisingBannerSettings::class.java
        ),
        featureManager.observeBoolean(FeatureFlag.AdvertisingContentConfigSelection),
        brazeService.observeOfferBanners(),
        BannerVisibilityFunction()::evaluateBanner
    ).stateIn(viewModelScope, SharingStarted.Eagerly, Pair(false, null))

    /**
     * Fixed for the ViewModel's lifetime: deviceId followed by the construction time in
     * milliseconds, for example "abc" and 123 give "abc123". Every createOrder call from this
     * instance sends the same value.
     */
    private val sessionIdAI = deviceId + System.currentTimeMillis()
    /**
     * requestBody and responseBody are JSON snapshots taken when an order is placed. They go into
     * the "connecting" event and the fallback-fetch event, and hold nothing useful before the
     * first placement.
     */
    private var requestBody = ""
    private var responseBody = ""
    /**
     * -1 means the timer has not started. trackFuelEvent reports 0 for that timer until
     * markSessionStarted or onOrderStarted sets it.
     */
    private var startTime: Long = -1L
    private var orderedFullTime: Long = -1L
    /**
     * Starts at 1, goes up after each BadRequest and returns to 1 once an order is placed. It is
     * reported as a string.
     */
    private var attempt = 1

    companion object

    /**
     * First the repository status is seeded. With no orderId it is set to Empty with no body;
     * otherwise the repository's own current status and body are written back. The progress
     * collector is then started before either branch writes OneTapConfirming or RequirePin.
     */
    fun initialize(orderId: String?, isSavedInstanceState: Boolean = false) {
        observeConnectivity()

        val (currentOrderState, currentOrderData) = if (orderId == null) {
            Pair(FuelPurchaseState.Empty, null)
        } else {
            Pair(getOrderStatus(), fuelRepo.fuelAmount.responseBody)
        }
        fuelRepo.updateFuelOrderStatus(currentOrderState, currentOrderData)

        observeFuelProgress()

        // Resuming a saved order stores its id, restarts the timers and starts the status tracker,
        // without placing anything.
        if (orderId != null) {
            setSavedOrderId(orderId)
            markSessionStarted()
            subscribeToFuelStatus()
            return
        }
        // A one-tap order needs no PIN. It shows OneTapConfirming, waits connectingPumpDelayMs
        // from the one-tap config, then calls loadOrder with no id, so currentOrderId becomes
        // null.
        if (isOneTapOrder()) {
            fuelRepo.updateFuelOrderStatus(FuelPurchaseState.OneTapConfirming)
            viewModelScope.launch {
                delay(fuelRepo.oneTapFuelConfig.connectingPumpDelayMs)
                loadOrder()
            }
            return
        }
        // The selection event and the PIN request (the PIN screen places the order) are sent only
        // on a fresh start; a restored screen just restarts the session timers.
        if (!isSavedInstanceState) {
            analyticManager.trackEventModel(
                FuelEvent.FuelSelected(
                    fuelRepo.fuelAmount.fuelAmountType?.toEventValue(),
                    getPumpNumber(),
                    getOrderAmount(),
                    getStationId(),
                    fuelRepo.fuelAmount.isPersonalised
                )
            )

            fuelRepo.updateFuelOrderStatus(FuelPurchaseState.RequirePin)
            return
        }
        // This is reached only for a restored screen that has neither an order id nor a one-tap
        // order.
        markSessionStarted()
    }

    /**
     * isEligibleSubsidy and isSubsidyEnabled read isActive and isSubsidy from the account badge
     * state, and both return false when there is no account state yet.
     */
    private fun isEligibleSubsidy(): Boolean {
        return accountState()?.isActive ?: false
    }

    private fun isSubsidyEnabled(): Boolean {
        return accountState()?.isSubsidy ?: false
    }

    private fun isFullTank(): Boolean {
        return fuelRepo.fuelAmount.isFullTank
    }

    private fun isFuelTypeRequired(): Boolean {
        return fuelRepo.fuelAmount.isFuelTypeRequired
    }

    private fun getPartialSubsidy(): Boolean? {
        return fuelRepo.fuelAmount.isPartialSubsidy
    }

    fun isOneTapOrder(): Boolean {
        return fuelRepo.fuelAmount.isOneTapFuel
    }

    /**
     * Sets both timers to now. isFirstLaunch = true also stops onOrderStarted from restarting
     * startTime later, so session_time then counts from this call.
     */
    internal fun markSessionStarted() {
        orderedFullTime = System.currentTimeMillis()
        startTime = System.currentTimeMillis()
        isFirstLaunch = true
    }

    /**
     * Returns true once if the stored flag was set, clearing it.
     */
    fun consumeOneTimeFlag(): Boolean {
        if (appSharedPreference.isFirstTimeFuelWithOneTap()) {
            appSharedPreference.setFirstTimeFuelWithOneTap(false)
            return true
        }
        return false
    }

    /**
     * Early means the status is neither FuelReady nor Cancelled. For example, ConnectingToPump
     * gives CancellingEarlyByUser, while FuelReady gives CancellingByUser. The debug line is
     * written even when there is no order id, but nothing else happens in that case.
     */
    fun cancelOrder() {
        val isEarlyCancellation =
            getOrderStatus() !is FuelPurchaseState.FuelReady && getOrderStatus() !is FuelPurchaseState.Cancelled
        val cancelType = if (isEarlyCancellation) "Early: " else ": "
        Logger.debug("Cancelling Order $cancelType${getOrderId()}")

        val orderId = getOrderId() ?: return

        // Captured before the cancelling status is published, so a failed cancel can go back to
        // the real pre-cancel state.
        statusBeforeCancel = getOrderStatus()
        trackFuelEvent(state = "cancelling")
        val newStatus =
            if (isEarlyCancellation) FuelPurchaseState.CancellingEarlyByUser else FuelPurchaseState.CancellingByUser
        fuelRepo.updateFuelOrderStatus(newStatus)
        viewModelScope.launch {
            setLoading(true)
            val result = fuelRepo.cancelOrder(orderId, isEarlyCancellation)
            // On success the response decides the state. An error type of ZERO_COMPLETION gives
            // ZeroCompletionError with the flag true. Otherwise an amount still on hold gives
            // CancelHoldAmountError. Otherwise an early cancel stays in CancellingEarlyByUser, and
            // a normal cancel becomes CancelSuccess.
            when (result) {
                is Either.Value -> {
                    val value = result.value
                    val newState =
                        when (value.errorMeta?.errorType) {
                            "ZERO_COMPLETION" -> FuelPurchaseState.ZeroCompletionError(
                                value.errorMeta,
                                true
                            )

                            else -> {
                                if (value.isAmountOnHold()) {
                                    FuelPurchaseState.CancelHoldAmountError
                                } else {
                                    if (isEarlyCancellation) {
                                        FuelPurchaseState.CancellingEarlyByUser
                                    } else {
                                        FuelPurchaseState.CancelSuccess
                                    }
                                }
                            }
                        }
                    fuelRepo.updateFuelOrderStatus(newState)
                    setLoading(false)
                }
                is Either.Failure -> {
                    // setLoading(false) is called only after handleCancelFailure returns, so the
                    // loading indicator stays on through the error handling and tracking.
                    handleCancelFailure(result.error, orderId, isEarlyCancellation)
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Passes the error to the base handler and then reports the cancel error with the domain
     * error's code and message. It is called only from cancelOrder's failure branch, after
     * statusBeforeCancel has been set.
     */
    private suspend fun handleCancelFailure(
        error: DomainError,
        orderId: String,
        isEarlyCancellation: Boolean
    ) {
        handleError(error)
        analyticManager.trackEventModel(
            FuelEvent.FuelOrderCancelError(
                orderId,
                getCreatedAt(),
                getStationId(),
                getStationName(),
                isFullTank(),
                getOrderAmount(),
                error.errorCode,
                error.errorMessage,
                fuelRepo.fuelAmount.responseBody?.orderStatus?.value,
                isEarlyCancellation,
                paymentMethod,
                isEligibleSubsidy(),
                getPartialSubsidy(),
                isSubsidyEnabled()
            )
        )
        // CancelByUserFail is published to the repository first, then the UI alone goes back to the
        // state it had before the cancel.
        fuelRepo.updateFuelOrderStatus(FuelPurchaseState.CancelByUserFail)
        updateStatus(statusBeforeCancel)
    }

    /**
     * Counts the manual retry before placing, so placeOrder's "placing" event already carries the
     * new count. The collector is restarted first so the retry's states are handled. If an order
     * id exists, the retry reuses it instead of creating a new order.
     */
    fun retryAfterAttempt() {
        viewModelScope.launch {
            val previousAttempts = getManualRetryCount()
            setManualRetryCount(previousAttempts + 1)
            observeFuelProgress()
            placeOrder(isManualRetry = true)
        }
    }

    fun resetAdImpressions() {
        advertisingImpressionTracker.clearTopic()
    }

    fun getErrorMessage(): String? {
        return cancelErrorMessage
    }

    fun getRetryDelayMs(): Long {
        return backoffDelayMs
    }

    fun getFuelTypes(): List<FuelType> {
        return fleetCardsRepo.fuelTypes.value
    }

    fun getOrderInput(): CreateOrderFuelInput {
        return request
    }

    /**
     * submitShopOrder is suspending, so the store order finishes before the fuel order is placed.
     * A cart without items skips straight to placeOrder.
     */
    fun loadOrder(orderId: String? = null) {
        viewModelScope.launch {
            currentOrderId = orderId
            markSessionStarted()

            if (shopInCarRepo.hasCartItems()) {
                submitShopOrder()
            }
            placeOrder()
        }
    }

    fun getOrderId(): String? {
        return fuelRepo.fuelAmount.orderId
    }

    fun getWalletFlow(): Flow<Wallet> {
        return walletRepo.observeWallet().filterNotNull()
    }

    /**
     * Retries the current order with the subsidy marked as unavailable.
     */
    fun retryWithoutSubsidy() {
        // The !! on getOrderId() means an existing order id is required. The collector is
        // restarted and the repository subsidy info cleared before PlacingOrder is published with
        // SYSTEM_UNAVAILABLE set on it.
        viewModelScope.launch {
            observeFuelProgress()
            fuelRepo.setSubsidyInfo(null)
            val placingState = FuelPurchaseState.PlacingOrder
            placingState.subsidyInfo = FuelSubsidyInfo.SYSTEM_UNAVAILABLE
            fuelRepo.updateFuelOrderStatus(placingState)
            fuelRepo.retryFuelOrder(getOrderId()!!, RetryFuelOrderInputDto(currentOrderId), false)
        }
    }

    /* Shop In Car Code Block */
    private suspend fun submitShopOrder() {
        fuelRepo.updateFuelOrderStatus(FuelPurchaseState.PlacingD2MOrder)
        val items = shopInCarRepo.getCartItemsWithPending() ?: return
        analyticManager.trackEventModel(
            StoreEvent.SubmitShopInCarOrder(
                sessionTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - shopInCarRepo.lastSyncTime),
                vehicleNumber = shopInCarRepo.vehiclePlate!!.uppercase(),
                totalCartItems = items.size,
                totalCartAmount = shopInCarRepo.cartTotal,
                plasticBagPreference = shopInCarRepo.plasticBagPreference,
                hasPlasticBag = shopInCarRepo.hasPendingItem,
                store = shopInCarRepo.currentStore,
                trigger = StoreTriggerEventEnum.SHOP_WHILE_FUELLING
            ))

        // Suspends until the wallet flow yields a non-null wallet, then records its server name.
        val wallet = walletRepo.observeWallet().filterNotNull().first()
        paymentMethod = WalletType.getServerName(wallet.type, true)

        // SETEL_SHARE and SUB_WALLET wallets send their circle owner and wallet id. Other wallets
        // send a card id only when the payment method is "card"; otherwise no metadata is sent.
        val cardId = (if (paymentMethod == "card") wallet else null)?.cardId
        val paymentMetaData = if (listOf(WalletType.SETEL_SHARE, WalletType.SUB_WALLET).contains(wallet.type)) {
            PaymentMetaData(
                circleOwnerId = wallet.circleOwnerId,
                paymentMethodId = wallet.id,
            )
        } else {
            cardId?.let { PaymentMetaData(cardId = it) }
        }

        val storeOrderRequest = shopInCarRepo.buildOneTapOrderInput(
            currentOrderId,
            paymentMethod,
            paymentMetaData,
            StoreTriggerEventEnum.SHOP_WHILE_FUELLING,
            getPumpNumber().toInt(),
            isOneTapOrder()
        )

        // Only the first created order is kept. The plate, the active flag and the cart items are
        // then cleared, the status is set to ERROR when the hold amount failed and to PLACED
        // otherwise, and the visibility check may raise it to SHOW.
        val createOrderResult = shopInCarRepo.createOrders(storeOrderRequest)
        if (createOrderResult is Either.Value) {
            val cartData = createOrderResult.value.first()
            shopInCarRepo.order = cartData
            shopInCarRepo.vehiclePlate = null
            shopInCarRepo.setCartActive(false)
            shopInCarRepo.cartItems = null
            _cartStatus.value = if (cartData.isHoldAmountFailed()) ShopInCarUIState.ERROR else ShopInCarUIState.PLACED
            updateShopInCarVisibility()
        }

        // For error code 1302007 the cart status and storeSyncValid are left unchanged. Any other
        // code marks the cart ERROR and storeSyncValid false. The visibility check runs in both
        // cases.
        if (createOrderResult is Either.Failure) {
            val failure = createOrderResult.error
            if (failure.errorCode != "1302007") {
                _cartStatus.value = ShopInCarUIState.ERROR
                shopInCarRepo.storeSyncValid = false
            }
            updateShopInCarVisibility()
        }
    }

    private fun getOrderStatus(): FuelPurchaseState {
        return fuelRepo.fuelAmount.status
    }

    /**
     * When the repository has no value, getAmountType falls back to RINGGIT and getOrderAmount to
     * zero, so the request and the analytics never get a null amount.
     */
    private fun getAmountType(): FuelAmountType {
        return fuelRepo.fuelAmount.fuelAmountType ?: FuelAmountType.RINGGIT
    }

    private fun getOrderAmount(): BigDecimal {
        return fuelRepo.fuelAmount.fuelAmount ?: BigDecimal.ZERO
    }

    private fun getErrorMeta(): ErrorMeta? {
        return fuelRepo.fuelAmount.responseBody?.errorMeta
    }

    private fun getCreatedAt(): Date? {
        return fuelRepo.fuelAmount.responseBody?.createdAt
    }

    fun getStatusPairFlow(): Flow<Pair<FuelPurchaseState, ShopInCarUIState>> {
        return statusPairFlow
    }

    fun setOrderInput(input: CreateOrderFuelInput) {
        request = input
    }

    private fun getFuelType(): FuelType? {
        return fuelRepo.fuelAmount.fuelType
    }

    fun getOneTapConfig(): OneTapFuelVariableConfig {
        return fuelRepo.oneTapFuelConfig
    }

    fun isCancellable(): Boolean {
        return getOrderStatus().cancellable
    }

    /**
     * Returns true for ErrorReadOrder, CancelSuccess or any state whose isCancelling is set, and
     * false for every other state, including the fuelling states.
     */
    fun isOrderActive(): Boolean {
        return getOrderStatus() is FuelPurchaseState.ErrorReadOrder || getOrderStatus() is FuelPurchaseState.CancelSuccess || getOrderStatus().isCancelling
    }

    fun getStatusFlow(): StateFlow<FuelPurchaseState> {
        return statusStateFlow
    }

    /**
     * Returns an empty string when no pump is selected. submitShopOrder converts this value with
     * toInt().
     */
    fun getPumpNumber(): String {
        return fuelRepo.fuelAmount.pumpNumber ?: ""
    }

    fun getPaymentAmount(): String {
        return fuelRepo.fuelAmount.formattedAmount
    }

    /**
     * This is the failure callback passed to the status tracker. It publishes ErrorFuelling to the
     * repository, tears down the session and tracks an "error" event.
     */
    fun markOrderFailed() {
        viewModelScope.launch {
            fuelRepo.updateFuelOrderStatus(FuelPurchaseState.ErrorFuelling())
            resetState()
            trackFuelEvent("error")
        }
    }

    /**
     * getStationName and getStationId return empty strings without a current station.
     * getVendorType returns the text "null" in that case, because toString on a null value gives
     * "null".
     */
    fun getStationName(): String {
        return stationRepo.currentStation?.name ?: ""
    }

    private fun getStationId(): String {
        return stationRepo.currentStation?.id ?: ""
    }

    private fun getVendorType(): String {
        return stationRepo.currentStation?.vendorType.toString()
    }

    /**
     * Missing subsidy amounts become zero. The zero check in placeOrder then treats the order as
     * having no subsidy.
     */
    private fun getSubsidyAmount(): BigDecimal {
        return fuelRepo.fuelAmount.subsidyTotalAmount ?: BigDecimal.ZERO
    }

    private fun getSubsidyInfo(): FuelSubsidyInfo? {
        return fuelRepo.fuelAmount.subsidyInfo
    }

    private fun getMaxSubsidy(): BigDecimal {
        return fuelRepo.fuelAmount.totalAmountWithoutSubsidy ?: BigDecimal.ZERO
    }

    private fun getSubsidyRemainingBalance() = fuelRepo.fuelAmount.subsidyBalance

    fun getAdTopic(): String {
        return advertisingImpressionTracker.topic
    }

    fun getAdvertisingBannerFlow(): StateFlow<Pair<Boolean, AdvertisingBannerRule?>> = featureFlagFlow

    /**
     * Does nothing when the current response carries no errorMeta, so no event is tracked for
     * errors without metadata.
     */
    fun trackErrorCtaClicked(ctaClicked: String) {
        val errorMeta = getErrorMeta() ?: return
        val parameters = mapOf(
            "order_id" to getOrderId(),
            "transaction_date" to getCreatedAt(),
            "payment_method" to paymentMethod,
            "card_type" to cardType,
            "error_type" to errorMeta.errorType,
            "error_message" to errorMeta.errorMessage,
            "amount" to getOrderAmount(),
            "cta_clicked" to ctaClicked,
            "is_eligible_subsidy" to isEligibleSubsidy(),
            "enable_subsidy" to isSubsidyEnabled(),
            "partial_subsidy" to getPartialSubsidy()
        )
        analyticManager.trackEventModel(FuelEvent.FuelOrderPaymentErrorHandling(parameters))
    }

    /**
     * Reads the UI state, not the repository state. Only a Cancelled state can give anything other
     * than None.
     */
    fun getSmartpayRestriction(): SmartpayRestrictionStatus {
        val uiState = _status.value
        when (uiState) {
            is FuelPurchaseState.Cancelled -> {
                // A Smartpay order's error type stands in its error message (FuelRepoImpl's
                // toSmartpayStatus); one that matches no enum name gives null, hence None.
                return SmartpayErrorTypeEnum.entries.find { it.name == uiState.errorMessage }.toRestrictionStatus()
            }
            else -> Unit
        }
        return SmartpayRestrictionStatus.None
    }

    /**
     * Clears the repository's saved order id and cancels the progress collector before the shared
     * session teardown in resetState.
     */
    override fun onCleared() {
        setSavedOrderId(null)

        if (statusPollingJob?.isActive == true) {
            statusPollingJob?.cancel()
        }
        resetState()
        super.onCleared()
    }

    fun pauseUiUpdates() {
        Logger.debug("UI updates paused")
        this.isPaused = true
    }

    /**
     * The flag is cleared before updateStatus is called, otherwise the pending repository status
     * would be dropped again.
     */
    fun resumeUiUpdates() {
        this.isPaused = false
        updateStatus(getOrderStatus())
        Logger.debug("UI updates resumed")
    }

    /**
     * Only updates the UI state.
     */
    internal fun updateStatus(fuelStatus: FuelPurchaseState) {
        // States that arrive while paused are lost. The screen catches up only through the
        // re-publish in resumeUiUpdates.
        if (isPaused) return

        // The state's uiState is changed in place before it is published. For example, FuelReady
        // with the DIESEL type gets fuelling_diesel_ready, while an unknown or missing fuel type
        // gets the generic fuelling_ready. The three cancelling states get two rotating refund
        // descriptions only when paying by "card".
        when (fuelStatus) {
            is FuelPurchaseState.FuelReady -> {
                val fuelName = getFuelType()?.apiKey
                fuelStatus.uiState = (
                    fuelStatus.uiState.copy(
                        purchaseAnimationResId = when (fuelName) {
                            FuelType.PRIMAX_97.apiKey -> R.raw.fuelling_primax97_ready
                            FuelType.DIESEL.apiKey -> R.raw.fuelling_diesel_ready
                            FuelType.EURO5.apiKey -> R.raw.fuelling_euro5_ready
                            else -> R.raw.fuelling_ready
                        }
                    )
                )
            }

            is FuelPurchaseState.FuelStarted -> {
                val fuelName = getFuelType()?.apiKey
                fuelStatus.uiState = (
                    fuelStatus.uiState.copy(
                        purchaseAnimationResId = when (fuelName) {
                            FuelType.PRIMAX_97.apiKey -> R.raw.fuelling_primax97
                            FuelType.DIESEL.apiKey -> R.raw.fuelling_diesel
                            FuelType.EURO5.apiKey -> R.raw.fuelling_euro5
                            else -> R.raw.fuelling
                        }
                    )
                )
            }

            is FuelPurchaseState.CancellingByServer, is FuelPurchaseState.CancellingByUser, is FuelPurchaseState.CancellingEarlyByUser ->
                fuelStatus.uiState =
                    if (paymentMethod == "card") {
                        fuelStatus.uiState.copy(rotatingDescriptionResId = arrayListOf(R.string.fuel_cancelling_card_description, R.string.fuel_cancelling_card_refund_description))
                    } else {
                        fuelStatus.uiState
                    }

            else -> {}
        }
        // StateFlow skips a value equal to the current one, so re-publishing an equal state does
        // not notify collectors again.
        _status.value = fuelStatus
    }

    fun setCancelErrorCode(code: String?) {
        cancelErrorCode = code
    }

    fun setErrorMessage(message: String?) {
        cancelErrorMessage = message
    }

    /**
     * Keeps the repository and the local field in step. Passing null clears both.
     */
    fun setSavedOrderId(value: String?) {
        fuelRepo.setOrderId(value)
        orderId = value
    }

    fun getReceiptFlow(): SharedFlow<ReceiptPresentationModel> {
        return receiptEvents
    }

    fun setHttpCode(code: String?) {
        cancelHttpCode = code
    }

    fun getFuelRepo(): FuelPurchaseRepository {
        return fuelRepo
    }

    fun setManualRetryCount(count: Int) {
        manualRetryAttempt = count
    }

    fun getManualRetryCount(): Int {
        return manualRetryAttempt
    }

    fun trackAdTopic(topic: String) {
        advertisingImpressionTracker.topic = topic
    }

    fun getWalletRepo(): WalletRepository {
        return walletRepo
    }

    fun getWorkerManager(): WorkSyncScheduler {
        return workerManager
    }

    /**
     * Starts a background fetch of the default wallet, clears the repository order id and subsidy
     * info, and stops the status tracker along with its local timeout. It changes neither _status
     * nor the local orderId field.
     */
    private fun resetState() {
        viewModelScope.launch {
            walletRepo.getDefaultWallet()
        }
        fuelRepo.setOrderId(null)
        fuelRepo.setSubsidyInfo(null)
        fuelStatusFetcher.stop()
        fuelStatusFetcher.cancelLocalTimeout()
    }

    /**
     * Each time the connection reports online while an order id exists, the status tracker is
     * started again. collectLatest drops an unfinished handling when a newer connectivity value
     * arrives.
     */
    private fun observeConnectivity() {
        viewModelScope.launch {
            connectivityListenerManager.onlineFlow.collectLatest { isOnline ->
                if (isOnline && getOrderId() != null) {
                    subscribeToFuelStatus()
                }
            }
        }
    }

    /**
     * The !! requires an order id. The tracker gets markOrderFailed as its failure callback and
     * trackFuelFetch as its fetch callback.
     */
    private fun subscribeToFuelStatus() {
        fuelStatusFetcher.start(
            this,
            getOrderId()!!,
            { markOrderFailed() },
            { trackFuelFetch() }
        )
    }

    /**
     * Only a change in the status class passes through. For example, two successive
     * ConnectingToPump updates reach handleProgress once, so the error fields and body of the
     * second are not processed.
     */
    private fun observeFuelProgress() {
        if (statusPollingJob?.isActive == true) {
            statusPollingJob?.cancel()
        }
        statusPollingJob = fuelRepo.fuelAmountFlow
            .distinctUntilChangedBy { it.status.javaClass }
            .onEach { result -> handleProgress(result) }
            .launchIn(viewModelScope)
    }

    /**
     * The error fields are set before the branch runs, so any event tracked below carries this
     * update's error. The HTTP code is the numeric status for an ApiError, otherwise the error
     * code, and null when there is no error. The message falls back to the response body's
     * errorMessage.
     */
    private suspend fun handleProgress(result: CurrentFuelOrder) {
        val fuelProgress = result.status
        Logger.debug("FuelProgressStatus: %s", fuelProgress.toString())

        val fuelRepoError = result.domainError
        setHttpCode(
            if (fuelRepoError is DomainError.ApiError<*>) fuelRepoError.httpCode.toString() else fuelRepoError?.errorCode
        )
        setErrorMessage(
            fuelRepoError?.errorMessage
                ?: result.responseBody?.errorMessage
        )
        setCancelErrorCode(
            fuelRepoError?.errorCode
        )

        when (fuelProgress) {
            is FuelPurchaseState.BadRequest -> {
                // The failure is tracked before the counter goes up, so the event reports the
                // attempt that failed.
                trackFuelEvent(state = "start", status = "failure")
                attempt += 1
                updateStatus(fuelProgress)
            }
            is FuelPurchaseState.PlaceOrderError -> {
                trackFuelEvent(state = "error")
                updateStatus(fuelProgress)
            }
            is FuelPurchaseState.OrderPlaced, is FuelPurchaseState.OrderPlacedWithSubsidy -> {
                // The request snapshot is taken after copy(null) has cleared the first request
                // field. The !! requires the repository to hold the new order id by now. The
                // status tracker is started before the UI update, and onOrderStarted tracks the
                // "start" success last.
                updateShopInCarVisibility()
                attempt = 1
                setOrderInput(getOrderInput().copy(null))
                requestBody = jsonConverter.toJson(getOrderInput().copy(null))
                responseBody = jsonConverter.toJson(result.responseBody)
                fuelStatusFetcher.start(
                    this,
                    getOrderId()!!,
                    { markOrderFailed() },
                    { trackFuelFetch() }
                )

                updateStatus(fuelProgress)

                onOrderStarted()
            }

            is FuelPurchaseState.ConnectingToPump -> {
                trackFuelEvent(
                    state = "connecting",
                    request = requestBody,
                    response = responseBody,
                )
                updateStatus(fuelProgress)
            }
            is FuelPurchaseState.ActivatingPump -> {
                trackFuelEvent(state = "activating")
                updateStatus(fuelProgress)
            }
            is FuelPurchaseState.FuelReady -> {
                updateStatus(fuelProgress)

                trackFuelEvent(state = "ready")
                // FuelReady is the only state that sends an Adjust event; in all other states only
                // the regular analytics events are sent.
                analyticManager.trackAdjustEvent(AdjustEventToken.PURCHASE_ORDER_READY)
            }
            is FuelPurchaseState.FuelStarted -> {
                trackFuelEvent(state = "started")
                updateStatus(fuelProgress)
            }
            is FuelPurchaseState.Complete -> {
                // The receipt is emitted and the session reset only when a response body exists.
                // The completion event and the people properties are recorded either way, with
                // lifetime spending increased by the order amount as a Double.
                workerManager.enqueueUserAttributesSync()
                if (result.isOneTapFuel) {
                    fuelRepo.setSubsidyPaymentBreakdown(null)
                }
                result.responseBody?.let { successfulOrder ->
                    receiptFlow.emit(successfulOrder.toReceiptPresentationModel())
                    resetState()
                }

                trackFuelEvent("complete")

                analyticManager.trackPeopleEvent(
                    EventParam.PEOPLE_FUEL_LAST_PURCHASE_TIME,
                    formatIsoDateTime(Date()),
                )

                analyticManager.incrementPeopleProperty(EventParam.PEOPLE_FUEL_PURCHASE_COUNT)
                analyticManager.incrementPeopleProperty(EventParam.PEOPLE_LIFETIME_SPENDING, getOrderAmount().toDouble())
            }
            is FuelPurchaseState.CancelSuccess, is FuelPurchaseState.Cancelled -> {
                // The session is torn down before the final state is shown.
                resetState()
                updateStatus(fuelProgress)
            }
            is FuelPurchaseState.CancelByUserFail -> {
                updateStatus(fuelProgress)
            }
            is FuelPurchaseState.ErrorReadOrder -> {
                // A message equal to "Canceled by user" or "Cancelled early by user", ignoring
                // case, counts as a user cancel and is shown as CancelSuccess. Any other message,
                // or none, since equals on null returns false, goes to handleOrderError without
                // auto retry.
                val errorMessage = result.responseBody?.errorMessage
                if (!errorMessage.equals("Canceled by user", ignoreCase = true) &&
                    !errorMessage.equals("Cancelled early by user", ignoreCase = true)
                ) {
                    handleOrderError(status = fuelProgress)
                } else {
                    resetState()
                    viewModelScope.launch(Dispatchers.Main) {
                        updateStatus(FuelPurchaseState.CancelSuccess)
                    }
                }
            }
            is FuelPurchaseState.PlaceOrderRetryError, is FuelPurchaseState.LocalTimeout -> {
                // These two states allow an auto retry. Once the three retries are used up, the
                // default ErrorFuelling is shown instead.
                handleOrderError(needToAutoRetry = true)
            }
            is FuelPurchaseState.ErrorFuelling -> {
                handleOrderError(true, fuelProgress)
            }
            is FuelPurchaseState.ZeroCompletionError -> {
                handleOrderError(status = fuelProgress)
            }
            is FuelPurchaseState.CancelEarlyByUserFail -> {
                // Here the event's error-code slot carries the response's cancelEarlyStatus value
                // instead of a domain error code. The !! requires an order id.
                analyticManager.trackEventModel(
                    FuelEvent.FuelOrderCancelError(
                        getOrderId()!!,
                        fuelRepo.fuelAmount.responseBody?.createdAt,
                        getStationId(),
                        getStationName(),
                        isFullTank(),
                        getOrderAmount(),
                        result.responseBody?.cancelEarlyStatus?.value,
                        getErrorMessage(),
                        result.responseBody?.orderStatus?.value,
                        true,
                        paymentMethod,
                        isEligibleSubsidy(),
                        getPartialSubsidy(),
                        isSubsidyEnabled()
                    )
                )
                updateStatus(fuelProgress)
                resetState()
            }
            is FuelPurchaseState.CancelByServerFail -> {
                analyticManager.trackEventModel(
                    FuelEvent.FuelOrderCancelError(
                        getOrderId()!!,
                        result.responseBody?.createdAt,
                        getStationId(),
                        getStationName(),
                        isFullTank(),
                        getOrderAmount(),
                        result.responseBody?.cancelEarlyStatus?.value,
                        getErrorMessage(),
                        result.responseBody?.orderStatus?.value,
                        true,
                        paymentMethod,
                        isEligibleSubsidy(),
                        getPartialSubsidy(),
                        isSubsidyEnabled()
                    )
                )
                // The pre-cancel state is restored and the failure state then published right
                // after it. StateFlow collectors may see only the second value.
                updateStatus(statusBeforeCancel)
                updateStatus(fuelProgress)
            }
            is FuelPurchaseState.CancelHoldAmountError -> {
                updateStatus(fuelProgress)
                resetState()
            }
            else -> updateStatus(fuelProgress)
        }
    }

    /**
     * startTime is restarted only when markSessionStarted has not run, so session_time counts from
     * placement in that case. The attempt counter is raised before the "start" success event.
     */
    private fun onOrderStarted() {
        if (!isFirstLaunch) {
            startTime = System.currentTimeMillis()
        }
        analyticManager.incrementPeopleProperty(EventParam.PEOPLE_FUEL_ATTEMPT_COUNT)
        trackFuelEvent("start", status = "success")
    }

    private fun trackFuelEvent(
        state: String,
        request: String? = null,
        response: String? = null,
        status: String? = null
    ) {
        // Each duration is the milliseconds since its timer started, for example a startTime set
        // 5000 ms earlier gives 5000, and it is 0 while the timer is still -1.
        val currentTime = if (startTime == -1L) 0L else System.currentTimeMillis() - startTime
        val fullTime =
            if (orderedFullTime == -1L) 0L else System.currentTimeMillis() - orderedFullTime

        val parameters: MutableMap<String, Any?> = mutableMapOf(
            "state" to state,
            "station_id" to getStationId(),
            "vendor_type" to getVendorType(),
            "session_time" to currentTime,
            "overall_session_time" to fullTime,
            "attempt" to attempt.toString(),
            "http_code" to cancelHttpCode,
            "payment_method" to paymentMethod,
            "auto_retry_count" to autoRetryAttempt,
            "manual_retry_count" to manualRetryAttempt,
            "is_one_tap" to isOneTapOrder(),
            "is_eligible_subsidy" to isEligibleSubsidy(),
            "partial_subsidy" to getPartialSubsidy(),
            "enable_subsidy" to isSubsidyEnabled()
        )

        val httpErrorMessage = cancelErrorMessage
        // http_error_message is added only when the message is not blank.
        if (!httpErrorMessage.isNullOrBlank()) parameters["http_error_message"] = httpErrorMessage

        request?.let { parameters["request"] = it }
        response?.let { parameters["response"] = it }

        // On the "placing" event the status value is reported under "button"; on every other event
        // it goes under "status".
        status?.let {
            if (state == "placing") parameters["button"] = it
            else {
                parameters["status"] = it
            }
        }

        if (state == "cancelling") {
            parameters["button"] = "X"
            parameters["screen"] = "ready"
        }

        // The flow label follows the same polling check that placeOrder uses to pick the order
        // flow tag.
        parameters["flow"] = if (fuelStatusFetcher.shouldUsePolling()) "polling" else "pub/sub"

        Logger.debug("Tracking Analytics Event: $parameters")
        // Values such as http_code or partial_subsidy may be null. The unchecked cast keeps those
        // nulls in the map passed on.
        analyticManager.trackEventModel(FuelEvent.FuelProcessState(@Suppress("UNCHECKED_CAST") (parameters as Map<String, Any>)))
    }

    private fun trackFuelFetch() {
        analyticManager.trackEventModel(
            FuelEvent.OrderProcessFlowFallback(getStationId(), getPumpNumber(), requestBody, responseBody, getVendorType())
        )
    }

    /**
     * This can only raise the cart status to SHOW and never lowers it. Without a store order both
     * checks fail and the status stays as it is.
     */
    private fun updateShopInCarVisibility() {
        val hasPendingStoreOrder = shopInCarRepo.order?.isOrderInProgress() == true
        val isOrderForCurrentStation = shopInCarRepo.order?.stationId == getStationId()

        if (hasPendingStoreOrder && isOrderForCurrentStation) {
            _cartStatus.value = ShopInCarUIState.SHOW
        }
    }

    /**
     * With attempts left and needToAutoRetry true, the retry is scheduled and the method returns
     * without resetting. Jitter is 10 to 100 ms inclusive, so the third retry waits between 4010
     * and 4100 ms. After three retries, or when auto retry is off, the session is reset and the
     * given status shown.
     */
    private fun handleOrderError(
        needToAutoRetry: Boolean = false,
        status: FuelPurchaseState = FuelPurchaseState.ErrorFuelling()
    ) {
        trackFuelEvent("error")
        if (autoRetryAttempt < 3 && needToAutoRetry) {
            autoRetryAttempt += 1
            val jitter = (10..100).random()
            // Backs off 1s, 2s, then 4s plus a small jitter
            val baseDelay = when (autoRetryAttempt) {
                1 -> 1000
                2 -> 2000
                else -> 4000
            }
            backoffDelayMs = (baseDelay + jitter).toLong()
            Logger.debug("ORDER AUTO RETRY #$autoRetryAttempt")
            viewModelScope.launch {
                delay(getRetryDelayMs())
                placeOrder(isAutoRetry = true)
            }
            return
        }
        resetState()
        updateStatus(status)
    }

    /**
     * The wallet's server name here is computed without the second argument used in
     * submitShopOrder. Any call that is not an auto retry gives the auto-retry counter back its
     * full budget of 3.
     */
    private suspend fun placeOrder(isAutoRetry: Boolean = false, isManualRetry: Boolean = false) {
        val latestWallet = walletRepo.observeWallet().filterNotNull().first()
        paymentMethod = WalletType.getServerName(latestWallet.type)

        val hasSubsidy = getSubsidyAmount() > BigDecimal.ZERO

        if (!isAutoRetry) {
            autoRetryAttempt = 0

            // For example, a subsidy of 20 with no subsidy info shows PlacingOrderWithSubsidy; a
            // subsidy of 0, or one that already has info, shows PlacingOrder. Auto retries show
            // PlacingOrderAutoRetry and track no "placing" event.
            val placingState = if (hasSubsidy && getSubsidyInfo() == null) {
                FuelPurchaseState.PlacingOrderWithSubsidy
            } else {
                FuelPurchaseState.PlacingOrder
            }

            fuelRepo.updateFuelOrderStatus(placingState)

            trackFuelEvent("placing")
        } else {
            fuelRepo.updateFuelOrderStatus(FuelPurchaseState.PlacingOrderAutoRetry)
        }

        // A card id is sent only for the "card" payment method. relevantWallet supplies a wallet
        // id only for shared or sub-wallets.
        val selectedCard = if (paymentMethod == "card") latestWallet else null
        val paymentMetaData = selectedCard?.cardId?.let { PaymentMetaData(cardId = it) }
        val relevantWallet = latestWallet.takeIf { it.isSetelShare || it.isSubWallet }
        // The fuel type is sent for every LITRES order, and for a RINGGIT order only when the fuel
        // type is required. Other amount types send none.
        val fuelTypeName =
            if (getAmountType() == FuelAmountType.LITRES || (getAmountType() == FuelAmountType.RINGGIT && isFuelTypeRequired())) {
                getFuelType()?.apiKey
            } else {
                null
            }

        // The amount goes into exactly one slot: a RINGGIT order of 50 sends 50.0 as the ringgit
        // amount and null for litres, and LITRES does the reverse. The payment method is left out
        // for shared wallets.
        request = CreateOrderFuelInput(
            currentOrderId,
            getPumpNumber(),
            getStationId(),
            if (getAmountType() == FuelAmountType.RINGGIT) getOrderAmount().toFloat() else null,
            isFullTank(),
            arrayListOf(if (!fuelStatusFetcher.shouldUsePolling()) Constants.FuelOrderFlow.PUBSUB.tag else Constants.FuelOrderFlow.POLLING.tag),
            if (latestWallet.isSetelShare) null else paymentMethod,
            paymentMetaData,
            null,
            getAmountType().apiKey,
            if (getAmountType() == FuelAmountType.LITRES) getOrderAmount().toFloat() else null,
            fuelTypeName,
            relevantWallet?.id,
            latestWallet.isSetelShare,
            hasSubsidy,
            getSubsidyAmount(),
            isOneTapOrder(),
            getMaxSubsidy(),
            getSubsidyInfo(),
            getSubsidyRemainingBalance()
        )

        // Retrying reuses the existing order instead of creating a new one
        val orderId = getOrderId()
        // A blank or missing id makes even a manual or auto retry create a new order. Only that
        // creation path stores the wallet in the repository and sends the session id.
        if ((isAutoRetry || isManualRetry) && !orderId.isNullOrBlank()) {
            fuelRepo.retryFuelOrder(orderId, RetryFuelOrderInputDto(currentOrderId))
        } else {
            fuelRepo.setWallet(latestWallet)
            fuelRepo.createOrder(request, sessionIdAI)
        }
    }

    /**
     * Returns the badge state's current value, or null before the account repository has one.
     */
    private fun accountState(): Account? {
        return accountRepo.badgeState.value
    }
}
