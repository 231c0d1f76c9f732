package com.dorvobex.core.designsystem.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Palette

/**
 * Snackbar visuals that carry the [statusType] the message is drawn with.
 */
data class StatusSnackbarVisuals(
    override val message: String,
    val statusType: StatusType = StatusType.Default,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
) : SnackbarVisuals

/**
 * Shows [message] in this host, drawn by [AppSnackbar] in the colours of [type].
 */
suspend fun SnackbarHostState.showMessage(
    message: String,
    type: StatusType = StatusType.Default,
): SnackbarResult = showSnackbar(StatusSnackbarVisuals(message, type))

/**
 * Draws a host's current snackbar as a [SnackbarMessage]; data shown without a status is drawn
 * as [StatusType.Default].
 */
@Composable
fun AppSnackbar(snackbarData: SnackbarData, modifier: Modifier = Modifier) {
    val statusType = (snackbarData.visuals as? StatusSnackbarVisuals)?.statusType ?: StatusType.Default
    SnackbarMessage(message = snackbarData.visuals.message, statusType = statusType, modifier = modifier)
}

/**
 * A rounded white-on-colour message bar: charcoal for Default, green for Success, red for Error.
 */
@Composable
fun SnackbarMessage(message: String, statusType: StatusType, modifier: Modifier = Modifier) {
    val background = when (statusType) {
        StatusType.Default -> Palette.charcoal
        StatusType.Success -> Palette.green500
        StatusType.Error -> Palette.red
    }
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(8.dp),
        color = background,
    ) {
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = Palette.white,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
