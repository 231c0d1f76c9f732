/*
 * Groups composable lambdas around snackbars: a private column with one SnackbarMessage each for
 * StatusType Default, Success and Error, separated by 16 dp spacers, an empty RowScope lambda, and
 * a lambda that renders AppSnackbar for given SnackbarData.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SnackbarComposables {
    private val snackbarSampleLambda: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // All three messages share the same long text, so the rows differ only by statusType.
            SnackbarMessage(
                message = "Sample Long message Sample Long message Sample Long message Sample Long message",
                statusType = StatusType.Default
            )
            // Spacers sit only between messages, so none follows the last one.
            Spacer(modifier = Modifier.height(16.dp))

            SnackbarMessage(
                message = "Sample Long message Sample Long message Sample Long message Sample Long message",
                statusType = StatusType.Success
            )
            Spacer(modifier = Modifier.height(16.dp))

            SnackbarMessage(
                message = "Sample Long message Sample Long message Sample Long message Sample Long message",
                statusType = StatusType.Error
            )
        }
    }

    /**
     * Draws nothing; its type lets it fill any slot that expects RowScope content.
     */
    val swipeToDismissLambda: @Composable
        (RowScope.() -> Unit) = {}

    /**
     * Receives the SnackbarData as it and passes it unchanged to AppSnackbar.
     */
    val snackbarContentLambda: @Composable ((SnackbarData) -> Unit) = {
        AppSnackbar(
            snackbarData = it,
        )
    }
}
