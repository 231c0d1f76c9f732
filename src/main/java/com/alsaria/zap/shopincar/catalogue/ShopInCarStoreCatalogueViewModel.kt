/*
 * Drives the shop-in-car catalogue screen, deriving every catalogue, cart, combo and timing value
 * on each access through getters rather than holding copies. A cart submitted to submitCart either
 * goes straight to discount calculation or passes through a one-second debounced flow started in
 * init. Each calculation result rebuilds the combo map and is pushed to observers through shared
 * flows. The combo map keys discount ids to lists of item groups that addItemsToCombo appends to
 * and popComboItems removes from, and each change re-emits the map on comboFlow. Discount paging
 * and catalogue next-page loads read the current store id and trigger event at request time.
 */
package com.alsaria.zap.shopincar.catalogue

import com.alsaria.zap.analytics.AnalyticManager
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import base.BaseViewModel
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.shopincar.order.FuelAmount
import app.featureflags.FeatureFlag
import fuel.FuelRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.store_orders.Combos
import my.setel.client.model.store_orders.DiscountCalculationResultDto
import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.CatalogueItemDiscount
import my.setel.client.model.stores.CatalogueTypeEnum
import my.setel.client.model.stores.DiscountType
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreTriggerEventEnum
import storecatalogue.CatalogueDisplayItem
import storecatalogue.CatalogueMapper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Exposes the shop-in-car catalogue for the selected store. Cart, store and combo state lives in
 * ShopInCarRepo, so it outlives this view model and is shared with other screens.
 */
