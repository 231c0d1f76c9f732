/*
 * Renames a circle through the repository, optionally wrapping the call in the base view model's
 * loading state and error handling.
 */
package com.alsaria.zap.circles.ui.mycircle

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal suspend fun MyCircleViewModel.submitCircleChange(
    isShowLoading: Boolean,
    baseViewModel: BaseViewModel,
    isShowError: Boolean,
    circleId: String,
    newName: String,
) {
    if (isShowLoading) {
        baseViewModel.setLoading(true)
    }
    val createCircleResult = circlesRepo.renameCircle(circleId, newName)
    // On success the new name is stored in _shareReferralCode and true is emitted on
    // smartpayEnabledEvents; on failure false is emitted.
    when (createCircleResult) {
        is Either.Value -> {
            createCircleResult.value
            _shareReferralCode.value = newName
            smartpayEnabledEvents.emit(true)
        }

        is Either.Failure -> {
            createCircleResult.error
            smartpayEnabledEvents.emit(false)
        }
    }

    if (isShowError && createCircleResult is Either.Failure) {
        baseViewModel.handleError(createCircleResult.error)
    }
    if (isShowLoading) {
        baseViewModel.setLoading(false)
    }
}
