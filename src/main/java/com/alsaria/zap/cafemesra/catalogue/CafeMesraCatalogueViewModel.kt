/*
 * Gives the UI a selected store's catalogues, cart and availability check, and keeps all of that
 * state in the injected repository. The repository holds two store references: selectedStore, the
 * store currently picked, and store, the store the cart belongs to. syncStore copies the first
 * into the second, and hasStoreChanged compares them. loadCatalogue runs the availability request
 * in viewModelScope and emits the outcome into the loading flow. trackAddItem reports cart edits,
 * looking up the catalogue name in the loaded catalogues.
 */
package com.alsaria.zap.cafemesra.catalogue

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CafeMesraEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.CafeMesraRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import app.presentation.toCategoryPresentationModel
import app.presentation.StoreCategoryPresentationModel
import javax.inject.Inject

@HiltViewModel
class CafeMesraCatalogueViewModel @Inject constructor(
    private val repo: CafeMesraRepo,
    private val analyticManager: AnalyticManager,
) : BaseViewModel() {

    /**
     * Created without replay, so a value emitted while nothing collects getLoading is not kept for
     * later collectors.
     */
    private val mutableLoading = MutableSharedFlow<Boolean>()
    private val loading = mutableLoading.asSharedFlow()

    private fun getStoreId(): String {
        // Falls back to an empty id when no store is selected, so the availability request is
        // still made.
        return getCurrentStore()?.storeId.orEmpty()
    }

    fun loadCatalogue() {
        viewModelScope.launch {
            setLoading(true)
            val result = repo.isStoreAvailable(getStoreId())
            if (result is Either.Value) {
                mutableLoading.emit(result.value)
            }
            // A failed request is reported the same way as a positive result
            if (result is Either.Failure) {
                mutableLoading.emit(true)
            }
            setLoading(false)
        }
    }

    fun resetStore() {
        repo.clearCart()
    }

    fun clearCart() {
        repo.storeItems = null
    }

    fun getCatalogues(): List<Catalogue> {
        return repo.storeCatalogue?.catalogues.orEmpty()
    }

    fun getCatalogueItems(): List<StoreCategoryPresentationModel> {
        return getCatalogues().map { it.toCategoryPresentationModel() }
    }

    fun getStore(): Store? {
        return repo.store
    }

    fun getCartItems(): List<StoreItem> {
        return repo.storeItems.orEmpty()
    }

    fun hasStoreChanged(): Boolean {
        // True only when the cart is not empty and the two store ids differ. For selected id A,
        // store id B and two cart lines it gives true, and with an empty cart it gives false. Two
        // null ids compare equal.
        return repo.selectedStore?.storeId != repo.store?.storeId && getCartItems().isNotEmpty()
    }

    fun getCurrentStore(): Store? {
        return repo.selectedStore
    }

    fun getLoading(): SharedFlow<Boolean> = loading

    fun replaceCart(cartItems: List<StoreItem>) {
        // Syncing first makes the new cart belong to the selected store, so hasStoreChanged
        // returns false right after this call.
        syncStore()
        repo.storeItems = cartItems
    }

    fun trackAddItem(item: StoreItem, isAddToCart: Boolean = false) {
        // Null when no loaded catalogue has the item's catalogueId, including when no catalogue is
        // loaded.
        val catalogueName = getCatalogues().firstOrNull { it.catalogueId == item.catalogueId }
            ?.catalogueName

        analyticManager.trackEventModel(
            CafeMesraEvent.UpdateCartItem(
                isAddToCart = isAddToCart,
                itemId = item.itemId,
                itemName = item.name,
                storeId = getCurrentStore()?.storeId,
                storeName = getCurrentStore()?.name,
                catalogueName = catalogueName,
            )
        )
    }

    /** Tracks a cart line removed from the cart (the cart event with isAddToCart false). */
    fun trackRemoveItem(item: StoreItem) = trackAddItem(item, isAddToCart = false)

    fun syncStore() {
        repo.store = repo.selectedStore
    }
}
