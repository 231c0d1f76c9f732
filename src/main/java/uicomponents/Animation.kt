/*
 * Passes the caller's composable a modifier that carries the skeleton shimmer, so the caller
 * chooses which element gets it.
 */
package uicomponents

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AnimateShimmer(
    enabled: Boolean,
    alpha: Float,
    content: @Composable (
        modifier: Modifier,
    ) -> Unit,
) {
    content(
        Modifier.skeletonLoading(enabled, alpha),
    )
}