class ShopInCarStoreCatalogueViewModel @Inject constructor(
    private val fuelRepo: FuelRepository,
    private val shopInCarRepo: ShopInCarRepo,
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * Read from the repo on every access, so clearing or adding here changes the list the repo
     * holds.
     */
    private val cartEvents: MutableList<StoreItemCartEvent>
        get() = shopInCarRepo.cartEvents

    private val storeCatalogueList: MutableList<StoreCatalogue>
        get() = shopInCarRepo.storeCatalogues

    /**
     * Returns null when no stored catalogue set carries the current store id.
     */
    private fun currentStoreCatalogues(): StoreCatalogue? = storeCatalogueList.firstOrNull { it.storeId == getCurrentStoreId() }
    /**
     * Falls back to an empty id when no store is selected, so callers always get a non-null
     * string.
     */
    private fun getCurrentStoreId(): String = storeOrNull?.storeId ?: ""
    val catalogues: List<Catalogue>
        get() = currentStoreCatalogues()?.catalogues.orEmpty()

    val catalogueItems: List<CatalogueDisplayItem>
        get() = catalogues.map { CatalogueMapper.toDisplayItem(it) }

    val store: Store?
        get() = shopInCarRepo.cartStore
    /**
     * Time since the repo's lastUpdateTime, truncated to whole seconds; for example 125400 ms
     * elapsed gives 125.
     */
    val elapsedSeconds: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastUpdateTime)
    val cartItems: List<StoreItem>
        get() = shopInCarRepo.cartItems.orEmpty()

    /**
     * True only when the cart belongs to a store other than the selected one and still holds
     * items.
     */
    val hasCartChanges: Boolean
        get() = shopInCarRepo.selectedStore != shopInCarRepo.cartStore && cartItems.isNotEmpty()

    val recommendedItems: List<StoreItem>
        get() = currentStoreCatalogues()?.recommendedItems.orEmpty()

    val fuelAmount: FuelAmount?
        get() = shopInCarRepo.fuelAmount

    val storeOrNull: Store?
        get() = shopInCarRepo.selectedStore

    val lastUpdateTime: Long
        get() = shopInCarRepo.lastUpdateTime

    /**
     * An explicit trigger in the repo wins; otherwise a missing fuel amount means SHOP_ONLY and
     * any fuel amount means SHOP_WHILE_FUELLING.
     */
    val triggerEvent: StoreTriggerEventEnum
        get() = shopInCarRepo.triggerEvent ?: if (fuelAmount == null) StoreTriggerEventEnum.SHOP_ONLY else StoreTriggerEventEnum.SHOP_WHILE_FUELLING

    val isFuelling: Boolean
        get() = fuelRepo.fuelingStatus.isFuelling

    /**
     * Needs both the derived trigger and the repo's own flag; either one alone gives false.
     */
    val isShopWhileFuelling: Boolean
        get() = triggerEvent == StoreTriggerEventEnum.SHOP_WHILE_FUELLING && shopInCarRepo.isShopWhileFuelling

    /**
     * Checks catalogue ids against the RECOMMENDED value, independent of the recommendedItems list
     * held in the repo.
     */
    val hasRecommendedItems
        get() = catalogues.any { it.catalogueId == CatalogueTypeEnum.RECOMMENDED.value }

    /**
     * Feeds the debounced submission pipeline started in init; only submitCart with debounce set
     * emits into it.
     */
    private val cartItemsSource = MutableSharedFlow<List<StoreItem>>()
    private val cartItemsFlow: SharedFlow<List<StoreItem>> = cartItemsSource.asSharedFlow()

    private val discountResultSource = MutableSharedFlow<DiscountCalculationResultDto>()
    val discountResultFlow: SharedFlow<DiscountCalculationResultDto> = discountResultSource.asSharedFlow()

    /**
     * Read once at construction, so a later flag change is seen only by a new view model.
     */
    val isDiscountsFeatureEnabled: Boolean = featureManager.getFeatureFlag(FeatureFlag.ShopInCarDiscounts)

    private val fuellingFeatureEnabled = featureManager.getFeatureFlag(FeatureFlag.ShopInCarFuelling)

    private val unitSource = MutableSharedFlow<Unit>()
    val unitFlow: SharedFlow<Unit> = unitSource.asSharedFlow()

    private val refreshSource = MutableSharedFlow<Unit>()
    val refreshFlow: SharedFlow<Unit> = refreshSource.asSharedFlow()

    private val hasItemsSource = MutableSharedFlow<Boolean>()
    val hasItemsFlow: SharedFlow<Boolean> = hasItemsSource.asSharedFlow()

    private val itemAddedSource = MutableSharedFlow<StoreItem>()
    val itemAddedFlow = itemAddedSource.asSharedFlow()

    private val discountsState = MutableStateFlow<List<CatalogueItemDiscount>>(emptyList())
    val discountsStateFlow = discountsState.asStateFlow()

    /**
     * Each new paging source reads the store id and trigger event when it is created, so an
     * invalidation after a store change loads the new store's discounts; cachedIn keeps loaded
     * pages for the life of viewModelScope.
     */
    val discountPagingFlow: Flow<PagingData<CatalogueItemDiscount>> =
        Pager(PagingConfig(pageSize = 20, initialLoadSize = 20), pagingSourceFactory = {
            shopInCarRepo.loadDiscounts(getCurrentStoreId(), triggerEvent)
        })
            .flow.cachedIn(viewModelScope)

    /**
     * Maps each combo discount id to the groups of items added under it, with the latest group
     * last.
     */
    private val comboSource = MutableSharedFlow<Map<String, List<List<StoreItem>>>>()
    val comboFlow: SharedFlow<Map<String, List<List<StoreItem>>>> = comboSource.asSharedFlow()

    init {
        // Cart events left by earlier screens are cleared so duplicate detection in
        // onCartItemEvent starts empty.
        cartEvents.clear()
        // Only the last cart emitted within a one-second quiet period is submitted; three
        // emissions 200 ms apart send only the third.
        cartItemsFlow
            .debounce(1000)
            .filterNotNull()
            .onEach {
                submitCartItems(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Counts failed discount calculations; submitCartItems uses it to choose between retrying and
     * reporting the error.
     */
    private var currentFailureCount = 0

    fun setFlag(value: Boolean) {
        shopInCarRepo.setFlag(value)
    }

    /**
     * Waits for the first wallet value, then reports a store-viewed event whose item count is
     * recommendedItems' size when any exist, otherwise the sum of every catalogue's item
     * collection size.
     */
    fun trackAddToCart() {
        viewModelScope.launch {
            val walletSnapshot = walletRepo.walletFlow().first()
            var totalItems = 0
            when {
                recommendedItems.isNotEmpty() -> {
                    totalItems = recommendedItems.size
                }
                catalogues.isNotEmpty() -> {
                    catalogues.forEach { catalogue ->
                        totalItems += catalogue.itemCollection?.size ?: 0
                    }
                }
            }
            // Nothing is tracked, and quickAddTrigger stays set, unless the selected store has
            // both a name and a station id.
            storeOrNull?.let { store ->
                if (store.name != null && store.stationId != null) {
                    // Recommended names and their original catalogue names come only from the
                    // RECOMMENDED catalogue, each list sorted by ascending priority.
                    analyticManager.trackEventModel(
                        StoreEvent.FuellingStoreViewed(
                            amount = fuelAmount,
                            wallet = walletSnapshot,
                            isFuelling = isFuelling,
                            totalItems = totalItems,
                            store = store,
                            triggerEvent = triggerEvent,
                            hasDiscounts = isDiscountsFeatureEnabled && catalogues.any { it.hasDiscounts },
                            hasRecommendations = hasRecommendedItems,
                            fuellingEnabled = isShopWhileFuelling,
                            quickAddTrigger = shopInCarRepo.quickAddTrigger,
                            recommendedItems = catalogues
                                .firstOrNull { it.catalogueId == CatalogueTypeEnum.RECOMMENDED.value }
                                ?.itemCollection
                                ?.sortedWith(ItemPriorityComparator())
                                ?.map { it.name },
                            originalCatalogueName = catalogues
                                .firstOrNull { it.catalogueId == CatalogueTypeEnum.RECOMMENDED.value }
                                ?.itemCollection
                                ?.sortedWith(OriginalItemPriorityComparator())
                                ?.map { it.originalCatalogueName }
                        )
                    )
                    // Cleared after tracking so the quick-add trigger is attached to a single
                    // viewed event.
                    shopInCarRepo.quickAddTrigger = null
                }
            }
        }
    }

    /**
     * Fetches the first four discounts, stamps each with the number of combo groups the repo holds
     * for its id, and tells observers whether any came back.
     */
    fun refreshCatalogue() {
        viewModelScope.launch {
            setLoading(true)
            val result = shopInCarRepo.fetchDiscounts(getCurrentStoreId(), triggerEvent, pageSize = 4)
            when (result) {
                is Either.Value -> {
                    val items =
                        result.value.map {
                            val itemCombos = shopInCarRepo.combos[it.id.orEmpty()]
                            it.copy(
                                pending = itemCombos?.size ?: 0,
                            )
                        }
                    // An empty result keeps the previous discount list rather than clearing it.
                    if (items.isNotEmpty()) {
                        discountsState.emit(items)
                    }
                    hasItemsSource.emit(items.isNotEmpty())
                }
                is Either.Failure -> {
                    // A failure is reported only as no items; the error itself is not passed to
                    // handleError.
                    hasItemsSource.emit(false)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Captures the store and catalogue ids before the request so the check after it can tell
     * whether either changed meanwhile.
     */
    fun loadNextPage(holder: StoreCatalogueViewHolder, nextPageNumber: Int) {
        val storeId = getCurrentStoreId()
        val catalogueId = holder.catalogue.catalogueId
        viewModelScope.launch {
            val nextPageResult = shopInCarRepo.fetchCatalogue(storeId, triggerEvent, catalogueId, pageNumber = nextPageNumber)
            when (nextPageResult) {
                is Either.Value -> {
                    val nextCatalogue = nextPageResult.value
                    // Pages are dropped if the store changed, the holder was rebound to another
                    // catalogue, or the store's catalogue was removed while the request was running.
                    val currentStoreCatalogue = currentStoreCatalogues()
                    if (currentStoreCatalogue != null && getCurrentStoreId() == storeId && holder.catalogue.catalogueId == catalogueId) {
                        // The holder is rebound to withCatalogue's result for the current store
                        // catalogue, then unitFlow signals observers.
                        holder.bindCatalogue(currentStoreCatalogue.withCatalogue(nextCatalogue))
                        unitSource.emit(Unit)
                    }
                }
                is Either.Failure -> {
                    handleError(nextPageResult.error)
                }
            }
        }
    }

    /**
     * Empty carts are ignored. A failure retries while the failure count read before incrementing
     * is below three: counts 0, 1 and 2 retry, and the fourth failure goes to handleError.
     */
    private fun submitCartItems(cartItems: List<StoreItem>) {
        if (cartItems.isEmpty()) return

        viewModelScope.launch {
            setLoading(true)
            when (val result = shopInCarRepo.calculateDiscounts(cartItems)) {
                is Either.Value -> {
                    val disAndCombo = result.value
                    // Combos are rebuilt only when the response carries them; a null list leaves
                    // the repo's combos unchanged.
                    disAndCombo.combos?.let { combos ->
                        applyCombos(combos)
                    }
                    // The whole result goes to discountResultFlow, after any combos have been
                    // applied.
                    discountResultSource.emit(result.value)
                }
                is Either.Failure -> {
                    when {
                        currentFailureCount++ < 3 -> submitCartItems(cartItems)
                        else -> handleError(result.error)
                    }
                }
            }
            setLoading(false)
        }
    }

    /**
     * Replaces the repo's combo map with an empty one, then adds one group per combo that has both
     * a discount id and items; combos missing either are skipped.
     */
    private fun applyCombos(combos: List<Combos>) {
        shopInCarRepo.setCombos(mutableMapOf())
        combos.forEach { combo ->
            combo.discountId?.let { id ->
                combo.items?.let {
                    addItemsToCombo(id, it)
                }
            }
        }
        // addItemsToCombo emits for every group it adds, so an explicit emit is needed only when
        // nothing was added and the empty map must still be published.
        if (shopInCarRepo.combos.isEmpty()) {
            emitCombosState()
        }
    }

    /**
     * Appends one group of items to the combo's list, creating the list on first use, then
     * publishes the whole map.
     */
    fun addItemsToCombo(
        comboId: String,
        addedItemsInCombo: List<StoreItem>,
    ) {
        val comboItems = shopInCarRepo.combos.getOrPut(comboId) { mutableListOf() }
        comboItems.add(addedItemsInCombo)
        shopInCarRepo.combos[comboId] = comboItems
        emitCombosState()
    }

    /**
     * Removes and returns the most recently added group for the combo, or null if it has none; an
     * unknown combo id is left in the map with an empty list.
     */
    fun popComboItems(comboId: String): List<StoreItem>? {
        var popped: List<StoreItem>? = null
        shopInCarRepo.combos.getOrPut(comboId) { mutableListOf() }.apply {
            popped = removeLastOrNull()
            shopInCarRepo.combos[comboId] = this
        }
        emitCombosState()
        return popped
    }

    /**
     * With debounce set the cart goes through the one-second pipeline from init; otherwise
     * discounts are calculated at once.
     */
    fun submitCart(
        cartItems: List<StoreItem>,
        debounce: Boolean,
    ) {
        viewModelScope.launch {
            if (debounce) {
                cartItemsSource.emit(cartItems)
            } else {
                submitCartItems(cartItems)
            }
        }
    }

    /**
     * Launched because emit suspends; with no collector the value is dropped, since the flow has
     * no replay.
     */
    private fun emitCombosState() {
        viewModelScope.launch {
            comboSource.emit(shopInCarRepo.combos)
        }
    }

    /**
     * The repo's added item is cleared only after emit returns, so a later call finds nothing to
     * emit.
     */
    fun emitLastAddedItem() {
        val item = shopInCarRepo.addedItem
        if (item != null) {
            viewModelScope.launch {
                itemAddedSource.emit(item)
                shopInCarRepo.addedItem = null
            }
        }
    }

    fun clearCart() {
        shopInCarRepo.clearCartItems()
        // Re-publishes the combo map once the cart has been cleared.
        emitCombosState()
    }

    fun replaceCart(cartItems: List<StoreItem>) {
        // Resetting first makes the cart's store the selected store, so hasCartChanges is false
        // for the new items.
        resetCart()
        shopInCarRepo.setCartItems(cartItems)
    }

    /**
     * Add events are always tracked; the cart-updated event is sent only for an event that matches
     * no earlier one by isSameAs.
     */
    fun onCartItemEvent(
        storeItemCartEvent: StoreItemCartEvent,
        cartItems: List<StoreItem>,
    ) {
        if (storeItemCartEvent.isAdded) {
            analyticManager.trackAddItem(StoreEvent.ItemAddedToCart(storeItemCartEvent.item, cartItems))
        }

        // Avoid sending duplicate cart events.
        if (cartEvents.any { it.isSameAs(storeItemCartEvent) }) {
            return
        }

        // Recorded before tracking so any later matching event is skipped.
        cartEvents.add(storeItemCartEvent)

        // With discounts disabled no discount type is sent, so combo items get their catalogue's
        // name like any other item.
        val discountType =
            if (isDiscountsFeatureEnabled) {
                storeItemCartEvent.item.discountType
            } else {
                null
            }

        // Combo items use the COMBO catalogue name; others use their catalogue's display name, or
        // empty if it is not among the current catalogues.
        val name =
            if (discountType == DiscountType.COMBO) {
                CatalogueTypeEnum.COMBO.value
            } else {
                catalogueItems.find { it.catalogueId == storeItemCartEvent.item.catalogueId }?.name.orEmpty()
            }

        analyticManager.trackEventModel(
            StoreEvent.StoreItemCartUpdated(
                storeItemCartEvent.isAdded,
                storeItemCartEvent.item,
                storeOrNull,
                triggerEvent,
                discountType,
                name,
                isShopWhileFuelling,
            ),
        )
    }

    /**
     * Makes the selected store the cart's store, so hasCartChanges becomes false.
     */
    fun resetCart() {
        shopInCarRepo.setCartStore(shopInCarRepo.selectedStore)
    }
}
