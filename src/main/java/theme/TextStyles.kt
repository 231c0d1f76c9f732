package theme

import androidx.compose.ui.text.TextStyle
import app.theme.primaryFontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * This style in the semibold weight.
 */
val TextStyle.emphasized: TextStyle
    get() = copy(fontWeight = FontWeight.W600)

/**
 * This style in the medium weight.
 */
fun TextStyle.medium(): TextStyle = copy(fontWeight = FontWeight.W500)

/**
 * This style in the app's own font family (the primary family of its typography).
 */
fun TextStyle.withSetelFont(): TextStyle = copy(fontFamily = primaryFontFamily)
