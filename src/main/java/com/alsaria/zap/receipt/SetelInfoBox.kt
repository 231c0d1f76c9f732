/*
 * Stacks a title above a message in a Column, each with its own theme colour and type style, the
 * message in the smaller style.
 */
package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.appColors

/**
 * A title over a message, as the receipt's e-mail boxes show them.
 */
@Composable
fun SetelInfoBox(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on the Column, so size and padding apply to the title and message
    // together.
    Column(modifier = modifier) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.appColors.textPrimary,
        )
        // The 4dp top padding is the only gap between the two texts, because the Column sets no
        // spacing of its own.
        Text(
            text = message,
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.appColors.textSecondary,
        )
    }
}
