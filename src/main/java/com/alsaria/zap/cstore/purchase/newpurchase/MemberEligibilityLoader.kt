/*
 * Fetches fuel subsidy member details for the current account and writes the result into the view
 * model's fuel subsidy state. Ineligible members get Hidden, eligible members get Success, and a
 * failed fetch gives NotAvailable. The constructor flags decide whether a loading indicator is
 * shown and whether errors are reported.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.fuelsubsidy.FuelSubsidyMemberDetailsState
import com.alsaria.zap.model.Either
import base.BaseViewModel

class MemberEligibilityLoader(
    private val model: PayTabViewModel,
    private val showLoading: Boolean,
    private val showError: Boolean,
    private val uiController: BaseViewModel
) {
    suspend fun load() {
        if (showLoading) {
            uiController.setLoading(true)
        }

        val repo = model.fuelSubsidyRepo
        val account = model.accountRepo.observeAccountState()
        val response = repo.getMemberDetails(account.accountId)

        when (response) {
            is Either.Value -> {
                val value = response.value
                // Ineligible members get the subsidy option hidden
                model._fuelSubsidyState.value = if (!value.isEligible) {
                    FuelSubsidyMemberDetailsState.Hidden
                }else{
                    FuelSubsidyMemberDetailsState.Success(value)
                }
            }
            is Either.Failure -> {
                model._fuelSubsidyState.value = FuelSubsidyMemberDetailsState.NotAvailable
            }
        }

        // The error is reported only after the state is set, so the state shows NotAvailable even
        // when showError is false.
        if (showError && response is Either.Failure) {
            val error = response.error
            uiController.handleError(error)
        }

        if (showLoading) {
            uiController.setLoading(false)
        }
    }
}
