package com.dorvobex.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import modifiers.themed
import theme.appColors

/**
 * Ticket-shaped container that fills the available width and draws its content
 * on a themed background, clipped to a [ZigzagShape].
 * 
 * @param modifier Modifier for the ticket container
 * @param content The content to display inside the ticket
 */
@Composable
fun TicketView(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    // The outer box takes the caller's modifier, so size and padding from outside never replace
    // the ticket's own shape chain.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Ticket surface with shadow, shape and themed background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .themed()
                .shadow(
                    elevation = 0.dp,
                    shape = ZigzagShape(teethWidthDp = 8f, teethHeightDp = 5f),
                    clip = true
                )
                .background(
                    color = MaterialTheme.appColors.surface,
                )
        ) {
            // Content is drawn inside the clipped surface, so anything near the edges is cut off
            // along the zigzag.
            content()
        }
    }
}
