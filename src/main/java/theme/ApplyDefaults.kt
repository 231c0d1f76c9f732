package theme

import androidx.compose.ui.text.TextStyle

/**
 * This style with the app's defaults applied: its own font family.
 */
fun TextStyle.applyDefaults(): TextStyle = withSetelFont()
