/*
 * Reads the current user's restriction, stores it as stateRestriction and emits on
 * walletUpdateEvents whether that user is blocked from top-up. A failed read emits nothing.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.model.Either
import base.BaseViewModel

internal suspend fun userRestrictionLoader(
    showLoading: Boolean,
    viewModel: BaseViewModel,
    showError: Boolean,
    fragment: ShopInCarCheckoutViewModel,
) {

    if (showLoading) {
        viewModel.setLoading(true)
    }

    val result = fragment.blacklistRepo.readCurrentUserRestriction()
    if (result is Either.Value) {
        fragment.stateRestriction = result.value
        fragment.walletUpdateEvents.emit(result.value.isUserBlockedFromTopup())
    }
    if (showError && result is Either.Failure) {
        viewModel.handleError(result.error)
    }

    if (showLoading) {
        viewModel.setLoading(false)
    }
}
