/*
 * Stores the given rating as one user attribute via the account repository, optionally wrapping
 * the call in the base loading flag and forwarding a failure to its error handler.
 */
package com.alsaria.zap.fuel.purchase.complete

import base.BaseViewModel
import com.alsaria.zap.model.Either

class SubmitAppRatingPromptAction(
    private val showLoading: Boolean,
    private val base: BaseViewModel,
    private val reportError: Boolean,
    private val viewModel: FuelCompleteViewModel,
    private val rating: String,
) {
    suspend fun run() {
        if (showLoading) {
            base.setLoading(true)
        }
        val appRatingPromptResponse = viewModel.accountRepo.setUserAttributes(hashMapOf<String, Any>(Pair("app_store_rating_prompt_android", rating)))

        if (reportError && appRatingPromptResponse is Either.Failure) {
            base.handleError((appRatingPromptResponse as Either.Failure<*>).error)
        }

        // Reached after either outcome, so loading clears on failure too.
        if (showLoading) {
            base.setLoading(false)
        }
    }
}
