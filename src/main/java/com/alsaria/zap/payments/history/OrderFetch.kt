/*
 * Fetches a store order by id and emits an OrderLoaded event carrying only the order data on
 * success; the id itself is not forwarded in the event.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.StoreOrderRepository
import base.BaseViewModel

class OrderFetch(
    private val storeOrderRepository: StoreOrderRepository,
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: PaymentHistoryViewModel,
) {
        suspend operator fun invoke(orderId: String) {
        if (showLoading) baseViewModel.setLoading(true)
        val result = storeOrderRepository.getOrder(orderId)
        when (result) {
            is Either.Value -> {
                viewModel.mutableEvents.emit(
                    PaymentHistoryEvent.OrderLoaded(
                        orderWrapperData = result.value,
                    ),
                )
            }
            is Either.Failure -> {}
        }
        // Error handling runs after the when, so a failure reaches the base view model only if
        // handleErrors is set, and loading is cleared after that.
        if (handleErrors && result is Either.Failure) baseViewModel.handleError(result.error)
        if (showLoading) baseViewModel.setLoading(false)
    }
}
