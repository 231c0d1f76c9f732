package com.alsaria.zap.deals.main

import base.BaseViewModel
import com.alsaria.zap.model.Either

class LoadDealsAction(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val model: MesraDealsViewModel
) {

    /**
     * [handleErrors] controls whether a failed badge group
     * request is passed on to the error handler.
     */
    suspend fun load() {
        if (showProgress) {
            baseViewModel.setLoading(true)
        }
        if (model.initialFetchPending) {
            model.rewardsEnabled.value = true
        }

        val rewardsResult = model.rewardsRepository
            .getBadgeGroups()

        // Both branches set badgesLoading to false, so it becomes false whether the request succeeds
        // or fails.
        when (rewardsResult) {
            is Either.Value -> {
                model.updateDeals(rewardsResult.value)
                model.badgesLoading.value = false
            }
            is Either.Failure -> {
                model.badgesLoading.value = false
                // When the request fails, rewards are turned off, even if the first-fetch step
                // above had turned them on.
                model.rewardsEnabled.value = false
            }
        }

        // This check runs after the state updates, so a failure is still recorded in the model
        // when handleErrors is false.
        if (handleErrors && rewardsResult is Either.Failure) {
            baseViewModel.handleError(rewardsResult.error)
        }

        // This runs only when the earlier call finished normally, so an exception thrown before it
        // leaves loading switched on.
        if (showProgress) {
            baseViewModel.setLoading(false)
        }
    }
}
