package com.alsaria.zap.settings.emailverification

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.dorvobex.core.designsystem.component.AppSnackbar

object EmailVerificationComposables {
    /**
     * Receives the snackbar data and renders it with the design-system AppSnackbar.
     */
    val content: @Composable (SnackbarData) -> Unit = {
        AppSnackbar(it)
    }
}
