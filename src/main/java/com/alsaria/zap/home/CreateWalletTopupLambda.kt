/*
 * Creates a wallet top-up through the account repository. On success it turns the result into
 * top-up card data for the given amount and emits it on the home model's top-up flow. The
 * constructor flags decide whether the base view model shows loading and handles errors.
 */
package com.alsaria.zap.home

import com.alsaria.zap.payments.topup.toTopupCardData
import my.setel.client.model.payments.CreateWalletTopupInput
import base.BaseViewModel

internal class CreateWalletTopupLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val model: HomeActivityViewModel,
    private val input: CreateWalletTopupInput,
    private val amount: java.math.BigDecimal,
) {
    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        val result = model.getAccountRepo().createWalletTopup(input)

        when (result) {
            is com.alsaria.zap.model.Either.Value -> {
                model.getTopupFlow().emit(result.value.toTopupCardData(amount))
            }
            is com.alsaria.zap.model.Either.Failure -> {}
        }

        if (handleError && result is com.alsaria.zap.model.Either.Failure) {
            baseViewModel.handleError(result.error)
        }

        // Loading is cleared only after the emit and the error handling have run, so it covers the
        // whole call.
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
