/*
 * Handles back presses in the verification activity. It emits BackEvent.Pressed to resultEvents
 * from a background coroutine, then hands the press to the next dispatcher callback.
 */
package com.jallelor.sdk.flow2

import androidx.activity.OnBackPressedCallback
import com.jallelor.sdk.events.BackEvent
import com.jallelor.sdk.utils.TagUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BackPressedCallback(private val owner: VerificationActivity) : OnBackPressedCallback(true) {
    private fun handleBack() {
        TagUtils.tagOf(this)
        owner.launch(Dispatchers.Default) {
            owner.stateHolder.resultEvents.emit(BackEvent.Pressed)
        }
        // Disable this callback and forward the back press to the next handler
        if (isEnabled) {
            // This must be cleared before re-dispatching, or the dispatcher would call this
            // callback again.
            isEnabled = false
            owner.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun handleOnBackPressed() {
        handleBack()
    }
}
