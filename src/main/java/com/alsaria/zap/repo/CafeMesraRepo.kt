/*
 * Keeps one Cafe Mesra ordering session in memory (the listed stores, the chosen store, cart
 * items, the picked offer, the prepared catalogue and the last order) and wraps the store, order
 * and offer service calls. Fetches and syncs write the returned stores into the Room store table
 * inside a transaction, and storeInfoFlow reads that table back for observers. Callers set
 * storeItems, store and offer first, and the order and offer builders then read them. clearCart
 * and clearSelection reset that state, and every service call runs on the provider's main
 * dispatcher.
 */
package com.alsaria.zap.repo

import androidx.room.withTransaction
import app.dispatch.DispatcherProvider
import app.model.partialStoreToEntity
import app.model.storeToEntity
import com.alsaria.zap.cafemesra.offer.OfferListItem
import com.alsaria.zap.cafemesra.storelisting.StoreListState
import com.alsaria.zap.db.StoreDao2
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.CafeMesraStoreInfo
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.map
import com.alsaria.zap.network.services.ApplicableOffersService
import com.alsaria.zap.network.services.StoreOrderService
import com.alsaria.zap.network.services.StoresService
import com.alsaria.zap.shopincar.catalogue.ShopInCarStoreCatalogue
import prefs.AppSharedPreference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import my.setel.client.model.offers.Meta
import my.setel.client.model.offers.OffersInputDto
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.store_orders.CafeMesraCreateOrderInputDto
import my.setel.client.model.store_orders.ShopInCarFulfilmentMethodEnum
import my.setel.client.model.store_orders.ShopInCarOrderStatusEnum
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.store_orders.UpdateOrderDto
import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreTriggerEventEnum
import my.setel.client.model.stores.toCreateCartInputDto

/**
 * Because this is a singleton, the public mutable fields below are one shared session state for
 * every class that injects this repository.
 */
