/*
 * Drives a single store pick: the store is fetched again with refresh forced. A store passing both
 * the entity check and the repository check is selected, cached and announced; any other fetched
 * store is announced as rejected.
 */
package com.alsaria.zap.cafemesra.storelisting

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.CafeMesraRepo
import listing.Store2
import mapper.toEntity
import my.setel.client.model.stores.Store

/**
 * Reloads the chosen store from the backend and selects it when allowed,
 * otherwise signals that the store was rejected.
 */
internal class SelectStoreAction(
    private val viewModel: CafeMesraStoreListingViewModel,
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val store: Store2,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val repo: CafeMesraRepo = viewModel.repo
        // A response other than a value emits on neither flow, so observers of selection and
        // rejection get no signal for a failed fetch.
        when (val response = repo.fetchStore(store.id, refresh = true)) {
            is Either.Value -> {
                val backendStore: Store = response.value
                // Both conditions are checked against the freshly fetched copy, not the listing's
                // Store2.
                if (backendStore.toEntity().isSelectable() && viewModel.repo.canSelect(backendStore)) {
                    viewModel.repo.selectStore(backendStore)
                    viewModel.repo.cacheStore(backendStore)
                    viewModel.storeSelectedFlow.emit(Unit)
                } else {
                    viewModel.storeRejectedFlow.emit(Unit)
                }
                if (showError && response is Either.Failure) {
                    baseViewModel.handleError(response.error)
                }
            }
            else -> {
                // Errors are passed to the base view model only when showError is set.
                if (showError && response is Either.Failure) {
                    baseViewModel.handleError(response.error)
                }
            }
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
