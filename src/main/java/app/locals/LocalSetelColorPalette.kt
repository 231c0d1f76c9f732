package app.locals

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.SetelColorPalette

/**
 * The custom palette of the nearest SetelTheme. Outside one, every colour is unspecified.
 */
val LocalSetelColorPalette = staticCompositionLocalOf { SetelColorPalette() }
