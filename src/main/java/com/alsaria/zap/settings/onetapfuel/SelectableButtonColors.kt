/*
 * Bundles the background, border and text colors of a selectable button.
 */
package com.alsaria.zap.settings.onetapfuel

import androidx.compose.ui.graphics.Color

private data class SelectableButtonColors(
    val backgroundColor: Color,
    val borderColor: Color,
    val textColor: Color,
)
