package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The small caption beside an icon (the Mesra receipt's card row): the typography's small label.
 */
val Typography.smallLabel: TextStyle
    get() = labelSmall
