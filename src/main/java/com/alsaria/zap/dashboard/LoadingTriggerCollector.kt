package com.alsaria.zap.dashboard

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * When `true` is emitted, launches a coroutine in the view model's scope that
 * fetches from the street parking repo, without showing loading or reporting errors.
 * `false` is ignored.
 */
internal class LoadingTriggerCollector(
    private val viewModel: DashboardViewModel
) : FlowCollector<Boolean> {

    suspend fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            val scope = viewModel.viewModelScope
            // The launch returns at once, so emit does not wait for the fetch; repeated true
            // values start overlapping fetches that are not cancelled.
            scope.launch {
                val showLoading = false
                if (showLoading) viewModel.setLoading(true)
                val result = viewModel.getStreetParkingRepo().fetchSession()
                // With both flags false, loading is never shown and a failed fetch result is
                // discarded.
                val checkError = false
                if (checkError) {
                    if (result is Either.Failure) viewModel.handleError(result.error)
                }
                if (showLoading) viewModel.setLoading(false)
            }
        }
    }

    override suspend fun emit(value: Boolean) {
        onLoadingChanged(value)
    }
}
