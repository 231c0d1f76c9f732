package theme

import androidx.compose.ui.text.TextStyle

/**
 * The app's body text style (regular weight), for composables that style from it.
 */
val body: TextStyle
    get() = appTypography.bodyRegular
