/*
 * Drives a store catalogue screen for shopping with or without fuelling. It reads and changes
 * cart, combo and store state held by ShopInCarRepo and hands the results to the UI as flows. Cart
 * item lists from the screen go into discount calculation, either through a one-second debounce or
 * at once. The combos in each result rebuild the repo's combo map, and the result itself is
 * emitted on discountResult. Catalogue pages, discounted items and a paged discount list are
 * fetched for the current fuelling store and trigger event, and combo changes and cart and
 * store-view actions are published to observers or analytics.
 */
package com.alsaria.zap.shopincar.catalogue

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.featureflags.FeatureFlag
import app.presentation.toCategoryPresentationModel
import app.remote.api.FuelPurchaseRepository

import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.WalletRepository

import base.BaseViewModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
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
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreTriggerEventEnum

class StoreCatalogueViewModel @Inject constructor(
    private val fuelRepo: FuelPurchaseRepository,
    private val shopInCarRepo: ShopInCarRepo,
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager
) : BaseViewModel() {

    /**
     * A getter, so every access reads the repo's list again; it holds the cart events already
     * reported, which trackCartEvent uses to skip duplicates.
     */
    private val cartEvents get() = shopInCarRepo.catalogueSections
    /**
     * Feeds the debounced discount pipeline set up in init; publishCartItems emits here only when
     * debouncing is requested.
     */
    private val cartItemsEvents = MutableSharedFlow<List<StoreItem>>()
    private val cartItemsFlow: SharedFlow<List<StoreItem>> = cartItemsEvents.asSharedFlow()
    private val discountResultEvents = MutableSharedFlow<DiscountCalculationResultDto>()
    val discountResult: SharedFlow<DiscountCalculationResultDto> = discountResultEvents.asSharedFlow()

    /**
     * Both flags are read once at construction, so a later flag change does not reach this
     * instance.
     */
    private val discountsEnabled = featureManager.getBoolean(FeatureFlag.APP_RETAIL_STORE_CONCIERGE_SUPPORT_DISCOUNTS)
    private val recommendationsEnabled = featureManager.getBoolean(FeatureFlag.APP_RETAIL_STORE_CONCIERGE_SUPPORTS_RECOMMENDATIONS)

    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()

    private val clearEvents = MutableSharedFlow<Unit>()
    val clearEventsFlow: SharedFlow<Unit> = clearEvents.asSharedFlow()

    private val loadingEvents = MutableSharedFlow<Boolean>()
    val loadingFlowShared: SharedFlow<Boolean> = loadingEvents.asSharedFlow()

    private val addedItemEvents = MutableSharedFlow<StoreItem>()
    val addedItemFlow: SharedFlow<StoreItem> = addedItemEvents.asSharedFlow()

    private val discountedItemsState = MutableStateFlow<List<CatalogueItemDiscount>>(listOf())
    val discountedItemsStateFlow: StateFlow<List<CatalogueItemDiscount>> = discountedItemsState.asStateFlow()

    /**
     * Each new paging source uses the store id and trigger event current when it is created, and
     * cachedIn keeps loaded pages for new collectors while viewModelScope lives.
     */
    val pagingDataFlow: Flow<PagingData<CatalogueItemDiscount>> = Pager(
        PagingConfig(DEFAULT_PAGE_SIZE, initialLoadSize = DEFAULT_PAGE_SIZE),
        pagingSourceFactory = { createPagingSource() }
    ).flow.cachedIn(viewModelScope)

    private val comboMapEvents = MutableSharedFlow<MutableMap<String, MutableList<List<StoreItem>>>>()
    val comboMapSharedFlow: SharedFlow<MutableMap<String, MutableList<List<StoreItem>>>> = comboMapEvents.asSharedFlow()

    var pageNumber: Int = 0

    // The category chip shown as selected, kept here so that a re-populated list restores it
    private var selectedCategoryIndex = 0
    private var retryCount = 0

    /**
     * Clearing the reported events restarts duplicate detection for each view model. A burst of
     * cart lists within one second yields only the last, and a list equal to the previous one is
     * skipped, so each settled, changed cart triggers one calculation.
     */
    init {
        cartEvents.clear()
        cartItemsFlow
            .debounce(ONE_SECOND)
            .distinctUntilChanged()
            .onEach { calculateDiscounts(it) }
            .launchIn(viewModelScope)
    }

    /**
     * An empty cart skips the request, leaving the previous discount result and combo map as they
     * were.
     */
    private fun calculateDiscounts(cartItems: List<StoreItem>) {
        if (cartItems.isNotEmpty()) {
            viewModelScope.launch {
                setLoading(true)
                shopInCarRepo.calculateDiscount(cartItems).apply {
                    if (this is Either.Value) {
                        // Combos are applied before the result is emitted, so the repo's combo map
                        // is already rebuilt when discountResult collectors run.
                        value.combos?.let {
                            applyCombos(it)
                        }

                        discountResultEvents.emit(value)
                    }

                    if (this is Either.Failure) {
                        // retryCount is one field shared by every call, not one per cart. With
                        // RETRY_COUNT 3, failures seen at counts 0, 1 and 2 retry, and the next is
                        // reported through handleError. The retry runs in its own coroutine, so
                        // this one reaches setLoading(false) without waiting for it.
                        if (retryCount++ < RETRY_COUNT) {
                            calculateDiscounts(cartItems)
                        } else {
                            handleError(error)
                        }
                    }
                }

                setLoading(false)
            }
        }
    }

    private fun currentStoreId() = getSelectedStore()?.storeId.orEmpty()

    private fun createPagingSource() = shopInCarRepo.createDiscountsPagingSource(
        currentStoreId(),
        getTriggerEvent()
    )

    /**
     * The whole combo map is replaced, so combos from an earlier calculation that are absent now
     * are dropped. A combo lacking a discount id or items is skipped.
     */
    private fun applyCombos(combos: List<Combos>) {
        shopInCarRepo.storeItemsByStore = mutableMapOf()

        combos.forEach { combo ->
            val comboId = combo.discountId
            comboId?.let { id ->
                combo.items?.let { addComboItems(id, it) }
            }
        }

        // addComboItems publishes after each combo it adds, so this extra publish is needed only
        // when nothing was added, as with an empty list or combos all missing ids. Observers then
        // still receive the emptied map.
        if (shopInCarRepo.storeItemsByStore.isEmpty()) {
            publishComboMap()
        }
    }

    /**
     * Emission runs in its own coroutine, so callers never suspend, and the map is sent as it
     * stands when that coroutine runs.
     */
    private fun publishComboMap() {
        viewModelScope.launch { comboMapEvents.emit(shopInCarRepo.storeItemsByStore) }
    }

    /**
     * storeId and catalogueId are captured before the request, so the checks below can tell
     * whether the screen moved on while the page was loading.
     */
    fun loadCataloguePage(holder: StoreCatalogueViewHolder, nextPageNumber: Int) {
        val storeId = currentStoreId()
        val catalogueId = holder.catalogue.catalogueId
        viewModelScope.launch {
            shopInCarRepo.fetchCatalogue(
                storeId,
                getTriggerEvent(),
                catalogueId,
                page = nextPageNumber
            ).apply {
                if (this is Either.Value) {
                    // When the store changed, the holder was rebound to another catalogue, or no
                    // cart exists for the selected store, the page is dropped without a refresh
                    // event or an error.
                    if (currentStoreId() != storeId || holder.catalogue.catalogueId != catalogueId) return@launch
                    val item = shopInCarRepo.storeCarts.find { it.storeId == storeId } ?: return@launch

                    // mergeCatalogue combines the fetched page with the store cart's catalogue
                    // before the holder shows it, and refreshEvents then tells collectors that a
                    // page arrived.
                    holder.submitCatalogue(item.mergeCatalogue(value))
                    refreshEvents.emit(Unit)
                }
                if (this is Either.Failure) handleError(error)
            }
        }
    }

    fun loadDiscounts() {
        viewModelScope.launch {
            setLoading(true)
            shopInCarRepo.fetchCatalogueDiscounts(
                currentStoreId(),
                getTriggerEvent(),
                DISCOUNTED_ITEMS_SIZE
            ).apply {
                if (this is Either.Value) {
                    val validDiscounts = mutableListOf<CatalogueItemDiscount>()
                    // Each discount is annotated with how many times its combo sits in the cart.
                    // With entry A holding two combo lists and no entry for B, discounts A and B
                    // get counts 2 and 0. A discount with a null id is looked up under "".
                    value.forEach {
                        val comboItemCount = shopInCarRepo.storeItemsByStore
                            .get(it.id ?: "")
                            ?.size

                        validDiscounts.add(it.copy(comboItemCount = comboItemCount ?: 0))
                    }
                    // An empty result keeps the previously shown discounted items instead of
                    // clearing them.
                    if (validDiscounts.isNotEmpty()) {
                        discountedItemsState.emit(validDiscounts)
                    }

                    // This flow carries whether any discounts were found: true only for a
                    // non-empty list, and false for an empty list or a failure.
                    loadingEvents.emit(validDiscounts.isNotEmpty())
                } else if (this is Either.Failure) {
                    loadingEvents.emit(false)
                }
            }

            setLoading(false)
        }
    }

    fun getCatalogueTabs() = getStoreCatalogues().map { it.toCategoryPresentationModel() }

    fun selectCategory(index: Int) {
        selectedCategoryIndex = index
    }

    fun getSelectedCategoryIndex() = selectedCategoryIndex

    fun getCartStore() = shopInCarRepo.currentStore

    /**
     * Truncates toward zero, so 90,500 ms since the last sync gives 90.
     */
    fun getElapsedSeconds(): Long =
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - getLastUpdatedMillis())

    fun getCartItems() = shopInCarRepo.cartItems.orEmpty()

    /**
     * True only when the cart belongs to a store other than the fuelling one and still holds
     * items; saveCartItems makes the two stores equal again.
     */
    fun hasCartChanges() =
        shopInCarRepo.fuelingStore != shopInCarRepo.currentStore && getCartItems().isNotEmpty()

    fun getRecommendedItems(): List<StoreItem> {
        val item = shopInCarRepo.storeCarts.find { it.storeId == currentStoreId() }

        return item?.oldCatalogueItems.orEmpty()
    }

    fun getStoreCatalogues(): List<Catalogue> {
        val item = shopInCarRepo.storeCarts.find { it.storeId == currentStoreId() }

        return item?.catalogues.orEmpty()
    }

    fun getFuelAmount() = shopInCarRepo.fuelAmount

    fun getSelectedStore() = shopInCarRepo.fuelingStore

    fun getLastUpdatedMillis() = shopInCarRepo.lastSyncTime

    /**
     * A trigger stored in the repo wins. Otherwise a missing fuel amount means shop only, and any
     * fuel amount means shop while fuelling.
     */
    fun getTriggerEvent() =
        shopInCarRepo.triggerEvent ?: if (getFuelAmount() == null) {
            StoreTriggerEventEnum.SHOP_ONLY
        } else {
            StoreTriggerEventEnum.SHOP_WHILE_FUELLING
        }

    fun isDiscountsEnabled() = discountsEnabled

    fun isFuelingAllowed() = fuelRepo.fuelAmount.isFullTank

    /**
     * Requires both the fuelling trigger and the repo's checkout flow to be enabled.
     */
    fun isShopWhileFuelling() =
        getTriggerEvent() == StoreTriggerEventEnum.SHOP_WHILE_FUELLING && shopInCarRepo.isCheckoutFlowEnabled()

    fun hasRecommendedCatalogue() =
        getStoreCatalogues().any { it.catalogueId == CatalogueTypeEnum.RECOMMENDED.value }

    // Combo items keyed by combo id; each entry holds the store items of one added combo

    fun popComboItems(comboId: String): List<StoreItem>? {
        // Pops the most recently added combo, so the combo's count drops by one; an unknown id
        // leaves an empty entry under that id and returns null.
        val item = shopInCarRepo.storeItemsByStore
            .getOrPut(comboId) { mutableListOf() }
            .removeLastOrNull()
        // Published even when nothing was popped, so observers also see the empty entry created
        // for an unknown id.
        publishComboMap()

        return item
    }

    /**
     * Resetting the cart store first ties the saved items to the fuelling store, so hasCartChanges
     * returns false right after.
     */
    fun saveCartItems(cartItems: List<StoreItem>) {
        resetCartStore()
        shopInCarRepo.cartItems  = cartItems
    }

    fun setCartSyncEnabled(value: Boolean) {
        shopInCarRepo.setCartActive(value)
    }

    fun trackStoreViewed() {
        viewModelScope.launch {
            // Suspends for the first wallet value before building the event.
            val currentWallet = walletRepo.observeWallet().first()
            // Counts recommended items when there are any. Otherwise it sums item collections over
            // all catalogues, counting a null collection as 0, so collections of 3, null and 5
            // give 8.
            val totalItemsShownInCatalogue = if (getRecommendedItems().isEmpty()) {
                getStoreCatalogues().takeIf { it.isNotEmpty() }?.fold(0) { sum, catalogue ->
                    sum + (catalogue.itemCollection?.size ?: 0)
                } ?: 0
            } else {
                getRecommendedItems().size
            }
            // Nothing is tracked unless the fuelling store has both a name and a station id.
            val store = getSelectedStore()?.takeIf { it.name != null && it.stationId != null }
            store?.let {
                analyticManager.trackEventModel(
                    StoreEvent.PromptShopInCarCatalogue(
                        fuelAmount = getFuelAmount(),
                        currentWallet = currentWallet,
                        isFullTank = isFuelingAllowed(),
                        totalItemsShown = totalItemsShownInCatalogue,
                        store = it,
                        trigger = getTriggerEvent(),
                        hasDiscounts = isDiscountsEnabled() &&
                            getStoreCatalogues().any { catalogue -> catalogue.hasDiscounts },
                        hasRecommendations = hasRecommendedCatalogue(),
                        isLessIntrusive = isShopWhileFuelling(),
                        quickAddToCartTrigger = shopInCarRepo.quickAddTriggerEvent,
                        recommendedItemNames = getStoreCatalogues().find { catalogue ->
                            catalogue.catalogueId == CatalogueTypeEnum.RECOMMENDED.value
                        }?.itemCollection?.sortedBy { item -> item.priority }?.mapNotNull { item -> item.name },
                        recommendedItemCatalogueNames = getStoreCatalogues().find { catalogue ->
                            catalogue.catalogueId == CatalogueTypeEnum.RECOMMENDED.value
                        }?.itemCollection?.sortedBy { item -> item.priority }?.mapNotNull { item ->
                            item.originalCatalogueName
                        }
                    )
                )

                // Cleared only after an event is tracked, so a quick-add trigger survives a
                // skipped view and is reported once.
                shopInCarRepo.quickAddTriggerEvent = null
            }
        }
    }

    fun trackCartEvent(storeItemCartEvent: StoreItemCartEvent) {
        // An event matching one already reported since init is ignored, so repeated callbacks for
        // the same change are tracked once.
        if (cartEvents.any { it.isSameEventAs(storeItemCartEvent) }) return

        cartEvents.add(storeItemCartEvent)

        val discountType = if (discountsEnabled) storeItemCartEvent.storeItem.getDiscountType() else null
        // With discounts off, discountType is null, so the name always comes from the matching tab
        // title. It is an empty string when no tab id equals the item's catalogue id.
        val catalogueName = if (discountType == DiscountType.COMBO) {
            CatalogueTypeEnum.COMBO.value
        } else {
            getCatalogueTabs().find {
                it.id == storeItemCartEvent.storeItem.catalogueId
            }?.title ?: ""
        }

        analyticManager.trackEventModel(
            StoreEvent.UpdateItemInCart(
                isAdd = storeItemCartEvent.isAddToCart,
                storeItemCartEvent.storeItem,
                getSelectedStore(),
                getTriggerEvent(),
                discountType,
                catalogueName,
                isLessIntrusive = isShopWhileFuelling()
            )
        )
    }

    fun resetCartStore() {
        shopInCarRepo.currentStore = shopInCarRepo.fuelingStore
    }

    /**
     * Each call appends one list, so an entry's size counts how many times that combo was added,
     * and popComboItems undoes the latest.
     */
    fun addComboItems(comboId: String, addedItemsInCombo: List<StoreItem>) {
        shopInCarRepo.storeItemsByStore[comboId] = shopInCarRepo.storeItemsByStore.getOrPut(comboId) { mutableListOf() }
            .apply {
                add(addedItemsInCombo)
            }

        publishComboMap()
    }

    fun publishCartItems(cartItems: List<StoreItem>, debounce: Boolean) {
        viewModelScope.launch {
            // With debounce, the list passes through the one-second pipeline and its duplicate
            // filter. Without it, discounts are calculated at once, though an empty list is still
            // skipped.
            if (debounce) cartItemsEvents.emit(cartItems) else calculateDiscounts(cartItems)
        }
    }

    fun emitLastAddedItem() {
        shopInCarRepo.selectedQuickAddItem?.let {
            viewModelScope.launch {
                // This flow has no replay, so emit suspends until current collectors take the
                // item, and with none collecting the item is lost. The repo field is cleared after
                // emission either way.
                addedItemEvents.emit(it)
                shopInCarRepo.selectedQuickAddItem = null
            }
        }
    }

    fun clearCombos() {
        // Publishing after clearState lets observers receive the map as it stands after clearing.
        shopInCarRepo.clearState()
        publishComboMap()
    }

    private companion object {
        /**
         * Debounce window in milliseconds for cart updates.
         */
        const val ONE_SECOND = 1000L
        const val RETRY_COUNT = 3
        /**
         * Used as both page size and initial load size, so the first load fetches one page of 20.
         */
        const val DEFAULT_PAGE_SIZE = 20
        const val DISCOUNTED_ITEMS_SIZE = 4
    }
}
