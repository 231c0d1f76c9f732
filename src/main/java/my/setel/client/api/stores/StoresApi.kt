/*
 * Declares the Retrofit endpoints for reading stores, their catalogues, items, combos and
 * recommendations, for syncing store lists and for listing waiting areas. Retrofit builds the
 * implementation, and each suspend call runs one HTTP GET. Relative paths resolve against the base
 * URL of the Retrofit instance, so the plain and versioned path families share that base. Every
 * method except indexStores returns the decoded body directly, so a non-2xx status reaches the
 * caller as an exception rather than as a value. The methods hold no state and can be called in
 * any order.
 */
package my.setel.client.api.stores

import java.math.BigDecimal

import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.CatalogueItem
import my.setel.client.model.stores.CatalogueItemDiscount
import my.setel.client.model.stores.MostRecentPurchasesCafeMesraStoresDto
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.SyncCafeMesraStoresResponseDto
import my.setel.client.model.stores.SyncStoresResponseDto
import my.setel.client.model.stores.WaitingArea

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StoresApi {
    /**
     * A null subcategory drops the query parameter from the URL entirely, because Retrofit omits
     * null query values.
     */
    @GET("v2/cafe-mesra/mostRecentPurchaseStores")
    suspend fun mostRecentPurchasesCafeMesraStores(
        @Query("mesraCafePickupSubcategory") mesraCafePickupSubcategory: String?,
    ): MostRecentPurchasesCafeMesraStoresDto

    /**
     * Only this call returns a raw Response, so the caller must check the status and body itself.
     */
    @GET("stores/index")
    suspend fun indexStores(
        @Query("stationId") stationId: String,
        @Query("fulfilmentMethod") fulfilmentMethod: String,
        @Query("trigger") trigger: String,
        @Query("itemsPerPage") itemsPerPage: Int,
        @Query("itemsPage") itemsPage: Int,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int
    ): Response<List<Store>>


    /**
     * perPage and page default to null and are then omitted, so the request carries only
     * lastSyncedTimestamp; BigDecimal values are sent in their string form.
     */
    @GET("v1/cafe-mesra/sync")
    suspend fun syncCafeMesraStores(
        @Query("lastSyncedTimestamp") lastSyncedTimestamp: String,
        @Query("perPage") perPage: BigDecimal? = null,
        @Query("page") page: BigDecimal? = null,
        ):  SyncCafeMesraStoresResponseDto

    /**
     * Same query shape as readStore, but under the versioned Cafe Mesra path, and storeId is
     * non-null here.
     */
    @GET("v1/cafe-mesra/{storeId}")
    suspend fun readCafeMesraStore(
        @Path("storeId") storeId: String,
        @Query("trigger") trigger: String,
        @Query("showCatalogues") showCatalogues: Boolean,
        @Query("itemsPerPage") itemsPerPage: Int,
        @Query("itemsPage") itemsPage: Int
    ): Store

    /**
     * Mirrors syncCafeMesraStores on the unversioned stores path, with the same paging defaults
     * that drop out when null.
     */
    @GET("stores/sync")
    suspend fun syncStores(
        @Query("lastSyncedTimestamp") lastSyncedTimestamp: String,
        @Query("perPage") perPage: BigDecimal? = null,
        @Query("page") page: BigDecimal? = null,
    ): SyncStoresResponseDto

    /**
     * storeId is nullable in the signature, but Retrofit rejects a null path value with an
     * IllegalArgumentException before any request is sent, so callers must supply an id.
     */
    @GET("stores/{storeId}")
    suspend fun readStore(
        @Path("storeId") storeId: String?,
        @Query("trigger") trigger: String,
        @Query("showCatalogues") showCatalogues: Boolean,
        @Query("itemsPerPage") itemsPerPage: Int,
        @Query("itemsPage") itemsPage: Int
    ): Store

    /**
     * Two path segments pick the catalogue within its store, and perPage and page are required
     * here, unlike in the sync calls.
     */
    @GET("stores/{storeId}/catalogue/{catalogueId}")
    suspend fun readStoreCatalogue(
        @Path("storeId") storeId: String,
        @Path("catalogueId") catalogueId: String,
        @Query("trigger") trigger: String,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int
    ): Catalogue

    /**
     * Returns a bare list with no paging parameters; a null storeId fails as it does in readStore.
     */
    @GET("stores/{storeId}/items")
    suspend fun getStoreItems(
        @Path("storeId") storeId: String?,
        @Query("trigger") trigger: String
    ): List<CatalogueItem>

    /**
     * Paged by the required perPage and page; it returns discount entries rather than plain
     * catalogue items.
     */
    @GET("stores/{storeId}/combo")
    suspend fun getStoreCombos(
        @Path("storeId") storeId: String?,
        @Query("trigger") trigger: String,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int
    ): List<CatalogueItemDiscount>

    @GET("stores/{storeId}/recommendations")
    suspend fun getStoreRecommendations(
        @Path("storeId") storeId: String?,
        @Query("trigger") trigger: String
    ): List<CatalogueItem>

    /**
     * Selects waiting areas by station id rather than by store, with required paging.
     */
    @GET("waiting-areas")
    suspend fun indexWaitingAreas(
        @Query("stationId") stationId: String,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int
    ): List<WaitingArea>
}
