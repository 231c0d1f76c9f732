/*
 * Loads an order by id from the cafe repository. On success it records the order as active and
 * emits it on the order events. On failure it emits the error and fetches parking sessions
 * instead. Loading and error handling are optional around the call.
 */
package com.alsaria.zap.home

import base.BaseViewModel

internal class FetchOrderLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val model: HomeActivityViewModel,
    private val input: String,
) {
    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        val result = model.getCafeMesraRepo().getOrder(input)
        model.setLoading(false)

        when (result) {
            is com.alsaria.zap.model.Either.Value -> {
                // Both setters get the full order. They run before the emit, so subscribers see
                // the repository already updated.
                model.getCafeMesraRepo().setActiveOrderId(result.value)
                model.getCafeMesraRepo().setActiveOrderCache(result.value)
                model.getOrderEvents().emit(result.value)
            }
            is com.alsaria.zap.model.Either.Failure -> {
                model.getErrorEvents().emit(result.error)
                model.fetchParkingSessions()
            }
        }

        if (handleError && result is com.alsaria.zap.model.Either.Failure) {
            baseViewModel.handleError(result.error)
        }

        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
