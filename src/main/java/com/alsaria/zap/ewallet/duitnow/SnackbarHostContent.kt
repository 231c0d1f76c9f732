/*
 * Composes a SnackbarHost bound to the given state, rendering each snackbar with
 * DuitNowPayToAccountComposables.payToAccountTopBar.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarHost

internal class SnackbarHostContent(
    private val snackbarHostState: SnackbarHostState,
) {
    @androidx.compose.runtime.Composable
    fun renderSnackbarHost() {
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = DuitNowPayToAccountComposables.payToAccountTopBar,
        )
    }
}
