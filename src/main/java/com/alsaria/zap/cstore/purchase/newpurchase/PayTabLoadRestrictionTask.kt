/*
 * Reads the current user's restriction and pushes its top-up-blocked flag into the view model's
 * flow, with an optional loader around the call.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun payTabLoadRestrictionTask(
    showLoader: Boolean,
    uiController: BaseViewModel,
    showErrorState: Boolean,
    model: PayTabViewModel,
) {
    if (showLoader) {
        uiController.setLoading(true)
    }
    val result = model.getBlacklistRepo().readCurrentUserRestriction()
    // A failure emits nothing to the flow.
    when (result) {
        is Either.Failure -> {
        }
        is Either.Value -> {
            model.getTopupBlockedFlow().emit(result.value.isUserBlockedFromTopup)
        }
    }
    // The error is shown only when the caller asked for it.
    if (showErrorState && result is Either.Failure) {
        uiController.handleError(result.error)
    }
    if (showLoader) {
        uiController.setLoading(false)
    }
}
