/*
 * Holds one shared composable lambda that shows any given snackbar data with AppSnackbar.
 */
package com.alsaria.zap.profile.deleteaccount.enteremail

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

import com.dorvobex.core.designsystem.component.AppSnackbar

internal object ComposableSingletons {
    val `lambda-1`: @Composable (SnackbarData) -> Unit = {
        AppSnackbar(it)
    }

}
