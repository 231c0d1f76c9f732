/*
 * Reloads the account through the repository, wrapped in the optional loading flag. The result
 * itself is dropped, and a failure is used only to be passed to the error handler when
 * reportErrors is set.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either
import kotlinx.coroutines.CoroutineScope

class LoadDataLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: DashboardViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (showLoading) baseViewModel.setLoading(true)

        val res = viewModel.repository.loadAccount()

        if (reportErrors && res is Either.Failure) {
            baseViewModel.handleError(res.error)
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
