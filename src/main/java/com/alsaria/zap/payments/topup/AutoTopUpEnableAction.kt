/*
 * Marks auto top-up as enabled once the user is found to have at least one rewards transaction.
 * The loading indicator, when requested, wraps the whole check.
 */
package com.alsaria.zap.payments.topup

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.map

internal class AutoTopUpEnableAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportError: Boolean,
    private val viewModel: TopupViewModel2
) {

    suspend fun run() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        // Only a non-empty list counts as success; an empty list gives Value(false), and then
        // nothing below changes state.
        val res = viewModel.transactionsRepository.fetchAllRewardsTransactions().map {
            it.isNotEmpty()
        }

        if (res is Either.Value && res.value) {
            viewModel.autoTopUpEnabledLiveData.value = true
            // Reads the current profile and saves a copy with hasCardTransaction set, leaving its
            // other fields as they were.
            val userProfile = viewModel.passthroughRepository.getCurrentUserTransactionProfile()
            viewModel.passthroughRepository.updateUserTransactionProfile(
                userProfile.copy(hasCardTransaction = true)
            )
        }

        // A failure only reaches the user when the caller asks for error reporting.
        if (reportError && res is Either.Failure) {
            baseViewModel.showError(res.error)
        }

        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
