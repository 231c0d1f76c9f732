/*
 * Reacts to a refresh flag by fetching street parking sessions in the view model's scope and
 * either updating the single active session or refreshing the order status.
 */
package com.alsaria.zap.dashboard

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private class SessionRefreshCollector(private val viewModel: DashboardViewModel) : FlowCollector<Boolean> {

    public override suspend fun emit(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            // Launched so emit returns without waiting for the fetch.
            viewModel.viewModelScope.launch {
                val result = viewModel.streetParkingRepo.fetchSessions()
                if (result is Either.Value) {
                    val resultValue = result.value
                    // Zero or several sessions fall back to refreshOrderStatus, as does a failure.
                    if (resultValue.size == 1) {
                        val sessionItem = resultValue.first()
                        viewModel.updateParkingSession(sessionItem.currentDurationRemainingInSeconds, sessionItem)
                    } else {
                        viewModel.refreshOrderStatus()
                    }
                }
                if (result is Either.Failure) {
                    result.error
                    viewModel.refreshOrderStatus()
                }
            }
        }
    }
}
