package com.alsaria.zap.circles.ui.addmembers

import com.alsaria.zap.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import base.BaseViewModel

/**
 * Validates a phone number for the add-members flow.
 *
 * Failures are always reported by this view model; [errorTarget] additionally
 * shows the error when [showErrorOnFailure] is set.
 */
private suspend fun AddMembersViewModel.validatePhoneNumberCoroutine(
    contactId: String,
    phone: String,
    showLoading: Boolean,
    showErrorOnFailure: Boolean,
    onSuccess: () -> Unit,
    errorTarget: BaseViewModel,
) {
    // Loading is switched on and off on errorTarget, so both calls must stay under the same
    // showLoading check.
    if (showLoading) errorTarget.setLoading(true)
    // Only digits are sent, so "+60 12-345" is validated as "6012345".
    val result = circlesRepository.validatePhoneNumber(phone.filter { ch -> ch.isDigit() })
    if (result is Either.Value) {
        onSuccess()
    }
    if (result is Either.Failure) {
        val error = result.error
        when {
            // Invalid number code
            error.errorCode in getFirstIds() -> {
                handleError(DomainError.ResourceError(R.string.message_invalid_phone_number))
            }
            // Number already in another share: emit per-contact status event
            error.errorCode in getSecondIds() -> {
                _snackbarMessages.emit(contactId to R.string.message_already_in_another_setel_share)
            }
            else -> handleError(error)
        }
    }
    // This runs after the when block, so with showErrorOnFailure set a failure is reported twice.
    if (showErrorOnFailure && result is Either.Failure) errorTarget.handleError(result.error)
    if (showLoading) errorTarget.setLoading(false)
}
