/*
 * Creates a boost top-up and either forwards a deeplink from the response or records the
 * transaction as pending and reports completion. Failures are passed to the base view model only
 * when handleErrors is set; otherwise nothing here reacts to them.
 */
package com.alsaria.zap.payments.topup

import base.BaseViewModel

class BoostTopupAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: TopupViewModel,
    private val boost: TopupInput.Boost,
) {
    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        viewModel.loadingState.value = true

        val result = viewModel.accountRepo.createTopup(
            input = boost.toInput(),
        )
        viewModel.loadingState.value = false
        result onSuccess {
            // A deeplink in meta.nextAction takes precedence, and the transaction id is stored
            // only when no deeplink is present.
            it.meta?.nextAction?.deeplinkUrl?.let { deeplink ->
                viewModel.resultEvents.emit(TopupEvent.DeeplinkRedirect(deeplink))
            } ?: it.transaction.id.let { id ->
                viewModel.sharedPreferenceManager.putString("KEY_PENDING_TRANSACTION_ID", id)
                // The id is appended to the stored pending list, read with an empty ArrayList as
                // default, and the whole list is written back.
                viewModel.sharedPreferenceManager.getStringList("KEY_LIST_PENDING_TRANSACTION", ArrayList()).let {
                    it.add(id)
                    viewModel.sharedPreferenceManager.putStringList(
                        key = "KEY_LIST_PENDING_TRANSACTION",
                        value = it
                    )
                }
                viewModel.resultEvents.emit(TopupEvent.Completed)
            }
        }
        if (handleErrors) result onFailure { baseViewModel.handleError(it) }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
