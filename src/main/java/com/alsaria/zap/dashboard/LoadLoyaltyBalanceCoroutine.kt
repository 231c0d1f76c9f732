/*
 * Reads the card balance through the view model's config repository. On success it stores the
 * loyalty total, or 0 when that is null, and refreshes the loyalty section. On failure it sets the
 * error state. Loading is shown around the read only when withLoading is set.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toLoyaltyPoints

class LoadLoyaltyBalanceCoroutine(
    private val withLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val isError: Boolean,
    private val viewModel: DashboardViewModel,
) {
    suspend fun run() {
        // Set loading.
        if (withLoading) {
            baseViewModel.setLoading(true)
        }

        val result = viewModel.configRepo.readCardBalance()
        when (result) {
            is Either.Value -> {
                viewModel.setLoyaltyPoints(result.value.toLoyaltyPoints().loyaltyTotalBalance ?: 0L)
                viewModel.refreshLoyaltySection()
            }
            is Either.Failure -> {
                // Show error state
                viewModel.setErrorState(true)
            }
        }

        // The error state is set on every failure; isError only adds the handleError call.
        if (isError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }

        if (withLoading) {
            // Reset loading
            baseViewModel.setLoading(false)
        }
    }
}
