package com.alsaria.zap.fuel.purchase.select

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Waits 1.5 seconds and then dismisses the snackbar, if there is one.
 */
internal suspend fun PumpSelectFragment.dismissSnackbarAfterDelay() {
    // Suspends, so cancelling the calling scope also cancels the dismissal.
    delay(1500.milliseconds)
    // The snackbar is read after the delay, so one shown during the wait is the one acted on.
    dismissSnackbar()
}
