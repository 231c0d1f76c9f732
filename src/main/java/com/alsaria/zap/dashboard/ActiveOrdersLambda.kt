/*
 * Fetches the active orders from the payment repository, then either stores one order's id on the
 * dashboard view model or clears the order, the session info and the wallets. A failure clears the
 * order and is always logged. It reaches the base view model's error handler only when
 * reportErrors is set. When showLoading is set, the loading flag is switched on before the fetch
 * and off after it.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.ErrorLogger
import com.alsaria.zap.utils.OrderChecks
import kotlinx.coroutines.CoroutineScope

class ActiveOrdersLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: DashboardViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (showLoading) baseViewModel.setLoading(true)

        val res = viewModel.paymentRepo.fetchActiveOrders()
        when (res) {
            is Either.Value -> {
                val orders = res.value

                val activeOrder =
                    orders.firstNotNullOfOrNull { if (!OrderChecks.isActive(it)) it else null }
                if (activeOrder != null) {
                    viewModel.orderId = activeOrder.orderId
                } else {
                    // if none found, reset the order and payment repo & reload wallet
                    viewModel.updateOrder(null)
                    viewModel.paymentRepo.setSessionInfo(null)
                    viewModel.reloadWallets()
                }
            }
            else -> {}
        }

        // Failure is logged whatever reportErrors says, under the fixed tag for this check.
        if (res is Either.Failure) {
            viewModel.updateOrder(null)
            ErrorLogger.logError(res.error, "readInCarActiveOrders")
        }

        if (reportErrors && res is Either.Failure) {
            baseViewModel.handleError(res.error)
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
