package modifiers

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.appColors

/**
 * Gives the element the theme's surface background (TicketView's ticket surface).
 */
@Composable
fun Modifier.themed(): Modifier = background(MaterialTheme.appColors.surface)
