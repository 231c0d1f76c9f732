/*
 * Adds a rounded shimmer background to any modifier. While `enabled`, it also makes the element
 * fully transparent so only the shimmer shows.
 */
package uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.dorvobex.core.designsystem.component.shimmerBrush

/**
 * The dark-theme setting comes from the system. Order matters here: `alpha` comes after
 * `background` in the chain, so it fades only the content drawn inside and leaves the shimmer
 * visible. Swapping the two would hide the shimmer as well.
 */
@Composable
fun Modifier.skeletonLoading(
    enabled: Boolean,
    alpha: Float,
): Modifier =
    this.background(
        brush = shimmerBrush(enabled, alpha, isSystemInDarkTheme()),
        shape = RoundedCornerShape(8.dp),
    )
        // While loading, hide the content so only the shimmer shows
        .then(if (enabled) Modifier.alpha(0f) else Modifier)
