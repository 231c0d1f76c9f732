/*
 * Pairs a status label with the color it is drawn in.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.ui.graphics.Color

data class ShowStatus(val text: String, val color: Color)
