/*
 * Backs a shop-while-fuelling panel. On creation it selects the station from saved state and, when
 * ordering is enabled, takes stores from the repository cache or fetches them. It then publishes
 * stores, quick-add items and fuel purchase status to the UI through flows. Store, cart and order
 * data stay in ShopInCarRepo, which this view model reads and writes. trackOrderPlaced places an
 * order and reports LOADING, then PLACED or ERROR, on uiState. Once an order is stored,
 * startOrderPolling re-fetches it every 15 seconds through refreshOrder until the order ends or a
 * fetch fails.
 */
package com.alsaria.zap.fuel.purchase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.analytics.events.StoreEvent.QuickAddToCartTriggerEnum
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.utils.isAwaitingAction
import com.alsaria.zap.utils.isFinished
import com.alsaria.zap.utils.isHoldAmountFailed
import com.alsaria.zap.utils.isOrderInProgress
import com.alsaria.zap.utils.savedStateOptionalValue
import app.featureflags.FeatureFlag
import logging.Logger
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.stations.StationStatusEnum
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.stores.CatalogueItem
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreTriggerEventEnum
import prefs.AppSharedPreference
import app.remote.api.FuelPurchaseRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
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
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Stores, cart, current store and order are read from and written to shopInCarRepo rather than
 * kept in fields here.
 */
