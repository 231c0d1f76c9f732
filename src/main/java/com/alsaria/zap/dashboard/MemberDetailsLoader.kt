/*
 * Fetches member details for the account and publishes the quota outcome to the dashboard view
 * model. The loading indicator is toggled around the call only when isLoading is set, and failures
 * reach the base view model's error handling only when handleErrors is set.
 */
package com.alsaria.zap.dashboard

import app.dashboard.home.QuotaState
import app.model.Account
import com.alsaria.zap.model.Either
import base.BaseViewModel

class MemberDetailsLoader(
    val isLoading: Boolean,
    val baseViewModel: BaseViewModel,
    val handleErrors: Boolean,
    val viewModel: DashboardViewModel,
    val account: Account,
) {
    suspend operator fun invoke() {
        if (isLoading) baseViewModel.setLoading(true)
        when (val memberDetailsEither = viewModel.pricingRepo.getMemberDetails(account.accountId)) {
            is Either.Value -> with(memberDetailsEither.value) {
                viewModel.fuelOrderRepo.isEligible = isEligible
                // Quota is shown only for eligible members, so ineligible ones get a null quota
                // even if the repository returned one.
                viewModel.dashboardState.value = QuotaState.QuotaSuccessState(
                    quotaAvailable = if (isEligible) availableQuotaInLitre?.toInt() else null,
                    isEligible = isEligible,
                )
            }

            is Either.Failure -> {
                // The error state is published whether or not handleErrors is set.
                viewModel.dashboardState.value = QuotaState.QuotaErrorState
                if (handleErrors) baseViewModel.handleError(memberDetailsEither.error)
            }
        }
        if (isLoading) baseViewModel.setLoading(false)
    }
}
