package theme

import androidx.compose.ui.text.TextStyle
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
