/*
 * Fetches recent purchases for the view model's subCategory and writes the result into its stores
 * and isLoading; the two flags decide whether a global loading indicator is shown and whether
 * failures are passed to handleError.
 */
package com.alsaria.zap.cafemesra.storelisting

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal class StoreLoader(
    private val showLoading: Boolean,
    private val viewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val model: CafeMesraStoreListingViewModel,
) {

    suspend fun load() {
        if (showLoading) {
            viewModel.setLoading(true)
        }

        val result = model.cafeMesraRepo.fetchRecentPurchases(model.subCategory)

        when (result) {
            is Either.Value -> {
                model.stores.value = result.value
            }

            is Either.Failure -> {
                // Resetting to null lets the next loadStores call try again.
                model.stores.value = null
            }
        }

        // Cleared after stores is written, whichever way the fetch went.
        model.isLoading.value = false

        if (handleErrors && result is Either.Failure) {
            viewModel.handleError(result.error)
        }
        if (showLoading) {
            viewModel.setLoading(false)
        }
    }
}
