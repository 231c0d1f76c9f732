/*
 * Holds the in-memory state of a shop-in-car session: the stores at a station, one catalogue cart
 * per store, the cart and pending item, the vehicle, the waiting area and the order. It also wraps
 * the stores and store-order services that fill this state. Each fetch method switches to a
 * dispatcher from DispatcherProvider and returns the service's Either unchanged. fetchStores,
 * loadStoreCatalogues and fetchCatalogueItems also write their results into the mutable fields,
 * and syncStores saves a store list through StoreDao and records the server's sync timestamp in
 * preferences. Order and vehicle changes are exposed as StateFlows, clearCart, clearState and
 * resetCart clear progressively more fields, and checkout builds a CreateOrderInputDto from
 * whatever the fields hold at that moment.
 */
package com.alsaria.zap.repo

import androidx.paging.PagingSource
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.db.StoreDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.StoreInfo
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.StoreOrderService
import com.alsaria.zap.network.services.StoresService
import com.alsaria.zap.shopincar.catalogue.ShopInCarStoresPagingSource
import com.alsaria.zap.shopincar.catalogue.StoreItemCartEvent
import com.alsaria.zap.shopincar.catalogue.ShopInCarStoreCatalogue
import com.alsaria.zap.shopincar.catalogue.discount.CatalogueDiscountPagingSource
import com.alsaria.zap.shopincar.checkout.WaitingAreaPagingSource
import com.alsaria.zap.shopincar.order.FuelAmount
import com.alsaria.zap.shopincar.order.PlasticBagPreference
import com.alsaria.zap.utils.isCancelSuccess
import app.dispatch.DispatcherProvider
import app.featureflags.FeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.stations.StationStatusEnum
import my.setel.client.model.store_orders.CalculateOrderDto
import my.setel.client.model.store_orders.CreateOrderInputDto
import my.setel.client.model.store_orders.DiscountCalculationResultDto
import my.setel.client.model.store_orders.IndexActiveOrdersDto
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.store_orders.ShopInCarFulfilmentMethodEnum
import my.setel.client.model.store_orders.ShopInCarOrderStatusEnum
import my.setel.client.model.store_orders.UpdateOrderDto
import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.CatalogueItem
import my.setel.client.model.stores.CatalogueItemDiscount
import my.setel.client.model.stores.CatalogueTypeEnum
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreItemAvailabilityStatusEnum
import my.setel.client.model.stores.StoreTriggerEventEnum
import my.setel.client.model.stores.SyncStoresResponseDto
import my.setel.client.model.stores.WaitingArea
import my.setel.client.model.stores.toCreateCartInputDto
import my.setel.client.model.stores.toStoreItem
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle.toCreateOrderVehicle
import retrofit2.Response
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/** Holds shop-in-car store, cart and order state and wraps the store and store-order services. */
@Singleton
class ShopInCarRepo
@Inject
constructor(
    override val scope: CoroutineScope,
    private val dispatchersProvider: DispatcherProvider,
    private val storesService: StoresService,
    private val storeOrdersService: StoreOrderService,
    private val featureManager: FeatureManager,
    override val database: ZapDatabase,
    private val preferenceManager: PreferenceManager,
) : TransactionalRepository() {

    // Gives the TransactionalRepository base the same injected dispatcher provider that the fetch
    // methods use.
    override val dispatchers: DispatcherProvider
        get() = dispatchersProvider

    private val storeDao: StoreDao = database.getStoreDao()

    // Changed only through setCartActive, clearState and clearCart; hasCartItems needs it true as
    // well as a non-empty cartItems.
    private var cartActive: Boolean = false

    // -1 means no fetchStores call has accepted a store list since the last resetCart; otherwise
    // it holds System.currentTimeMillis() from that call.
    var lastSyncTime: Long = -1L

    var orderTimestamp: Long = 0L

    // When triggerEvent is null, a null fuelAmount makes toCalculateOrderDto send SHOP_ONLY and a
    // non-null one sends SHOP_WHILE_FUELLING; resetCart keeps it when a less-intrusive flow is
    // starting.
    var fuelAmount: FuelAmount? = null

    // Set only when fetchStores gets back exactly one store for the station.
    var fuelingStore: Store? = null

    // The last accepted store list; createStoresPagingSource passes it on, with null treated as an
    // empty list.
    var stores: List<Store>? = null

    // At most one entry per storeId, because loadStoreCatalogues returns early for a store that
    // already has an entry.
    var storeCarts: MutableList<ShopInCarStoreCatalogue> = mutableListOf()

    var currentStore: Store? = null

    var storeSyncValid: Boolean = false

    // When set, toCalculateOrderDto uses it in place of the trigger derived from fuelAmount.
    var triggerEvent: StoreTriggerEventEnum? = null

    var selectedQuickAddItem: StoreItem? = null

    var cartItems: List<StoreItem>? = null

    var pendingItem: StoreItem? = null

    // pendingItem is added to the order cart only while this is true; see getCartItemsWithPending.
    var hasPendingItem: Boolean = false

    // Set by checkout while a payment waits to go through
    var paymentPending: Boolean = false

    var quickAddTriggerEvent: StoreEvent.QuickAddToCartTriggerEnum? = null

    // While true, publishOrder publishes null instead of an order whose cancel succeeded.
    private var quickAddPending: Boolean = false

    var catalogueItems: List<CatalogueItem> = listOf()

    // Only this class can replace the list; clearState empties it in place, so holders of the
    // reference see it cleared.
    var catalogueSections: MutableList<StoreItemCartEvent> = mutableListOf()
        private set

    var storeItemsByStore: MutableMap<String, MutableList<List<StoreItem>>> = mutableMapOf()

    var cartTotal: BigDecimal = BigDecimal.ZERO

    var vehiclePlate: String? = null

    var oneTapEnabled: Boolean = false

    // No reset method in this class touches it, so the choice carries over between orders.
    var plasticBagPreference: PlasticBagPreference = PlasticBagPreference.PREDEFINED

    // Plain field, separate from orderFlow; resetCart with includeCurrentOrderDetails clears both.
    var order: OrderDto? = null

    var waitingArea: WaitingArea? = null

    private val orderState = MutableStateFlow<OrderDto?>(null)
    // Read-only view; it changes only through publishOrder.
    val orderFlow: StateFlow<OrderDto?> = orderState.asStateFlow()

    private val vehicleState = MutableStateFlow<Vehicle?>(null)

    // buildCreateOrderInput reads its current value when it builds the order vehicle.
    val vehicleFlow: StateFlow<Vehicle?> = vehicleState.asStateFlow()

    fun setVehicle(vehicle: Vehicle?) {
        vehicleState.value = vehicle
    }

    // A new source is built on each call, as the Paging library needs a fresh PagingSource after
    // each invalidation.
    fun createWaitingAreasPagingSource(stationId: String): PagingSource<Int, WaitingArea> {
        return WaitingAreaPagingSource(storesService, stationId)
    }

    fun setCartActive(value: Boolean) {
        cartActive = value
    }

    fun setQuickAddPending(value: Boolean) {
        quickAddPending = value
    }

    fun createStoresPagingSource(
        stationId: String,
        triggerEventEnum: StoreTriggerEventEnum,
    ): PagingSource<Int, Store> {
        // Receives the stores cached at call time, so a later fetchStores does not change a source
        // that already exists.
        return ShopInCarStoresPagingSource(
            stores.orEmpty(),
            storesService,
            stationId,
            triggerEventEnum,
        )
    }

    fun createDiscountsPagingSource(
        storeId: String,
        trigger: StoreTriggerEventEnum,
    ): PagingSource<Int, CatalogueItemDiscount> {
        return CatalogueDiscountPagingSource(storesService, storeId, trigger)
    }

    // Adds a catalogue cart for the store, then, if allowed, puts a recommendations catalogue at
    // its front; onComplete runs after the cart and any recommendations are in place.
    suspend fun loadStoreCatalogues(
        store: Store,
        trigger: StoreTriggerEventEnum,
        onComplete: (suspend () -> Unit)? = null,
    ) {
        // A store that already has a cart is not rebuilt or refetched, but the caller's completion
        // still runs.
        if (storeCarts.any { it.storeId == store.storeId }) {
            onComplete?.invoke()
            return
        }

        // The new cart holds the store's trigger catalogues sorted by priority and copies of its
        // valid items.
        storeCarts.add(
            ShopInCarStoreCatalogue(
                storeId = store.storeId,
                catalogues = collectCatalogues(store, trigger),
                oldCatalogueItems = copyValidItems(store),
            ),
        )

        // Recommendations are fetched only when the feature flag is on and the store has an id;
        // the !! below relies on this null check.
        if (!featureManager.isEnabled(FeatureFlag.APP_RETAIL_STORE_CONCIERGE_SUPPORTS_RECOMMENDATIONS) ||
            store.storeId == null
        ) {
            onComplete?.invoke()
            return
        }

        val storeId = store.storeId!!
        // On success the list is inserted first and then onComplete runs; on failure onComplete
        // runs and the cart keeps only the store's own catalogues.
        val result = fetchRecommendedItems(storeId, trigger)
        if (result is Either.Value) {
            addRecommendedItems(storeId, result.value)
            onComplete?.invoke()
        }
        if (result is Either.Failure) {
            onComplete?.invoke()
        }
    }

    private fun collectCatalogues(
        store: Store,
        trigger: StoreTriggerEventEnum,
    ): MutableList<Catalogue> {
        val cataloguesWithPriority = mutableListOf<Catalogue>()
        // Stamps each item in place with its store and catalogue ids, so the Store's own catalogue
        // objects are changed too.
        store.getCatalogueSetByTrigger(trigger)?.let { catalogueSet ->
            catalogueSet.catalogues?.forEach { catalogue ->
                catalogue.itemCollection?.forEach { item ->
                    item.storeId = store.storeId
                    item.catalogueId = catalogue.catalogueId
                }
            }
            catalogueSet.catalogues?.let(cataloguesWithPriority::addAll)
        }
        // Sorts by ascending priority, so priorities 3, 1, 2 come out as 1, 2, 3; if a priority is
        // null, compareValues puts it first.
        return cataloguesWithPriority.sortedWith(CataloguePriorityComparator()).toMutableList()
    }

    // Items failing isValid are dropped; each kept item is a copy carrying the store's id.
    private fun copyValidItems(store: Store): MutableList<StoreItem> {
        return mutableListOf<StoreItem>().apply {
            store.items?.forEach { item ->
                if (item.isValid()) {
                    add(item.copy(storeId = store.storeId))
                }
            }
        }
    }

    // Replaces any earlier recommended catalogue, so repeated calls leave only one. Does nothing
    // for an empty list, an unknown store or a cart without catalogues.
    fun addRecommendedItems(storeId: String, recommendedItems: List<CatalogueItem>) {
        if (recommendedItems.isEmpty()) return

        val storeCart = storeCarts.firstOrNull { it.storeId == storeId } ?: return
        val catalogues = storeCart.catalogues ?: return

        catalogues.removeAll { catalogue ->
            catalogue.catalogueId == CatalogueTypeEnum.RECOMMENDED.value
        }

        // Inserted at index 0 with priority -1 and not re-sorted, so it comes before every sorted
        // catalogue.
        catalogues.add(
            0,
            Catalogue(
                catalogueId = CatalogueTypeEnum.RECOMMENDED.value,
                priority = -1,
                status = StoreItemAvailabilityStatusEnum.ACTIVE,
                name = CatalogueTypeEnum.RECOMMENDED.value,
                catalogueState = StoreItemAvailabilityStatusEnum.ACTIVE,
                type =
                    CatalogueTypeEnum.RECOMMENDED,
                itemCollection =
                    recommendedItems.map {
                        it.copy(
                            storeId = storeId,
                            catalogueId = CatalogueTypeEnum.RECOMMENDED.value,
                        )
                    },
            ),
        )
    }

    // True when the less-intrusive prompt flag is on or one-tap was enabled for this session.
    fun isCheckoutFlowEnabled(): Boolean {
        return featureManager.isEnabled(FeatureFlag.APP_RETAIL_STORE_ORDER_LESS_INTRUSIVE_PROMPT) ||
            oneTapEnabled
    }

    // True if any store cart reports content through hasContent.
    fun hasPendingStores(): Boolean {
        return storeCarts.any { it.hasContent() }
    }

    fun hasCartItems(): Boolean {
        return cartActive && !cartItems.isNullOrEmpty()
    }

    // Fetches one page of stores for a station. A list containing a store of that station replaces
    // the session state; a failure empties only storeCarts; any other success leaves the state as
    // it was. The service result is returned in every case.
    suspend fun fetchStores(
        stationId: String,
        trigger: StoreTriggerEventEnum,
        storeLimit: Int = 20,
        storePage: Int = 1,
        itemLimit: Int = 20,
        itemPage: Int = 1,
        isStartingLessIntrusiveFlow: Boolean = false,
    ): Either<DomainError, Response<List<Store>>> =
        withContext(dispatchersProvider.mainDispatcher) {
            val result =
                storesService.fetchStores(
                    stationId,
                    trigger.value,
                    storeLimit,
                    storePage,
                    itemLimit,
                    itemPage,
                )
            if (result is Either.Value) {
                val fetchedStores = result.value.body() ?: emptyList()
                // Only keep the result when it belongs to the requested station
                if (fetchedStores.any { it.stationId == stationId }) {
                    // Passing false keeps the current order and does not publish null; the
                    // less-intrusive flag also keeps fuelAmount, triggerEvent and oneTapEnabled.
                    resetCart(false, isStartingLessIntrusiveFlow)
                    stores = fetchedStores
                    // With exactly one store, that store becomes both the fueling store and the
                    // current store, and its catalogues load right away; with two or more, these
                    // stay null after the reset.
                    if (fetchedStores.size == 1) {
                        fuelingStore = fetchedStores[0]
                        currentStore = fetchedStores[0]
                        loadStoreCatalogues(fetchedStores[0], trigger)
                        if (isStartingLessIntrusiveFlow &&
                            trigger == StoreTriggerEventEnum.SHOP_WHILE_FUELLING
                        ) {
                            fetchCatalogueItems(fetchedStores[0].storeId ?: "", trigger)
                        }
                    }
                    // Updated only when a store list was accepted.
                    lastSyncTime = System.currentTimeMillis()
                }
            }
            if (result is Either.Failure) {
                // On failure the other fields keep their values; only the catalogue carts are
                // dropped.
                storeCarts = ArrayList()
            }
            result
        }

    // Returns the service result without touching any cached field.
    suspend fun fetchStore(
        storeId: String,
        triggerEvent: StoreTriggerEventEnum,
        limit: Int = 20,
        page: Int = 1,
    ): Either<DomainError, Store> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            storesService.fetchStore(storeId, triggerEvent.value, limit, page)
        }

    suspend fun fetchCatalogue(
        storeId: String,
        triggerEvent: StoreTriggerEventEnum,
        catalogueId: String,
        limit: Int = 20,
        page: Int = 1,
    ): Either<DomainError, Catalogue> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            storesService.fetchStoreCatalogue(
                storeId,
                triggerEvent.value,
                catalogueId,
                limit,
                page,
            )
        }

    suspend fun fetchRecommendedItems(
        storeId: String,
        triggerEvent: StoreTriggerEventEnum,
    ): Either<DomainError, List<CatalogueItem>> =
        withContext(dispatchersProvider.mainDispatcher) {
            storesService.fetchStoreRecommendations(storeId, triggerEvent.value)
        }

    // On success the list is cached in catalogueItems; on failure the earlier list stays.
    suspend fun fetchCatalogueItems(
        storeId: String,
        triggerEvent: StoreTriggerEventEnum,
    ): Either<DomainError, List<CatalogueItem>> {
        return withContext(dispatchersProvider.mainDispatcher) {
            storesService.fetchStoreRecommendations(storeId, triggerEvent.value)
                .also {
                    if (it is Either.Value) {
                        catalogueItems = it.value
                    }
                }
        }
    }

    suspend fun fetchCatalogueDiscounts(
        storeId: String,
        triggerEvent: StoreTriggerEventEnum,
        limit: Int = 20,
        page: Int = 1,
    ): Either<DomainError, List<CatalogueItemDiscount>> {
        return withContext(dispatchersProvider.mainDispatcher) {
            storesService.fetchStoreCombos(storeId, triggerEvent.value, limit, page)
        }
    }

    suspend fun fetchActiveOrders(): Either<DomainError, List<IndexActiveOrdersDto>> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            storeOrdersService.getInCarActiveOrders()
        }

    suspend fun fetchOrder(orderId: String): Either<DomainError, OrderDto> =
        withContext(dispatchersProvider.mainDispatcher) {
            storeOrdersService.cancelOrder(orderId)
        }

    suspend fun fetchOrderDetails(orderId: String): Either<DomainError, OrderDto> =
        withContext(dispatchersProvider.mainDispatcher) {
            storeOrdersService.getInCarOrderDetails(orderId)
        }

    // The request trigger comes from toCalculateOrderDto, so set triggerEvent or fuelAmount before
    // calling.
    suspend fun calculateDiscount(
        cartItems: List<StoreItem>,
    ): Either<DomainError, DiscountCalculationResultDto> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            storeOrdersService.calculateCheckoutDiscount(toCalculateOrderDto(cartItems))
        }

    suspend fun createOrders(input: CreateOrderInputDto): Either<DomainError, List<OrderDto>> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            storeOrdersService.createInCarOrder(input)
        }

    // Sends an order status update carrying the DELIVERED value.
    suspend fun markOrderDelivered(orderId: String): Either<DomainError, OrderDto> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            storeOrdersService.updateOrderStatus(
                orderId,
                UpdateOrderDto(ShopInCarOrderStatusEnum.DELIVERED.value),
            )
        }
    }

    // Prefers the catalogue version of the item whose variation and options match, and falls back
    // to the given item. The quantity comes from the matching cart item: if the cart holds it with
    // quantity 2, the selection gets 2; if it is not in the cart, it gets 0.
    fun selectQuickAddItem(storeId: String, quickAddItem: StoreItem) {
        val matchedCatalogueItem =
            storeCarts
                .find { it.storeId == storeId }
                ?.catalogues
                ?.flatMap { it.itemCollection.orEmpty() }
                ?.find { it.toStoreItem().isSameVariationAndOptions(quickAddItem) }
                ?.toStoreItem()
        val quantity =
            cartItems?.find { quickAddItem.isEqualToCartItem(it) }?.selectedQuantity ?: 0
        selectedQuickAddItem =
            (matchedCatalogueItem ?: quickAddItem).copy(
                selectedQuantity = quantity,
                storeId = storeId,
            )
    }

    // Stored as a string in preferences under the key in the companion object.
    private fun setLastSyncTimestamp(lastSyncedTimestamp: String) {
        preferenceManager.putAsString(KEY_LAST_STORE_INFO_SYNC_SUCCESS_TIMESTAMP, lastSyncedTimestamp)
    }

    private fun getLastSyncTimestamp() =
        preferenceManager.getStringOrDefault(KEY_LAST_STORE_INFO_SYNC_SUCCESS_TIMESTAMP, "")

    // An empty local store table forces a full sync.
    private suspend fun readLastSyncTimestamp() =
        if (storeDao.countStores() == 0) "" else getLastSyncTimestamp()

    // Asks for stores changed since the last recorded sync, or for all stores when the local table
    // is empty. Missing status, isMesra and hasCookingGas values become INACTIVE, false and false.
    // The insert is launched on scope, so this method returns and records the timestamp without
    // waiting for the rows to be written.
    suspend fun syncStores(): Either<DomainError, SyncStoresResponseDto> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            val result = storesService.syncStores(readLastSyncTimestamp())

            if (result is Either.Value) {
                val storeInfos =
                    result.value.stores.map { dto ->
                        StoreInfo(
                            id = dto.id,
                            stationId = dto.stationId,
                            stationName = dto.stationName,
                            status = dto.status ?: StationStatusEnum.INACTIVE,
                            isMesra = dto.isMesra ?: false,
                            triggers = dto.triggers,
                            logo = dto.logo,
                            operatingHours = dto.operatingHours,
                            hasCookingGas = dto.hasCookingGas ?: false,
                        )
                    }
                scope.launch { storeDao.insertAllSuspend(storeInfos) }
                setLastSyncTimestamp(result.value.lastSyncedTimestamp)
            }
            result
        }

    suspend fun fetchWaitingAreas(
        stationId: String,
        page: Int,
        limit: Int,
    ): Either<DomainError, List<WaitingArea>> =
        withContext(dispatchersProvider.mainDispatcher) {
            storesService.fetchWaitingAreas(stationId, page, limit)
        }

    // Looks only in the local table filled by syncStores and does not call the network.
    suspend fun findStoreById(storeId: String): StoreInfo? =
        withContext(dispatchersProvider.mainDispatcher) {
            storeDao.getStoreById(storeId)
        }

    // Emits the station's stores from StoreDao.
    fun observeStoresByStation(stationId: String): Flow<List<StoreInfo>> =
        storeDao.observeStoresByStation(stationId)

    // Returns null while the optional-packaging flag is off. Otherwise it prefers the catalogue
    // plastic bag, then the store bag if that bag is valid, each with quantity 1 and the store's
    // id.
    fun getPlasticBagItem(store: Store): StoreItem? {
        if (!featureManager.isEnabled(FeatureFlag.APP_RETAIL_STORE_ORDER_CONCIERGE_OPTIONAL_PACKAGING)) {
            return null
        }

        store.cataloguePlasticBag?.let {
            return it.copy(storeId = store.storeId, selectedQuantity = 1).toStoreItem()
        }

        return store.storePlasticBag?.let {
            if (it.isValid()) it.copy(storeId = store.storeId, selectedQuantity = 1) else null
        }
    }

    // Needs cartItems and vehiclePlate to be set; if either is null, the !! throws
    // NullPointerException. The plate is uppercased with Locale.ROOT so the result does not depend
    // on the device locale, and transferFromPostpaid is true exactly when the pin is null or
    // empty.
    fun buildCreateOrderInput(
        pin: String?,
        paymentProvider: String,
        paymentMetaData: PaymentMetaData?,
        storeTriggerEventEnum: StoreTriggerEventEnum,
    ): CreateOrderInputDto {
        return CreateOrderInputDto(
            cart = getCartItemsWithPending()!!.map { it.toCreateCartInputDto() },
            vehicleNumber = vehiclePlate!!.uppercase(Locale.ROOT),
            vehicle = vehicleFlow.value?.toCreateOrderVehicle(),
            pin = pin,
            fulfilmentMethod = ShopInCarFulfilmentMethodEnum.INCAR.value,
            paymentProvider = paymentProvider,
            paymentMetaData = paymentMetaData,
            waitingArea = waitingArea,
            trigger = storeTriggerEventEnum.value,
            transferFromPostpaid = pin.isNullOrEmpty(),
        )
    }

    // Returns a copy, so adding the pending item never changes cartItems. With no cart items it
    // returns null, even when a pending item exists.
    fun getCartItemsWithPending(): List<StoreItem>? {
        val items = cartItems?.toMutableList()
        pendingItem?.let { item -> if (hasPendingItem) items?.add(item) }
        return items
    }

    // Same input as buildCreateOrderInput, with the pump id and one-tap fuel flag added, so it has
    // the same null preconditions.
    fun buildOneTapOrderInput(
        pin: String?,
        paymentProvider: String,
        paymentMetaData: PaymentMetaData?,
        storeTriggerEventEnum: StoreTriggerEventEnum,
        pumpId: Int,
        isOneTapFuelOrder: Boolean,
    ): CreateOrderInputDto =
        buildCreateOrderInput(
            pin = pin,
            paymentProvider = paymentProvider,
            paymentMetaData = paymentMetaData,
            storeTriggerEventEnum = storeTriggerEventEnum,
        )
            .copy(pumpId = pumpId, isOneTapFuelOrder = isOneTapFuelOrder)

    // Clears the cart, quick-add and selection state but keeps stores, storeCarts, the order and
    // the fuel settings.
    fun clearState() {
        cartItems = null
        catalogueSections.clear()
        currentStore = null
        vehiclePlate = null
        cartActive = false
        selectedQuickAddItem = null
        quickAddTriggerEvent = null
        quickAddPending = false
        storeItemsByStore = mutableMapOf()
    }

    // Drops the submitted cart once its order is created; stores and the order stay.
    fun clearCart() {
        vehiclePlate = null
        cartActive = false
        cartItems = null
    }

    // A cancelled order is hidden while a quick add is pending.
    fun publishOrder(order: OrderDto?) {
        // For example, an order whose cancel succeeded while quickAddPending is true is published
        // as null; any other order, or any order while no quick add is pending, is published as
        // is.
        orderState.value = order.takeUnless { it?.isCancelSuccess() == true && quickAddPending }
    }

    // Clears everything clearState clears, plus the stores, carts, sync and pending state. The
    // order and orderFlow are cleared only when includeCurrentOrderDetails is true.
    fun resetCart(
        includeCurrentOrderDetails: Boolean = true,
        isStartingLessIntrusiveFlow: Boolean = false,
    ) {
        clearState()
        if (includeCurrentOrderDetails) {
            publishOrder(null)
            order = null
        }
        pendingItem = null
        lastSyncTime = -1L
        cartTotal = BigDecimal.ZERO
        hasPendingItem = false
        orderTimestamp = 0L
        stores = null
        fuelingStore = null
        storeCarts = mutableListOf()
        catalogueItems = emptyList()
        storeSyncValid = false
        waitingArea = null
        // A starting less-intrusive flow keeps the fuel amount, trigger and one-tap choice made
        // before it.
        if (!isStartingLessIntrusiveFlow) {
            fuelAmount = null
            triggerEvent = null
            oneTapEnabled = false
        }
    }

    // For example, with triggerEvent null and fuelAmount set, the trigger is SHOP_WHILE_FUELLING;
    // with both null, it is SHOP_ONLY.
    private fun toCalculateOrderDto(cartItems: List<StoreItem>) =
        CalculateOrderDto(
            cartItems = cartItems.map { it.toCreateCartInputDto() },
            trigger = triggerEvent
                ?: if (fuelAmount == null) StoreTriggerEventEnum.SHOP_ONLY
                else StoreTriggerEventEnum.SHOP_WHILE_FUELLING,
        )

    companion object {
        private const val KEY_LAST_STORE_INFO_SYNC_SUCCESS_TIMESTAMP =
            "KEY_LAST_STORE_INFO_SYNC_SUCCESS_TIMESTAMP"

        // Orders catalogues by ascending priority; used by collectCatalogues.
        private class CataloguePriorityComparator : Comparator<Catalogue> {
            override fun compare(o1: Catalogue, o2: Catalogue): Int {
                return compareValues(o1.priority, o2.priority)
            }
        }
    }
}
