package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The style of a wallet balance figure (the payment receipt's balance): the typography's medium
 * headline.
 */
val Typography.balance: TextStyle
    get() = headlineMedium
