/*
 * Waits delay milliseconds, shows a snackbar anchored to the fragment's bottom layout, then passes
 * it to onSnackbarShown.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.utils.ui.SnackbarType
import app.ui.showSnackbar

suspend fun SnackbarDelayCoroutine(delay: Long, fragment: PumpSelectFragment, message: String, snackbarType: SnackbarType) {
    kotlinx.coroutines.delay(delay)
    fragment.onSnackbarShown(
        fragment.requireActivity().showSnackbar(message, snackbarType, anchorView = fragment.getBottomLayout())
    )
}
