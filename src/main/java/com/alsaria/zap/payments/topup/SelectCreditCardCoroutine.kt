/*
 * Refreshes the selected card payment method with fresh data after fetching the user's credit
 * cards from the wallet repository. run() can switch loading on and off in the base view model
 * around the work. It replaces the selection only when the selection is a card with the same id
 * and the fetched card is not expired. It can also pass a fetch failure to the base view model's
 * error handler.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toPaymentMethod
import base.BaseViewModel

internal class SelectCreditCardCoroutine(
    private val cardId: String,
    private val viewModel: TopupViewModel,
    private val showLoading: Boolean,
    private val handleErrors: Boolean,
    private val baseViewModel: BaseViewModel
) {

    /**
     * Fetch user's credit cards and refresh the selected card with the one matching [cardId]
     * if [cardId] is not part of the user's credit card list, do nothing
     */
    suspend fun run() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val result = viewModel.walletRepo.fetchCreditCards()
        when (result) {
            is Either.Value -> {
                // If no fetched card has this id, the selection is left as it is.
                result.value.find { it.id == cardId }?.let { dto ->
                    val selectedPaymentMethod = viewModel.getSelectedPaymentMethod().value as? TopupPaymentMethod.Card
                    val userSelected = selectedPaymentMethod?.card?.id == cardId
                    val creditCard = dto.toPaymentMethod()
                    // Refreshes only when the user still has this same card selected. If the
                    // fetched card is expired or another method is selected, the current choice
                    // stays.
                    if (!creditCard.isExpired() && selectedPaymentMethod != null && userSelected) {
                        viewModel.selectPaymentMethod(
                            selectedPaymentMethod.copy(
                                card = creditCard
                            )
                        )
                    }
                }
            }
            else -> Unit
        }
        // Error handling runs after any selection update, and only when the fetch returned
        // Either.Failure.
        if (handleErrors) {
            when (result) {
                is Either.Value -> {}
                is Either.Failure -> baseViewModel.handleError(result.error)
                else -> {}
            }
        }
        // Loading is switched off only after the selection update and error handling have
        // finished.
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
