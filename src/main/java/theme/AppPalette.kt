package theme

import androidx.compose.ui.graphics.Color
import app.theme.Palette

/**
 * The brand colours that stay the same in the light and the dark theme; the colours that follow
 * the theme are the [AppColors] of [AppTheme].
 */
object AppPalette {
    val primary: Color = Palette.blue500
    /** The Material secondary colour of the app's schemes. */
    val accent: Color = Palette.teal
    val error: Color = Palette.red
    val warning: Color = Palette.orange500
}
