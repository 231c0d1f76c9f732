/*
 * Asks the preference repository whether the user is in dunning and, after a two-second delay,
 * emits the result to the view model's dunningInfo only when isDunning is true; false or null
 * emits nothing. Failures are not logged, and they reach the error handler only when reportErrors
 * is set.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DunningCheckLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: DashboardViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (showLoading) baseViewModel.setLoading(true)

        val res = viewModel.preferenceRepository.checkUserDunning()
        when (res) {
            is com.alsaria.zap.model.Either.Value -> {
                val info = res.value
                delay(2000)
                if (info.isDunning == true) {
                    viewModel.dunningInfo.emit(info)
                }
            }
            else -> Unit
        }

        if (reportErrors && res is com.alsaria.zap.model.Either.Failure) {
            baseViewModel.handleError(res.error)
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
