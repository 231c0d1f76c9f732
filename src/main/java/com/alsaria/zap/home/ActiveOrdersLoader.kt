/*
 * Fetches the user's active orders. If there are none, or the request fails, it moves on to
 * fetching parking sessions; otherwise it records the first order's id.
 */
package com.alsaria.zap.home

import base.BaseViewModel

private suspend fun HomeActivityViewModel.loadActiveOrders(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean,
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }
    // The view model's own loading flag is set on every call, whatever showLoading is. In this
    // function only the failure path clears it.
    setLoading(true)
    cafeMesraRepo.getActiveOrders().apply {
        onSuccess { activeOrders ->
            if (activeOrders.isEmpty()) {
                fetchParkingSessions()
            } else {
                setActiveOrderId(activeOrders.firstOrNull()?.orderId)
            }
        }
        onFailure { error ->
            setLoading(false)
            errorEvents.emit(error)
            fetchParkingSessions()
        }
        // This adds a second failure handler, so with handleError a failure both emits to
        // errorEvents and reaches baseViewModel.handleError.
        if (handleError) {
            onFailure { error -> baseViewModel.handleError(error) }
        }
    }
    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
