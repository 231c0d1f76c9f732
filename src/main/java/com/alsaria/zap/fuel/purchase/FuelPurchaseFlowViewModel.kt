/*
 * Drives the shop-while-fuelling screen. It decides from the fuel session, feature flags and the
 * cart whether in-car shopping is offered, then loads or restores the cart's stores and exposes
 * order state, catalogue, store eligibility and one-shot UI events as flows. Eligibility is
 * recomputed whenever onStoresChanged emits stores or the wallet flow changes. Order status only
 * starts flowing into state once observeOrderStatus is called. startPolling and stopPolling post
 * and cancel a delayed order-detail fetch on the main looper.
 */
package com.alsaria.zap.fuel.purchase

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.utils.isInProgress
import ei.FuelRepository
import app.featureflags.FeatureFlag
import lh.AppSharedPreference
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import java.util.concurrent.TimeUnit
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
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import my.setel.client.model.stations.StationStatusEnum
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.stores.CatalogueItem
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreTriggerEventEnum

class FuelPurchaseFlowViewModel @Inject constructor(
    private val shopInCarRepo: ShopInCarRepo,
    private val stationRepo: StationRepo,
    private val fuelRepo: FuelRepository,
    private val walletRepo: WalletRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    private val appSharedPreference: AppSharedPreference,
) : BaseViewModel() {

    /**
     * Set by startPolling and posted by schedulePolling; stopPolling cancels it only through the
     * handler stored in the next field.
     */
    private var pollingRunnable: Runnable? = null
    private var handler: Handler? = null

    /**
     * Evaluated once at construction, so later order or station changes do not update it. It is
     * true only when an in-progress order exists and its station id equals the current station's
     * id.
     */
    private val sameStationAsOrder: Boolean =
        shopInCarRepo.currentOrder()?.isInProgress() == true &&
                shopInCarRepo.currentOrder()?.stationId == currentStation()?.stationId()

    val orderFlow: StateFlow<OrderDto?>
        get() = shopInCarRepo.orderState()

    /**
     * Seeded from the fuel session so state has a value before observeOrderStatus begins emitting.
     */
    private val _state: MutableStateFlow<OrderStatus> = MutableStateFlow(fuelRepo.fuelSession().status)
    val state: StateFlow<OrderStatus> = _state.asStateFlow()

    /**
     * replay = 1 lets a late collector still receive the latest pair of timer duration in ms and
     * the wall-clock millis at which it was emitted.
     */
    private val _statusTimer = MutableSharedFlow<Pair<Long, Long>>(replay = 1)
    val statusTimer = _statusTimer.asSharedFlow()

    private val _storesUpdated = MutableSharedFlow<List<Store>>()
    private val _uiEvents = MutableSharedFlow<ShopInCarUIState>()
    private val _catalogue = MutableStateFlow<List<CatalogueItem>>(emptyList())
    private val _cartChanged = MutableSharedFlow<Unit>()

    val catalogue = _catalogue.asStateFlow()
    val uiEvents = _uiEvents.asSharedFlow()
    val cartChanged = _cartChanged.asSharedFlow()

    // Unpaid sessions are allowed; paid ones only when Deliver2Me is enabled
    private val canPurchaseFuel: Boolean =
        (!fuelRepo.fuelSession().isPaid ||
                (fuelRepo.fuelSession().isPaid && fuelRepo.fuelConfig().deliver2MeEnabled)) &&
                featureManager.isEnabled(FeatureFlag.ShopInCarFuelling)

    /**
     * Like canPurchaseFuel, this is fixed when the view model is built and gates both the init
     * block and canFuelAtStation.
     */
    private val shopInCarEnabled: Boolean = shopInCarRepo.canShopInCar() && canPurchaseFuel

    /**
     * combine emits nothing until stores have been emitted and the wallet flow has produced a
     * value. For example, two stores, an eligible wallet and an active station with no order give
     * (stores, true), while an empty store list always gives false. shareIn keeps no replay, so a
     * collector sees only pairs emitted after it subscribes.
     */
    val storesWithEligibility: Flow<Pair<List<Store>, Boolean>> =
        _storesUpdated.combine(walletRepo.walletFlow()) { stores, wallet ->
            val canEnable = isWalletEligible(wallet) && stores.isNotEmpty() && canFuelAtStation()
            stores to canEnable
        }.shareIn(viewModelScope, SharingStarted.Eagerly).distinctUntilChanged()

    private val _dismissEvents = MutableSharedFlow<Unit>()
    val dismissEvents: SharedFlow<Unit> = _dismissEvents.asSharedFlow()

    private val _navigationEvents = MutableSharedFlow<Unit>()
    val navigationEvents: SharedFlow<Unit> = _navigationEvents.asSharedFlow()

    private val _receipt = MutableSharedFlow<ReceiptPresentationModel>()
    val receipt = _receipt.asSharedFlow()

    /**
     * When shop-in-car is disabled nothing is loaded, so the store and catalogue flows stay empty.
     * Otherwise an empty cart triggers a fresh load, and a non-empty cart is replayed through
     * onStoresChanged.
     */
    init {
        if (shopInCarEnabled) {
            if (shopInCarRepo.storesInCart().isNullOrEmpty()) {
                viewModelScope.launch {
                    loadShopInCar()
                }
            } else {
                shopInCarRepo.storesInCart()?.let {
                    viewModelScope.launch {
                        onStoresChanged(it)
                    }
                }
            }
        }
    }

    fun hasSingleStore(): Boolean = shopInCarRepo.storesInCart()?.size == 1

    fun selectedStore(): Store? = shopInCarRepo.storesInCart()?.firstOrNull()

    fun shouldShowHint(): Boolean =
        !appSharedPreference.hasSeenHint() && !shopInCarRepo.isOrderLocked()

    /**
     * Every condition must hold. Any existing order blocks fuelling here, not just an order at
     * this station.
     */
    fun canFuelAtStation(): Boolean =
        currentStation()?.status == StationStatusEnum.ACTIVE
                && shopInCarEnabled && !sameStationAsOrder && !hasOrder()

    fun currentOrder() = shopInCarRepo.currentOrder()

    fun currentStation(): Station? = stationRepo.currentStation()
    /**
     * Falls back to the repo's first store when no store has been explicitly selected.
     */
    fun currentStore(): Store? = shopInCarRepo.selectedStore() ?: shopInCarRepo.firstStore()

    fun showReceipt(fuelReceipt: ReceiptPresentationModel) {
        viewModelScope.launch {
            _receipt.emit(fuelReceipt)
        }
    }

    private fun hasOrder(): Boolean = shopInCarRepo.currentOrder() != null

    /**
     * Sets the trigger before emitting stores and the catalogue, then starts observing fuel
     * status.
     */
    private suspend fun onStoresChanged(storeList: List<Store>) {
        shopInCarRepo.setTrigger(StoreTriggerEventEnum.SHOP_WHILE_FUELLING)
        _storesUpdated.emit(storeList)
        _catalogue.emit(if (shopInCarRepo.cartCatalogue().isNotEmpty()) shopInCarRepo.cartCatalogue() else emptyList())
        observeOrderStatus()
        // A single store with an empty cart catalogue is opened straight away, without a
        // store-selection step.
        if (storeList.size == 1 && shopInCarRepo.cartCatalogue().isEmpty())
            openStore()
    }

    private fun openStore() {
        val storeId = selectedStore()?.storeId.orEmpty()
        viewModelScope.launch {
            loadStoreDetails(storeId = storeId)
        }
    }

    /**
     * Records the selection before the async trigger call. Loading is switched on here;
     * emitCartChanged switches it off.
     */
    fun onStoreSelected(store: Store) {
        analyticManager.trackEventModel(StoreEvent.StoreSelected(store, true))
        shopInCarRepo.setSelectedStore(store)
        viewModelScope.launch {
            setLoading(true)
            shopInCarRepo.setStoreTrigger(
                store,
                StoreTriggerEventEnum.SHOP_WHILE_FUELLING,
                StoreTriggerCallback(this@FuelPurchaseFlowViewModel)
            )
        }
    }

    /**
     * With two or more stores in the cart, the first clause holds whether or not the store is
     * open; a single store needs isStoreOpen(). The wallet then qualifies in any of four states,
     * and a fuel card counts only when the ShopInCarFuelCard flag is on.
     */
    private fun isWalletEligible(wallet: Wallet): Boolean {
        val hasStore = !shopInCarRepo.storesInCart().isNullOrEmpty()
        val isFuelCardAllowed =
            wallet.hasFuelCard() && featureManager.isEnabled(FeatureFlag.ShopInCarFuelCard)
        return ((hasStore && !hasSingleStore()) || shopInCarRepo.isStoreOpen()) &&
                !sameStationAsOrder &&
                (wallet.isPayable() || isFuelCardAllowed || wallet.isOnline() || wallet.isTopUpNeeded())
    }

    /**
     * Does nothing when storeItems() is null. The duration is truncated to whole seconds, so
     * 90,500 ms elapsed becomes 90. orderRef() must be non-null here or the !! throws.
     */
    fun onShopWhileFuelling() {
        shopInCarRepo.storeItems()?.let {
            analyticManager.trackEventModel(
                StoreEvent.CheckoutClicked(
                    totalDurationS = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - shopInCarRepo.startTime()),
                    orderRefNumber = shopInCarRepo.orderRef()!!.uppercase(),
                    numberOfItems = it.size,
                    totalPrice = shopInCarRepo.totalAmount(),
                    plasticBagPreference = shopInCarRepo.plasticBagPreference(),
                    isPickup = shopInCarRepo.isPickup(),
                    selectedStore = shopInCarRepo.firstStore(),
                    storeTriggerEvent = StoreTriggerEventEnum.SHOP_WHILE_FUELLING
                )
            )
            viewModelScope.launch {
                checkoutShopInCar()
            }
        }
    }

    fun addQuickItem(quickAddItem: StoreItem) {
        // Adds to the first store in the cart and is a no-op when the cart is empty or that store
        // has no id.
        shopInCarRepo.storesInCart()
            ?.getOrNull(0)
            ?.storeId?.let { shopInCarRepo.quickAddItem(it, quickAddItem) }
    }

    fun setQuickAddTrigger(quickAddToCartTrigger: StoreEvent.QuickAddToCartTriggerEnum) {
        shopInCarRepo.setQuickAddTrigger(quickAddToCartTrigger)
    }

    private suspend fun emitCartChanged() {
        setLoading(false)
        _cartChanged.emit(Unit)
    }

    fun emitDismissEvent() {
        viewModelScope.launch {
            _dismissEvents.emit(Unit)
        }
    }

    fun emitNavigationEvent() {
        viewModelScope.launch {
            _navigationEvents.emit(Unit)
        }
    }

    /**
     * Returns without scheduling anything when there is no current order.
     */
    fun startPolling(){
        val orderId = currentOrder()?.orderId ?: return
        pollingRunnable = Runnable { fetchOrderDetail(orderId) }
        schedulePolling()
    }

    /**
     * Each call creates a new main-looper Handler and posts the runnable once after 15,000 ms,
     * replacing the previous handler reference.
     */
    private fun schedulePolling() {
        pollingRunnable?.let { runnable ->
            handler = Handler(Looper.getMainLooper()).apply {
                postDelayed(runnable, 15_000)
            }
            Logger.debug("Scheduled next Shop In Car order detail polling for ${15_000}ms")
        }
    }

    /**
     * A no-op if startPolling never set a runnable. Callbacks posted on an earlier, replaced
     * handler are not removed.
     */
    fun stopPolling(){
        pollingRunnable?.let {
            handler?.removeCallbacks(it)
            handler = null
            Logger.debug("Shop In Car order detail polling stopped")
        }
    }

    /**
     * Collected in viewModelScope, so it stops when the view model is cleared. Updates pass
     * through only when the key from StatusKeySelector changes.
     */
    fun observeOrderStatus(){
        fuelRepo.statusFlow()
            .distinctUntilChangedBy(StatusKeySelector)
            .onEach { status ->
                _state.emit(status.status())
                if (status.status() is OrderStatus.Preparing) {
                    val orderTime = status.readOrderSuccess()?.timestamp?.time
                    val statusTimerEndTime = status.readOrderSuccess()?.statusTimerEndDuration?.time
                    // The timer duration is end minus order time, so an order timestamp of
                    // 1,000,000 and an end of 1,300,000 emit 300,000 paired with the current
                    // millis. If either time is missing, no timer update is emitted.
                    if (orderTime != null && statusTimerEndTime != null)
                        _statusTimer.emit((statusTimerEndTime - orderTime) to System.currentTimeMillis())
                }
            }.launchIn(viewModelScope)
    }

    fun fetchOrderDetail(orderId: String){
        viewModelScope.launch {
            fetchOrderDetails(orderId = orderId)
        }
    }

    fun setOrderTime(time: Long) {
        shopInCarRepo.setOrderTime(time)
    }

    fun refreshShopInCar(){
        shopInCarRepo.refreshOrder()
    }
}
