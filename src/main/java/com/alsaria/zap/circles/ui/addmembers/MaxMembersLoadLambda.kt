/*
 * Loads the maximum circle size from the repository and emits it on maxMembersFlow. The call is
 * wrapped in optional loading state and error reporting on the base view model.
 */
package com.alsaria.zap.circles.ui.addmembers

import base.BaseViewModel
import com.alsaria.zap.model.Either

class MaxMembersLoadLambda(
    val showLoading: Boolean,
    val viewModel: BaseViewModel,
    val showErrors: Boolean,
    val model: AddMembersViewModel,
) {
    suspend operator fun invoke() {
        if (showLoading) {
            viewModel.setLoading(true)
        }

        val res = model.circlesRepository.getMaximumMembersNum()

        if (res is Either.Value) {
            // Only a successful fetch emits; on failure maxMembersFlow keeps its last value.
            model.maxMembersFlow.emit(res.value)
        }

        if (showErrors && res is Either.Failure) {
            viewModel.handleError(res.error)
        }

        // Loading ends after either outcome, success or failure.
        if (showLoading) {
            viewModel.setLoading(false)
        }
    }
}
