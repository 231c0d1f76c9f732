/*
 * Exposes the store, catalogue, waiting-area and sync endpoints of StoresApi as suspend functions,
 * each wrapping one API call in eitherNetwork so callers get an Either whose left side is a
 * DomainError. The application and jsonConverter passed to every call come from
 * BaseNetworkService. The only field is the injected api, so no method depends on another having
 * run first.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import javax.inject.Inject
import my.setel.client.api.stores.StoresApi
import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.CatalogueItem
import my.setel.client.model.stores.CatalogueItemDiscount
import my.setel.client.model.stores.MostRecentPurchasesCafeMesraStoresDto
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.SyncCafeMesraStoresResponseDto
import my.setel.client.model.stores.SyncStoresResponseDto
import my.setel.client.model.stores.WaitingArea
import retrofit2.Response

/**
 * Each method maps its own parameters onto one StoresApi call and does not change the result.
 */
class StoresService @Inject constructor(
    private val api: StoresApi,
) : BaseNetworkService() {

    suspend fun fetchStores(
        stationId: String,
        trigger: String,
        itemsPerPage: Int,
        itemsPage: Int,
        perPage: Int,
        page: Int
    ): Either<DomainError, Response<List<Store>>> = eitherNetwork(application, jsonConverter) {
        // The second argument is always "deliver_to_vehicle", so callers cannot choose it. The
        // result keeps the Retrofit Response wrapper, which lets callers read the status and
        // headers along with the list.
        api.indexStores(
            stationId,
            "deliver_to_vehicle",
            trigger,
            itemsPerPage,
            itemsPage,
            perPage,
            page
        )
    }

    suspend fun fetchStoreCombos(
        storeId: String?,
        trigger: String,
        perPage: Int,
        page: Int
    ): Either<DomainError, List<CatalogueItemDiscount>> = eitherNetwork(application, jsonConverter) {
        // A null storeId is passed on as it is, the same as in fetchStoreItems and
        // fetchStoreRecommendations.
        api.getStoreCombos(storeId, trigger, perPage, page)
    }

    suspend fun fetchStoreItems(
        storeId: String?,
        trigger: String
    ): Either<DomainError, List<CatalogueItem>> = eitherNetwork(application, jsonConverter) {
        api.getStoreItems(storeId, trigger)
    }

    suspend fun fetchStoreRecommendations(
        storeId: String?,
        trigger: String
    ): Either<DomainError, List<CatalogueItem>> = eitherNetwork(application, jsonConverter) {
        api.getStoreRecommendations(storeId, trigger)
    }

    suspend fun fetchRecentCafeMesraPurchases(
        mesraCafePickupSubcategory: String?
    ): Either<DomainError, MostRecentPurchasesCafeMesraStoresDto> =
        eitherNetwork(application, jsonConverter) {
            api.mostRecentPurchasesCafeMesraStores(mesraCafePickupSubcategory)
        }

    suspend fun fetchCafeMesraStore(
        storeId: String,
        trigger: String,
        showCatalogues: Boolean,
        itemsPerPage: Int,
        itemsPage: Int
    ): Either<DomainError, Store> = eitherNetwork(application, jsonConverter) {
        api.readCafeMesraStore(storeId, trigger, showCatalogues, itemsPerPage, itemsPage)
    }

    suspend fun fetchStore(
        storeId: String?,
        trigger: String,
        perPage: Int,
        page: Int
    ): Either<DomainError, Store> = eitherNetwork(application, jsonConverter) {
        // The third argument is always true here, while fetchCafeMesraStore takes it from the
        // caller as showCatalogues.
        api.readStore(storeId, trigger, true, perPage, page)
    }

    suspend fun fetchStoreCatalogue(
        storeId: String,
        trigger: String,
        catalogueId: String,
        perPage: Int,
        page: Int
    ): Either<DomainError, Catalogue> = eitherNetwork(application, jsonConverter) {
        // The API takes catalogueId before trigger, which is the reverse of this method's
        // parameter order. Match the arguments by name when editing either side.
        api.readStoreCatalogue(storeId, catalogueId, trigger, perPage, page)
    }

    suspend fun fetchWaitingAreas(
        stationId: String,
        perPage: Int,
        page: Int
    ): Either<DomainError, List<WaitingArea>> = eitherNetwork(application, jsonConverter) {
        // Unlike the store calls, this call takes no trigger argument.
        api.indexWaitingAreas(stationId, perPage, page)
    }

    suspend fun syncCafeMesraStores(
        lastSyncedTimestamp: String
    ): Either<DomainError, SyncCafeMesraStoresResponseDto> =
        eitherNetwork(application, jsonConverter) {
            // Only the timestamp is passed here; the call leaves the API's other sync
            // parameters at their defaults.
            api.syncCafeMesraStores(lastSyncedTimestamp)
        }

    suspend fun syncStores(
        lastSyncedTimestamp: String
    ): Either<DomainError, SyncStoresResponseDto> = eitherNetwork(application, jsonConverter) {
        // This works like syncCafeMesraStores but for general stores, and the timestamp string is
        // forwarded without being parsed.
        api.syncStores(lastSyncedTimestamp)
    }
}
