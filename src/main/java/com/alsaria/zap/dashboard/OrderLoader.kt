/*
 * Fetches one order by id from the payment repository and hands the result to the dashboard view
 * model. It then saves whatever the view model reports as its last order. The constructor flags
 * decide whether loading is shown and whether a failure's error goes to the base view model.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import base.BaseViewModel

class OrderLoader(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: DashboardViewModel,
    private val orderId: String
) {
    suspend fun load() {
        if (showLoading) baseViewModel.setLoading(true)
        val repo = viewModel.getPaymentRepo()
        val response = repo.getOrder(orderId)
        when (response) {
            is Either.Value -> {
                viewModel.reloadWallets()
                viewModel.updateOrder(response.value)
                // Runs after updateOrder, so the saved value reflects the order just loaded.
                repo.saveLastOrder(viewModel.getLastOrder())
            }

            is Either.Failure -> {
                // On a failure the order is cleared with null, and that cleared state is saved the
                // same way.
                viewModel.updateOrder(null)
                repo.saveLastOrder(viewModel.getLastOrder())
            }
        }

        if (handleErrors) {
            when (response) {
                is Either.Failure -> {
                    baseViewModel.handleError(response.error)
                }

                is Either.Value -> {}
            }
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
