/*
 * Adds a Modifier extension that mirrors content in right-to-left layouts.
 */
package zendesk.ui.compose.android.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

// Flips the content horizontally when the layout direction is right-to-left.
public fun Modifier.mirror(): Modifier = composed {
    // Read inside composed, so each use follows the direction local to where it is placed.
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        scale(
            scaleX = -1f,
            scaleY = 1f,
        )
    } else {
        // The receiver here adds no transform, leaving left-to-right content unchanged.
        this
    }
}
