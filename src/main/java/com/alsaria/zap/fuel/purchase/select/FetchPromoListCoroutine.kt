/*
 * Refreshes fuel types from the fleet-card repository and republishes them only when subsidy
 * applies, with an optional loading indicator and failures passed to the error handler.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun fetchPromoListCoroutine (
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean,
    viewModel: PumpSelectViewModel,
    showLoader: Boolean,
    hasSubsidy: Boolean,
    fuelSubsidyEnabled: Boolean
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    // showLoader is also sent as the allTypes request flag, so it changes which types are fetched.
    val either = viewModel.fleetCardsRepo.fetchFuelTypes(allTypes = showLoader)
    when (either) {
        is Either.Failure<*> -> {
        }
        is Either.Value<*> -> {
            // Emits the repository's fuelTypes value rather than the Either payload, and only when
            // both subsidy flags are true.
            if (hasSubsidy && fuelSubsidyEnabled) {
                viewModel._availableFuelTypes.emit(viewModel.fleetCardsRepo.fuelTypes.value)
            }
        }
    }

    when {
        handleError && either is Either.Failure<*> -> {
            baseViewModel.handleError(either.error)
        }
        else -> {
            // no-op
        }
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
