/*
 * Reads the current user's restriction, stores it as stateRestriction, then checks the
 * accumulation limit for amount.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.model.Either
import base.BaseViewModel
import payqr.PurchaseLimit
import java.math.BigDecimal

internal suspend fun restrictionAndTopupLoader(
    showLoading: Boolean,
    viewModel: BaseViewModel,
    showError: Boolean,
    fragment: ShopInCarCheckoutViewModel,
    amount: BigDecimal,
) {

    if (showLoading) {
        viewModel.setLoading(true)
    }

    val result = fragment.blacklistRepo.readCurrentUserRestriction()
    if (result is Either.Value) {
        fragment.stateRestriction = result.value
        fragment.checkAccumulationLimit(amount)
    }
    if (result is Either.Failure) {
        // This is emitted whatever showError says, so listeners on accumulationEvents still get a
        // value when the read fails without showing an error.
        fragment.accumulationEvents.emit(PurchaseLimit.None)
    }
    if (showError && result is Either.Failure) {
        viewModel.handleError(result.error)
    }

    if (showLoading) {
        viewModel.setLoading(false)
    }
}
