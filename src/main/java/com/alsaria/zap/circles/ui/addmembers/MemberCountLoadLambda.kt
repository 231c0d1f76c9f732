/*
 * Fetches the circle and emits only its member count on memberCountFlow. Loading and error
 * reporting are each switched on by a flag.
 */
package com.alsaria.zap.circles.ui.addmembers

import base.BaseViewModel
import com.alsaria.zap.model.Either

class MemberCountLoadLambda(
    val showLoading: Boolean,
    val viewModel: BaseViewModel,
    val showErrors: Boolean,
    val model: AddMembersViewModel,
) {
    suspend operator fun invoke() {
        if (showLoading) {
            viewModel.setLoading(true)
        }

        val res = model.circlesRepository.getCircle()

        if (res is Either.Value) {
            // Emits members.size, so a circle with no members gives 0.
            model.memberCountFlow.emit(res.value.members.size)
        }

        if (showErrors && res is Either.Failure) {
            viewModel.handleError(res.error)
        }

        if (showLoading) {
            viewModel.setLoading(false)
        }
    }
}
