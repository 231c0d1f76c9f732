package com.alsaria.zap.settings.emailverification

import androidx.compose.material3.t0_2
import androidx.compose.runtime.Composable
import com.dorvobex.core.designsystem.component.AppSnackbar

object EmailVerificationComposables {
    /**
     * Receives the snackbar data t0_2 and renders it with the design-system AppSnackbar.
     */
    val content: @Composable (t0_2) -> Unit = {
        AppSnackbar(it)
    }
}
