/*
 * Builds the brush for loading placeholders. With shimmer on, it is a diagonal three-stop
 * gradient, 0.6, 0.2 and 0.6 alpha, so a fainter band sits mid-gradient. The end point animates
 * from (0,0) to (size,size) and back. Dark theme uses the dark surface color, light theme
 * lightSteel. With shimmer off it returns a transparent solid brush.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.theme.Palette

/**
 * size is the animated end coordinate in pixels, so with 1300f the gradient's end travels out to
 * (1300,1300).
 */
@Composable
fun shimmerBrush(shimmer: Boolean = true, size: Float = 1300f, isDarkTheme: Boolean = isSystemInDarkTheme(),): Brush {
    return if (shimmer) {
        val colorSet = when (isDarkTheme) {
            true -> listOf(
                Palette.Dark.surface.copy(alpha = 0.6f),
                Palette.Dark.surface.copy(alpha = 0.2f),
                Palette.Dark.surface.copy(alpha = 0.6f),
            )
            false -> listOf(
                Palette.lightSteel.copy(alpha = 0.6f),
                Palette.lightSteel.copy(alpha = 0.2f),
                Palette.lightSteel.copy(alpha = 0.6f),
            )
        }
        val transition = rememberInfiniteTransition(label = "shimmer")
        // Reverse mode runs 0 to size in 800ms, then back again, so the sweep never jumps back to
        // the start.
        val translateAnim = transition.animateFloat(
            initialValue = 0f,
            targetValue = size,
            animationSpec =
            infiniteRepeatable(
                animation = tween(800, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "shimmer_animate",
        )

        // Reading translateAnim.value here rebuilds the brush every animation frame; at the
        // halfway point the end sits at (650,650), and the outer color is clamped past it.
        val brush =
            Brush.linearGradient(
                colors = colorSet,
                start = Offset(0f, 0f),
                end = Offset(translateAnim.value, translateAnim.value),
            )
        return brush
    } else {
        SolidColor(Color.Transparent)
    }
}
