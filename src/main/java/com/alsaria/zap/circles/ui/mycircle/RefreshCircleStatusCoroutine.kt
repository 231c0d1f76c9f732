/*
 * Checks whether any reward transactions exist and, if so, enables auto top-up and records a card
 * transaction in the pass-through state. Loading and error reporting are opt-in.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.map
import base.BaseViewModel

suspend fun refreshCircleStatusCoroutine(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    viewModel: MyCircleViewModel,
): Unit {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    val transactions = viewModel.paymentTransactionRepo.fetchAllRewardsTransactions()
    // An empty list yields false, which skips every update below.
    val res = transactions.map(NonEmptyListPredicate)
    if (res is Either.Value) {
        val value = res.value
        if (value) {

            viewModel.setAutoTopUpEnabled(true)

            // The stored state is read and written back as a copy, so only hasCardTransaction
            // changes.
            val status = viewModel.accountRepo.getPassThroughState()
            viewModel.accountRepo.setPassThroughState(
                status.copy(
                    hasCardTransaction = true,
                ),
            )
        }
    }

    if (handleErrors && res is Either.Failure) {
        baseViewModel.handleError(res.error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
