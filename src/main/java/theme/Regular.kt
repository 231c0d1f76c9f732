package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * This style in the regular weight.
 */
val TextStyle.regular: TextStyle
    get() = copy(fontWeight = FontWeight.W400)
