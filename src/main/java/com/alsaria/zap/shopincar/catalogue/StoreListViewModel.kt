/*
 * Holds the state behind a store list: a paged flow of stores for the current station, the chosen
 * store, and cart, sync and fuel values read straight from the repositories. loadStores must run
 * before storesFlow yields any pages. selectStore logs analytics, records the fuelling store,
 * loads its catalogues and, once they load, turns loading off and emits on refreshFlow. The
 * trigger from saved state decides whether the cart is reset when the view model is cleared.
 */
package com.alsaria.zap.shopincar.catalogue

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.shopincar.order.FuelAmount
import com.alsaria.zap.utils.savedStateValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreTriggerEventEnum
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StoreListViewModel @Inject constructor(
    private val stationRepo: StationRepo,
    private val shopInCarRepo: ShopInCarRepo,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read from the saved-state handle and used by selectStore, isShopWhileFuelling and onCleared;
     * it is separate from the trigger passed to loadStores.
     */
    private val trigger: StoreTriggerEventEnum by handle.savedStateValue()

    // replaced on each loadStores() call
    private var stores: Flow<PagingData<Store>> = emptyFlow()
    val storesFlow: Flow<PagingData<Store>> get() = stores

    /**
     * Has no replay, so a refresh emitted while nothing collects refreshFlow is lost.
     */
    private val refreshSignal = MutableSharedFlow<Unit>()
    val refreshFlow: SharedFlow<Unit> = refreshSignal.asSharedFlow()

    val selectedStore: Store? get() = shopInCarRepo.currentStore

    /**
     * Whole seconds since the last sync, truncated: a sync 90500 ms ago gives 90.
     */
    val elapsedSeconds: Long get() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - shopInCarRepo.lastSyncTime)
    val storeItems: List<StoreItem>? get() = shopInCarRepo.cartItems
    val station: Station? get() = stationRepo.currentStation
    val fuelAmount: FuelAmount? get() = shopInCarRepo.fuelAmount
    val storeList: List<Store> get() = shopInCarRepo.stores ?: emptyList()
    /**
     * True only when the trigger is shop-while-fuelling and the repo reports the checkout flow as
     * enabled.
     */
    val isShopWhileFuelling get() = trigger == StoreTriggerEventEnum.SHOP_WHILE_FUELLING && shopInCarRepo.isCheckoutFlowEnabled()

    override fun onCleared() {
        if (trigger == StoreTriggerEventEnum.SHOP_ONLY) {
            // only reset the cart if the flow was shop only
            shopInCarRepo.resetCart()
        }

        super.onCleared()
    }

    fun loadStores(trigger: StoreTriggerEventEnum) {
        shopInCarRepo.triggerEvent = trigger

        // Each call builds a new Pager and replaces stores, so a collector of an earlier
        // storesFlow keeps the old pages; cachedIn shares loaded pages across collectors until
        // viewModelScope ends.
        stores = Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = { createPagingSource(trigger) },
        ).flow
            .cachedIn(viewModelScope)
    }

    /**
     * With no current station, an empty string is passed as the station id.
     */
    private fun createPagingSource(trigger: StoreTriggerEventEnum) =
        shopInCarRepo.createStoresPagingSource(
            station?.id ?: "",
            trigger,
        )

    fun selectStore(store: Store) {
        analyticManager.trackEventModel(StoreEvent.SelectedMerchant(store, isShopWhileFuelling))
        setSelectedStore(store)

        // Loading is turned on here; onStoreSelected, passed to the repo as a callback, turns it
        // off and signals a refresh.
        viewModelScope.launch {
            setLoading(true)
            shopInCarRepo.loadStoreCatalogues(store, trigger, ::onStoreSelected)
        }
    }

    fun setShopInCarActive(value: Boolean) {
        shopInCarRepo.setCartActive(value)
    }

    /**
     * Writes fuelingStore, while selectedStore reads currentStore, so setting one does not change
     * the other.
     */
    fun setSelectedStore(value: Store?) {
        shopInCarRepo.fuelingStore = value
    }

    private suspend fun onStoreSelected() {
        setLoading(false)
        refreshSignal.emit(Unit)
    }
}
