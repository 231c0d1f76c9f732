/*
 * Suspend block that fetches transactions from the third wallet repository and emits a
 * promotions-available navigation event when any exist, with optional loading and error reporting.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either
import kotlinx.coroutines.CoroutineScope

class NotifyIfNotEmptyLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showErrors: Boolean,
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val either = viewModel.walletRepository3.fetchTransactions()
        if (either is Either.Value) {
            // An empty list counts as success but emits nothing; only a non-empty value triggers
            // the event, and a failure never does.
            if (either.value.isNotEmpty()) {
                viewModel.navigationEvents.emit(DashboardEvent.PromotionsAvailable)
            }
        }
        if (showErrors) {
            if (either is Either.Failure) {
                baseViewModel.handleError(either.error)
            }
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
