/*
 * Fetches the circle with member phones and hands it to the view model for display, with optional
 * loading and error reporting around the call.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.model.Either
import base.BaseViewModel

/**
 * Utility class to handle load circle operations
 */
class LoadCircleAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val model: MyCircleViewModel
) {

    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        // The circle is loaded with member phones.
        val result = model.circlesRepo.getCircle(true)
        // On success, showLoading is passed to showCircle along with the circle; a failure does
        // nothing here.
        when (result) {
            is Either.Value -> model.showCircle(result.value, showLoading)
            is Either.Failure -> Unit
        }

        if (showError && result is Either.Failure) baseViewModel.handleError(result.error)
        if (showLoading) baseViewModel.setLoading(false)
    }
}