class ShopInCarViewModel @Inject constructor(
    private val shopInCarRepo: ShopInCarRepo,
    private val stationRepo: StationRepo,
    private val fuelRepo: FuelPurchaseRepository,
    private val walletRepo: WalletRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    private val appSharedPreference: AppSharedPreference,
    handle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Set by startOrderPolling and cleared by stopOrderPolling; scheduleOrderPolling does nothing
     * while it is null, which is what ends the refresh loop.
     */
    private var pollingAction: Runnable? = null

    /**
     * The pending delay-then-refresh coroutine; each scheduleOrderPolling overwrites it, and
     * stopOrderPolling cancels it.
     */
    private var pollingJob: Job? = null
    /**
     * Read from the saved state; when it is absent, init selects no station.
     */
    private val stationId by handle.savedStateOptionalValue<String>()

    // true if an in-progress order is at this station, otherwise false. Note: no active order = false
    private val isOrderAtStation: Boolean get() = shopInCarRepo.order?.let {
        // Only the order's status and station id are checked; a null order falls through to false
        // via the elvis.
        val isOrderInProgress = it.isOrderInProgress()

        (isOrderInProgress && shopInCarRepo.order?.stationId == getStation()?.id)
    } ?: false

    /**
     * Seeded with the current fuel status, so collectors get a value before observeOrderStatus
     * starts forwarding updates.
     */
    private val mutableOrderState = MutableStateFlow<FuelPurchaseState>(fuelRepo.fuelAmount.status)
    internal val orderState: StateFlow<FuelPurchaseState> = mutableOrderState.asStateFlow()

    private val mutableVisible = MutableStateFlow(false)

    /**
     * Emits true when a purchase is in progress, the panel is not shown and isOrderPanelAvailable
     * holds. isOrderPanelAvailable is re-read only when orderState or mutableVisible changes.
     */
    private val panelVisibility: Flow<Pair<Boolean, FuelPurchaseState>> =
        combine(orderState, mutableVisible) { state, isVisible ->
            (orderState.value.isPurchaseInProgress && !isVisible && isOrderPanelAvailable()) to state
        }

    /**
     * Replay of 1 gives a late collector the last pair: the duration and the wall-clock time it
     * was emitted. For example, a start of 10:00:00 and an end of 10:05:00 give 300000 ms, and the
     * second value lets a collector measure elapsed time from the emission.
     */
    private val mutableStatusTimer = MutableSharedFlow<Pair<Long, Long>>(replay = 1)
    internal val statusTimer: SharedFlow<Pair<Long, Long>> = mutableStatusTimer.asSharedFlow()

    /**
     * No replay or buffer, so stores reach only active subscribers; storesWithState subscribes
     * eagerly before init runs, so the emission from init is received.
     */
    private val mutableStores = MutableSharedFlow<List<Store>>()
    private val mutableUiState = MutableSharedFlow<ShopInCarUIState>()
    /**
     * Starts empty, and as a StateFlow it drops a new list equal to the current one.
     */
    private val mutableQuickAddItems = MutableStateFlow(emptyList<CatalogueItem>())
    private val mutableRefreshTrigger = MutableSharedFlow<Unit>()
    internal val quickAddItems: StateFlow<List<CatalogueItem>> = mutableQuickAddItems.asStateFlow()
    internal val uiState: SharedFlow<ShopInCarUIState> = mutableUiState.asSharedFlow()
    internal val refreshTrigger: SharedFlow<Unit> = mutableRefreshTrigger.asSharedFlow()

    /**
     * Computed once at construction. It is true when the flag is on and either no fuel amount is
     * set or the one-tap config enables delivery.
     */
    private val isDeliverEnabled: Boolean =
        (fuelRepo.fuelAmount.fuelAmount == null || fuelRepo.oneTapFuelConfig.deliver2MeEnabled) &&
            featureManager.isEnabled(FeatureFlag.APP_RETAIL_STORE_ORDER_CONCIERGE_WHILE_FUELLING)

    /**
     * Also fixed at construction; it gates store loading in init and, through
     * isOrderPanelAvailable, both panel flows.
     */
    private val isPlaceOrderEnabled =
        shopInCarRepo.isCheckoutFlowEnabled() && isDeliverEnabled

    /**
     * Emits only after at least one stores list and one non-null wallet arrive; the boolean
     * re-checks eligibility and panel availability at that moment. Shared eagerly with replay 1,
     * so the latest pair is kept between UI collectors, and equal consecutive pairs are dropped.
     */
    internal val storesWithState: Flow<Pair<List<Store>, Boolean>> =
        combine(mutableStores, walletRepo.observeWallet().filterNotNull()) { stores, wallet ->
            stores to (isWalletEligible(wallet) && stores.isNotEmpty() && isOrderPanelAvailable())
        }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)
            .distinctUntilChanged()

    private val mutableBackTrigger = MutableSharedFlow<Unit>()
    internal val backTrigger: SharedFlow<Unit> = mutableBackTrigger.asSharedFlow()

    private val mutableRetryTrigger = MutableSharedFlow<Unit>()
    internal val retryTrigger: SharedFlow<Unit> = mutableRetryTrigger.asSharedFlow()

    private val mutableReceipt = MutableSharedFlow<ReceiptPresentationModel>()
    internal val receipt: SharedFlow<ReceiptPresentationModel> = mutableReceipt.asSharedFlow()

    init {
        stationId?.let { stationRepo.selectStation(it) }

        when {
            // The when has a single branch, so nothing is loaded when ordering is disabled.
            isPlaceOrderEnabled -> {
                // An empty cached list is treated like no cache and leads to a fetch.
                val stores =
                    shopInCarRepo.stores?.takeIf { it.isNotEmpty() }

                if (stores != null) {
                    viewModelScope.launch {
                        updateStoresOf(stores)
                    }
                } else {
                    viewModelScope.launch {
                        // With no current station, an empty id is sent to fetchStores.
                        val id = getStation()?.id ?: ""
                        val result = shopInCarRepo.fetchStores(
                            id,
                            StoreTriggerEventEnum.SHOP_WHILE_FUELLING,
                        )
                        // A failed fetch or a response with no body leaves mutableStores
                        // unemitted, so storesWithState does not emit and order status is not
                        // observed.
                        if (result is Either.Value) {
                            result.value.body()?.let { updateStoresOf(it) }
                        }
                    }
                }
            }
        }
    }

    private fun hasActiveOrder(): Boolean {
        // Any stored order counts here, unlike isOrderAtStation, which needs an in-progress order
        // at this station.
        return shopInCarRepo.order != null
    }

    private fun loadStoresForStore() {
        // Reads the repo's cached stores rather than the list passed to updateStoresOf, and falls
        // back to an empty id.
        val storeId = getFirstStore()?.storeId ?: ""

        viewModelScope.launch {
            // A failure replaces the quick-add items with an empty list.
            when (
                val result = shopInCarRepo.fetchCatalogueItems(
                    storeId = storeId,
                    triggerEvent = StoreTriggerEventEnum.SHOP_WHILE_FUELLING,
                )
            ) {
                is Either.Value -> mutableQuickAddItems.emit(result.value)
                is Either.Failure -> mutableQuickAddItems.emit(emptyList())
            }
        }
    }

    /**
     * The trigger event is set before stores are published, and cached catalogue items are shown
     * at once. observeOrderStatus starts here, so order state only tracks fuel updates after
     * stores are loaded.
     */
    private suspend fun updateStoresOf(stores: List<Store>) {
        shopInCarRepo.triggerEvent = StoreTriggerEventEnum.SHOP_WHILE_FUELLING
        mutableStores.emit(stores)

        mutableQuickAddItems.emit(
            if (shopInCarRepo.catalogueItems.isNotEmpty()) shopInCarRepo.catalogueItems
            else emptyList(),
        )

        observeOrderStatus()

        // Fetches catalogue items only for exactly one store with nothing cached; two stores, or
        // any cached items, skip the fetch.
        if (stores.size == 1 && shopInCarRepo.catalogueItems.isEmpty()) {
            loadStoresForStore()
        }
    }

    /**
     * Eligible when there are several stores or pending stores, no order is in progress at this station
     * and the wallet type is supported.
     */
    private fun isWalletEligible(wallet: Wallet): Boolean {
        val allStores = shopInCarRepo.stores
        // True for two or more cached stores; a null, empty or single-store list gives false.
        val hasMoreOneStores = allStores.isNullOrEmpty().not() && !hasSingleStore()

        // Card wallets also need this flag; the other wallet kinds listed below pass without it.
        val cardterusSupport =
            wallet.isCard && featureManager.isEnabled(FeatureFlag.APP_RETAIL_STORE_ORDER_CONCIERGE_SUPPORT_CARDTERUS)

        return (hasMoreOneStores || shopInCarRepo.hasPendingStores()) &&
            !isOrderAtStation &&
            (wallet.isSetel || cardterusSupport || wallet.isSetelShare || wallet.isSubWallet)
    }

    /**
     * Verifies if Order Panel is still available.
     */
    private fun isOrderPanelAvailable(): Boolean {
        val station = getStation()

        // All four conditions must hold; a null station fails the status check.
        return (station?.status == StationStatusEnum.ACTIVE &&
            isPlaceOrderEnabled &&
            !isOrderAtStation &&
            !hasActiveOrder())
    }

    private suspend fun onStoreSelected() {
        // Runs as the completion callback of the catalogue load. It clears the loading state that
        // selectStore set, then asks the UI to refresh.
        setLoading(false)
        mutableRefreshTrigger.emit(Unit)
    }

    fun showReceipt(fuelReceipt: ReceiptPresentationModel) {
        viewModelScope.launch {
            mutableReceipt.emit(fuelReceipt)
        }
    }

    fun selectStore(store: Store) {
        analyticManager.trackEventModel(
            StoreEvent.SelectedMerchant(
                store = store,
                isLessIntrusive = true,
            ),
        )

        // Set before the catalogue load, so trackOrderPlaced and getActiveStore can see this
        // store.
        shopInCarRepo.currentStore = store

        viewModelScope.launch {
            setLoading(true)
            shopInCarRepo.loadStoreCatalogues(
                store = store,
                trigger = StoreTriggerEventEnum.SHOP_WHILE_FUELLING,
                onComplete = ::onStoreSelected,
            )
        }
    }

    fun trackOrderPlaced() {
        // Returns without tracking or ordering when the repo gives no cart items.
        val latestCartItems = shopInCarRepo.getCartItemsWithPending() ?: return
        // Whole seconds since the repo's last sync; for example, 125400 ms gives 125.
        val duration = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - shopInCarRepo.lastSyncTime)

        analyticManager.trackEventModel(
            StoreEvent.SubmitShopInCarOrder(
                sessionTimeInSeconds = duration,
                vehicleNumber = shopInCarRepo.vehiclePlate!!.uppercase(),
                totalCartItems = latestCartItems.size,
                totalCartAmount = shopInCarRepo.cartTotal,
                plasticBagPreference = shopInCarRepo.plasticBagPreference,
                hasPlasticBag = shopInCarRepo.hasPendingItem,
                store = shopInCarRepo.currentStore,
                trigger = StoreTriggerEventEnum.SHOP_WHILE_FUELLING,
            ),
        )

        viewModelScope.launch {
            // Suspends until a non-null wallet is available, so the order is built from the
            // current wallet.
            val wallet = walletRepo.observeWallet().filterNotNull().first()
            val paymentMethod = WalletType.getServerName(wallet.type, true)
            // A card id is passed only when the server name for the wallet type is "card".
            val cardId = wallet.takeIf { paymentMethod == "card" }?.cardId
            val paymentMetaData =
                if (listOf(WalletType.SETEL_SHARE, WalletType.SUB_WALLET).contains(wallet.type)) {
                    PaymentMetaData(circleOwnerId = wallet.circleOwnerId, paymentMethodId = wallet.id)
                } else {
                    cardId?.let { PaymentMetaData(it) }
                }
            // The pump number defaults to 0 when absent; the last argument says whether a fuel
            // amount is set.
            val orderInput = shopInCarRepo.buildOneTapOrderInput(
                null,
                paymentMethod,
                paymentMetaData,
                StoreTriggerEventEnum.SHOP_WHILE_FUELLING,
                fuelRepo.fuelAmount.pumpNumber?.toInt() ?: 0,
                fuelRepo.fuelAmount.fuelAmount != null,
            )
            mutableUiState.emit(ShopInCarUIState.LOADING)

            when (val result = shopInCarRepo.createOrders(orderInput)) {
                is Either.Value -> {
                    val order = result.value.first()
                    // The order is stored and the cart cleared even when the hold amount failed;
                    // in that case the order is not published and ERROR is emitted.
                    shopInCarRepo.order = order
                    shopInCarRepo.clearCart()

                    if (order.isHoldAmountFailed()) {
                        mutableUiState.emit(ShopInCarUIState.ERROR)
                    } else {
                        shopInCarRepo.publishOrder(order)
                        mutableUiState.emit(ShopInCarUIState.PLACED)
                    }
                }

                is Either.Failure -> {
                    mutableUiState.emit(ShopInCarUIState.ERROR)
                }
            }
        }
    }

    // ui - callbacks
    fun addQuickAddItem(quickAddItem: StoreItem) {
        // Quick add always targets the first cached store; with no stores, the item is ignored.
        val storeId = shopInCarRepo.stores?.getOrNull(0)?.storeId ?: return
        shopInCarRepo.selectQuickAddItem(storeId, quickAddItem)
    }

    fun trackQuickAddTrigger(quickAddToCartTrigger: QuickAddToCartTriggerEnum) {
        shopInCarRepo.quickAddTriggerEvent = quickAddToCartTrigger
    }

    fun setVisible(isVisible: Boolean) {
        mutableVisible.value = isVisible
    }
    // ui - triggers
    fun emitBackTrigger() {
        // Launched so a plain callback can emit; with no collector, the event is dropped because
        // these flows keep no replay.
        viewModelScope.launch { mutableBackTrigger.emit(Unit) }
    }
    fun emitRetryTrigger() {
        viewModelScope.launch { mutableRetryTrigger.emit(Unit) }
    }
    // polling
    companion object {
        /**
         * Milliseconds between order refreshes: 15 seconds.
         */
        private const val POLLING_DURATION = 15000L
    }

    fun startOrderPolling() {
        // Needs a stored order that has an id; otherwise polling does not start.
        val order = getOrderDto() ?: return
        val id = order.orderId ?: return
        pollingAction = Runnable { refreshOrder(id) }
        scheduleOrderPolling()
    }

    fun stopOrderPolling() {
        val action = pollingAction
        // Nothing is cancelled until startOrderPolling has set an action; pollingAction is
        // cleared, so only startOrderPolling can resume polling.
        if (action != null) {
            pollingAction = null
            pollingJob?.cancel()
            pollingJob = null
            Logger.d("Shop In Car order detail polling stopped")
        }
    }

    /**
     * Each job waits POLLING_DURATION and then refreshes once. refreshOrder calls back here to
     * continue, so the loop runs one job after another.
     */
    private fun scheduleOrderPolling() {
        val action = pollingAction ?: return
        pollingJob = viewModelScope.launch {
            delay(POLLING_DURATION)
            action.run()
        }
        Logger.d("Scheduled next Shop In Car order detail polling for ${POLLING_DURATION}ms")
    }

    /**
     * Forwards fuel status only when its class changes, so repeated updates of the same state type
     * are dropped even when their data differs.
     */
    fun observeOrderStatus() {
        fuelRepo.fuelAmountFlow
            .distinctUntilChangedBy { it.status.javaClass }
            .onEach { update ->
                mutableOrderState.emit(update.status)

                // The timer is emitted only on entering FuelStarted, and only when both timestamps
                // are present.
                if (update.status is FuelPurchaseState.FuelStarted) {
                    val startTimer = update.responseBody?.timestamp?.time
                    val endTimer = update.responseBody?.statusTimerEndDuration?.time

                    if (startTimer != null && endTimer != null) {
                        mutableStatusTimer.emit(
                            (endTimer - startTimer) to System.currentTimeMillis(),
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun refreshOrder(orderId: String) {
        viewModelScope.launch {
            when (val result = shopInCarRepo.fetchOrderDetails(orderId)) {
                is Either.Value -> {
                    val order = result.value

                    // The fetched order replaces the stored one before it is published, so
                    // getOrderDto and orderFlow observers agree.
                    shopInCarRepo.order = order
                    shopInCarRepo.publishOrder(order)

                    when {
                        // Polling continues while the order is neither awaiting action, finished
                        // nor hold-failed; any one of these stops it.
                        !order.isAwaitingAction() && !order.isFinished() && !order.isHoldAmountFailed() -> scheduleOrderPolling()
                        else -> stopOrderPolling()
                    }
                }

                is Either.Failure -> {
                    // Subscribers get a null order, but the order field is not reassigned here.
                    shopInCarRepo.publishOrder(null)
                    stopOrderPolling()
                }
            }
        }
    }
    fun setLastSeenTimestamp(time: Long) {
        shopInCarRepo.orderTimestamp = time
    }
    fun refreshShopInCar() {
        // Re-publishes the stored order, which may be null, so orderFlow observers receive it
        // again.
        shopInCarRepo.publishOrder(shopInCarRepo.order)
    }

    fun getOrderDto(): OrderDto? = shopInCarRepo.order

    fun getOrderFlow() = shopInCarRepo.orderFlow

    fun getStation(): Station? = stationRepo.currentStation
    fun getFirstStore(): Store? = shopInCarRepo.stores?.firstOrNull()
    fun isQuickAddEnabled(): Boolean {
        // Quick add needs a one-tap fuel order but one-tap reported off by the repo.
        return fuelRepo.fuelAmount.isOneTapFuel && !shopInCarRepo.oneTapEnabled
    }

    /**
     * Returns the fuelling store, or the current store when there is no fuelling store.
     */
    fun getActiveStore(): Store? =
        shopInCarRepo.fuelingStore ?: shopInCarRepo.currentStore

    /**
     * False for a null list as well as for zero or several stores.
     */
    fun hasSingleStore(): Boolean = shopInCarRepo.stores?.size == 1

    /**
     * These getters return the same flow instances as the internal properties above.
     */
    fun getReceipt() = receipt

    fun getRefreshTrigger() = refreshTrigger

    fun getBackTrigger() = backTrigger

    fun getRetryTrigger() = retryTrigger

    fun getStoresWithState() = storesWithState

    fun getQuickAddItems() = quickAddItems

    fun getStatusTimer() = statusTimer

    fun getPanelVisibility() = panelVisibility

    fun getUiState() = uiState

    fun getOrderState() = orderState
}
