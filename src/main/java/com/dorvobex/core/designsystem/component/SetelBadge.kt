/*
 * Draws a small label badge: a transparent Material Surface gives the rounded 4dp shape and a
 * minimum height, an inner Box paints the colour, and a Text shows the label in white on top.
 * Callers choose the colour, filled or grey, and normal or compact sizing; nothing is remembered
 * between recompositions.
 */
package com.dorvobex.core.designsystem.component

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.theme.Palette
import app.theme.labelTiny
import app.theme.scaleFontSize

/**
 * When filled is false the color argument is ignored entirely, and compact only halves horizontal
 * padding (8dp to 4dp) and swaps to the tiny label style.
 */
@Composable
@SuppressLint("ModifierParameter")
public fun SetelBadge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Palette.blue500,
    tag: String = "badge",
    filled: Boolean = true,
    compact: Boolean = false,
) {
    // The Surface stays transparent and supplies only the shape, which clips the Box background to
    // rounded corners; the test tag is appended after the caller's modifier.
    Surface(modifier = modifier.defaultMinSize(minHeight = 18.dp).testTag(tag), color = Color.Transparent, shape = RoundedCornerShape(4.dp)) {
        // Unfilled badges fall back to the palette's neutral background
        Box(modifier = Modifier.background(if (filled) color else Palette.grey400)) {
            // Labels are uppercased and held to one line, so long text ends in an ellipsis rather
            // than making the badge taller.
            Text(
                text = text.uppercase(),
                modifier = if (compact) Modifier.padding(horizontal = 4.dp, vertical = 4.dp) else Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color.White,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = if (compact) MaterialTheme.typography.labelTiny() else MaterialTheme.typography.labelSmall.scaleFontSize(),
            )
        }
    }
}
