/*
 * Fetches a fuel subsidy breakdown for a ringgit amount and writes the outcome into the view
 * model's states, optionally wrapped in a loading indicator and shared error handling. On success,
 * eligibility sets payment permission when subsidy is enabled, then goes to the callback, a
 * breakdown event or the subsidy toggle. On failure, the callback gets null, or a unit event
 * fires.
 */
package com.alsaria.zap.ewallet

import base.BaseViewModel
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.model.Either
import java.math.BigDecimal

internal class FetchSubsidyLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val viewModel: PayWithQRAmountInputViewModel,
    private val amount: BigDecimal,
    private val callback: ((Boolean?) -> Unit)?
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val result = viewModel.fuelSubsidyRepo.getSubsidyBreakdown(FuelAmountType.RINGGIT.apiKey, amount)

        if (result is Either.Value) {
            val fuelSubsidyResponse = result.value
            val isEligibleSubsidy = fuelSubsidyResponse.isEligibleSubsidy

            if (viewModel.isFuelSubsidyEnabled()) {
                viewModel.paymentAllowedState.value = isEligibleSubsidy
            }

            if (callback != null) {
                callback.invoke(isEligibleSubsidy)
                // With a callback, the subsidy toggle is set to the inverse of eligibility.
                viewModel.subsidyEnabledState.value = !isEligibleSubsidy
            } else if (isEligibleSubsidy) {
                viewModel.subsidyEvent.value = fuelSubsidyResponse.toFuelSubsidyBreakdown()
            } else {
                viewModel.subsidyEnabledState.value = true
            }

            // Retrieving is cleared only if it is currently true.
            if (viewModel.retrievingState.value == true) viewModel.setRetrieving(false)
        }

        result.onFailure {
            // Invoking the callback yields Unit, so the run block executes only when there is no
            // callback.
            callback?.invoke(null) ?: run {
                viewModel.unitEventFlow.emit(Unit)
                viewModel.setRetrieving(false)
            }
        }

        if (handleError) result.onFailure { baseViewModel.handleError(it) }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
