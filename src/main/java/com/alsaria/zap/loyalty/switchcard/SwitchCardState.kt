/*
 * Models a card-switch outcome as either success, carrying a reminder flag and optional point
 * balance for display, or a bare failure.
 */
package com.alsaria.zap.loyalty.switchcard

import java.text.NumberFormat
import java.util.Locale

sealed class SwitchCardState {

    data class Success(
        val showActivationReminder: Boolean,
        val pointBalance: Int?
    ) : SwitchCardState() {

        fun formatPointBalance(): String = pointBalance?.let {
            NumberFormat.getInstance(Locale.US).format(it)
        } ?: ""
    }

    data object Fail : SwitchCardState()
}