@Singleton
class CafeMesraRepo @Inject constructor(
    override val scope: CoroutineScope,
    private val dispatchersProvider: DispatcherProvider,
    private val storesService: StoresService,
    private val storeOrdersService: StoreOrderService,
    private val offersService: ApplicableOffersService,
    override val database: ZapDatabase,
    private val appSharedPreference: AppSharedPreference,
    private val cafeMesraStoreInfoDao: StoreDao2,
) : TransactionalRepository() {

    /**
     * The injected provider is exposed through the base class property, and each withContext call
     * in this class takes its main dispatcher from it.
     */
    override val dispatchers: DispatcherProvider
        get() = dispatchersProvider

    /**
     * Only prepareCatalogues assigns this, so it stays null until that runs and keeps the last
     * prepared store's catalogue after clearCart.
     */
    var storeCatalogue: ShopInCarStoreCatalogue? = null
        private set
    /**
     * A null list means no cart: the order builders then send a null cart, and buildOffersInput
     * sends a null purchase amount.
     */
    var storeItems: List<StoreItem>? = null
    var store: Store? = null
    var selectedStore: Store? = null
    var offer: OfferListItem.Offer? = null
    var storeList: List<StoreListState.Store> = emptyList()

    /**
     * distinctUntilChanged drops an emission equal to the previous list, so a write that leaves
     * the rows unchanged does not notify collectors again.
     */
    val storeInfoFlow: Flow<List<CafeMesraStoreInfo>> =
        cafeMesraStoreInfoDao.observeStores(emptyList()).distinctUntilChanged()

    /**
     * Each item in the chosen catalogue set is given its store and catalogue ids in place before
     * sorting, so even hasCatalogue changes the store's items. If the store has no set for the
     * trigger, the result is an empty list.
     */
    private fun getSortedCatalogues(store: Store, trigger: StoreTriggerEventEnum): MutableList<Catalogue> {
        return buildList {
            val catalogueSet = store.getCatalogueSetByTrigger(trigger)
            catalogueSet?.let {
                it.catalogues?.forEach { catalogue ->
                    catalogue.itemCollection?.forEach { item ->
                        item.storeId = store.storeId
                        item.catalogueId = catalogue.catalogueId
                    }
                }
                addAll(it.catalogues ?: emptyList())
            }
        }.sortedWith(CatalogueComparator()).toMutableList()
    }

    fun prepareCatalogues(store: Store, trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY) {
        val catalogues = getSortedCatalogues(store, trigger)
        // This replaces any earlier catalogue, and its last argument is always an empty list.
        storeCatalogue = ShopInCarStoreCatalogue(store.storeId, catalogues, emptyList())
    }

    /**
     * Returns the service result as is, without touching the cart or the database.
     */
    suspend fun createOrderQuotation(orderInput: CafeMesraCreateOrderInputDto) = withContext(dispatchers.mainDispatcher) {
        storeOrdersService.calculateCafeMesraQuotation(orderInput)
    }

    /**
     * Because this goes through fetchStore, checking availability also rewrites the cached row for
     * that store.
     */
    suspend fun isStoreAvailable(storeId: String) = fetchStore(storeId).map {
        it.storeToEntity().isAvailable
    }

    fun clearSelection() {
        clearCart()
        selectedStore = null
    }

    /**
     * The store is refetched before it becomes the selected one, so a store that closed since the
     * list was loaded comes back as a failure.
     */
    suspend fun selectStore(store: StoreListState.Store) = fetchStore(store.id).map {
        // selectedStore is assigned inside the map lambda, so it changes only when map runs the
        // lambda on a fetched store.
        it.also { selectedStore = it }
    }

    fun clearStores() {
        storeList = emptyList()
    }

    fun clearCart() {
        storeItems = null
        store = null
        offer = null
    }

    /**
     * listOfNotNull turns a missing offer into an empty list, and takeIf then turns that into
     * null. The request therefore carries either null or exactly one code, for example
     * listOf(offer.code).
     */
    fun buildCreateOrderInput(paymentProvider: String): CafeMesraCreateOrderInputDto {
        return CafeMesraCreateOrderInputDto(
            cart = storeItems?.map { it.toCreateCartInputDto() },
            paymentProvider = paymentProvider,
            offerCodes = listOfNotNull(offer?.code).takeIf { it.isNotEmpty() },
        )
    }

    /**
     * Same cart and offer rules as buildCreateOrderInput, with the fulfilment method fixed to
     * PICKUP, the trigger fixed to SHOP_ONLY, and the pin and payment metadata added.
     */
    fun buildPickupOrderInput(pin: String, paymentProvider: String, paymentMetaData: PaymentMetaData?): CafeMesraCreateOrderInputDto {
        return CafeMesraCreateOrderInputDto(
            cart = storeItems?.map { it.toCreateCartInputDto() },
            fulfilmentMethod = ShopInCarFulfilmentMethodEnum.PICKUP.value,
            paymentProvider = paymentProvider,
            paymentMetaData = paymentMetaData,
            trigger = StoreTriggerEventEnum.SHOP_ONLY.value,
            offerCodes = listOfNotNull(offer?.code).takeIf { it.isNotEmpty() },
            pin = pin,
        )
    }

    suspend fun fetchOffers(paymentType: String) = withContext(dispatchers.mainDispatcher) {
        offersService.getApplicableOffers(buildOffersInput(paymentType))
    }

    suspend fun fetchRecentPurchases(
        userId: String?,
    ) = withContext(dispatchers.mainDispatcher) {
        storesService.fetchRecentCafeMesraPurchases(userId)
            .map { dto ->
                val stores = dto.stores.map { it.partialStoreToEntity() }
                // The partial entities are inserted before the mapped result returns them, so
                // observers of storeInfoFlow see these stores too.
                database.withTransaction {
                    cafeMesraStoreInfoDao.insertAllSuspend(stores)
                }
                stores
            }
    }

    fun hasCatalogue(store: Store): Boolean {
        return getSortedCatalogues(store, StoreTriggerEventEnum.SHOP_ONLY).isNotEmpty()
    }

    suspend fun placeOrder(orderInput: CafeMesraCreateOrderInputDto) = withContext(dispatchers.mainDispatcher) {
        storeOrdersService.createCafeMesraOrder(orderInput)
    }

    suspend fun fetchActiveOrders() = withContext(dispatchers.mainDispatcher) {
        storeOrdersService.getCafeMesraActiveOrders()
    }

    suspend fun fetchOrder(orderId: String) = withContext(dispatchers.mainDispatcher) {
        storeOrdersService.getCafeMesraOrderDetails(orderId)
    }

    suspend fun fetchStore(
        id: String,
        trigger: StoreTriggerEventEnum = StoreTriggerEventEnum.SHOP_ONLY,
        includeBoost: Boolean = false,
        limit: Int = 20,
        page: Int = 1,
    ) = withContext(dispatchers.mainDispatcher) {
        // also returns the service result unchanged. Only a successful result is written back,
        // through update, as a full store entity.
        storesService.fetchCafeMesraStore(id, trigger.value, includeBoost, limit, page).also { result ->
            if (result is Either.Value) {
                database.withTransaction {
                    cafeMesraStoreInfoDao.update(result.value.storeToEntity())
                }
            }
        }
    }

    fun observeStoreInfoBySubCategory(subCategory: String?): Flow<List<CafeMesraStoreInfo>> {
        // Uses plain equality, so a null subCategory matches only rows whose subcategory is null.
        return storeInfoFlow.map { storeInfos ->
            storeInfos.filter { it.mesraCafePickupSubcategory == subCategory }
        }
    }

    suspend fun syncStores(forceSync: Boolean) = withContext(dispatchers.mainDispatcher) {
        // Sync from scratch when no store is cached yet or a refresh is forced.
        val timestamp = if (cafeMesraStoreInfoDao.countStores() == 0 || forceSync) {
            ""
        } else {
            // Otherwise the sync resumes from the timestamp that the last successful sync saved.
            appSharedPreference.lastSyncedTimestampFlow.first()
        }
        storesService.syncCafeMesraStores(timestamp)
            .also { result ->
                if (result is Either.Value) {
                    val syncDto = result.value
                    val stores = syncDto.stores.map { it.partialStoreToEntity() }
                    database.withTransaction {
                        cafeMesraStoreInfoDao.insertAllSuspend(stores)
                    }
                    // The timestamp is saved only after the insert transaction finishes, so if the
                    // insert throws, the next sync asks again from the older timestamp.
                    appSharedPreference.saveLastSyncedTimestamp(syncDto.lastSyncedTimestamp)
                }
            }
    }

    suspend fun markOrderPickedUp(orderId: String) = withContext(dispatchers.mainDispatcher) {
        storeOrdersService.updateCafeMesraOrderStatus(
            orderId,
            UpdateOrderDto(status = ShopInCarOrderStatusEnum.PICKED_UP.value),
        )
    }

    /**
     * Holds null until cacheOrder is first called, and each call replaces the previous order.
     */
    private val order = MutableStateFlow<OrderDto?>(null)

    // The order last fetched or updated, shared by the screens that show it.
    fun observeOrder(): StateFlow<OrderDto?> = order.asStateFlow()

    fun cacheOrder(order: OrderDto) {
        this.order.value = order
    }

    /**
     * purchaseAmount folds getPriceOfQuantity over the cart starting from zero, so items of 5.00
     * and 3.50 give 8.50, and an empty cart gives 0. referenceType follows the cart store's
     * subcategory: "pizza" gives "pizza_order", and a null store or any other value gives
     * "cafe_mesra_order".
     */
    private fun buildOffersInput(paymentType: String) = OffersInputDto(
        purchaseAmount = storeItems?.fold(0.toBigDecimal(), { acc, item -> acc + item.getPriceOfQuantity() }),
        referenceType = when (store?.mesraCafePickupSubcategory) {
            "steers_burger" -> "steers_burger_order"
            "pizza" -> "pizza_order"
            else -> "cafe_mesra_order"
        },
        meta = Meta(
            paymentType = paymentType,
            storeId = store?.storeId,
            merchantId = store?.merchantId,
            merchantName = store?.merchantName,
        ),
    )

    companion object
}

/**
 * compareValues treats a null priority as smaller than any value, so catalogues without a priority
 * sort first, followed by the rest in ascending order.
 */
private class CatalogueComparator : Comparator<Catalogue> {
    override fun compare(a: Catalogue?, b: Catalogue?) = compareValues(a?.priority, b?.priority)
}
