/*
 * Fetches the user's state restrictions and emits whether any apply to restrictionEvents. When
 * showLoading is true, the shared loading indicator is shown during the request.
 */
package com.alsaria.zap.home

import base.BaseViewModel

private suspend fun HomeActivityViewModel.checkRestrictions(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    accountRepo.getStateRestrictions().apply {
        onSuccess { getStateRestrictions ->
            restrictionEvents.emit(getStateRestrictions.isUserHasRestrictions)
        }
        // Without handleError, a failure emits nothing at all.
        if (handleError) {
            onFailure { error -> baseViewModel.handleError(error) }
        }
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
