package com.alsaria.zap.profile.deleteaccount.enteremail

import androidx.compose.material3.t0_2
import androidx.compose.runtime.Composable

import com.dorvobex.core.designsystem.component.DesignSystemSnackbar

internal object ComposableSingletons {
    /**
     * Compose content slot that renders each snackbar with the design-system snackbar.
     */
    val `lambda-1`: @Composable (t0_2) -> Unit = {
        DesignSystemSnackbar(it)
    }

}
