/*
 * Maps a reason string to one of three status code strings.
 */
package com.alsaria.zap.settings.security.lockaccount.reason

import base.BaseViewModel
import javax.inject.Inject

class LockAccountReasonViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Blankness is tested first, so 600 spaces give the empty code, not the length code.
     */
    fun validateReason(reason: String): String {
        return when {
            reason.isBlank() -> "LOCK_ACCOUNT_REASON_EMPTY_INPUT"
            reason.length >= 500 -> "LOCK_ACCOUNT_REASON_MAX_MESSAGE_LENGTH_ERROR"
            else -> "LOCK_ACCOUNT_REASON_VALID"
        }
    }

    companion object
}
