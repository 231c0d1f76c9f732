package theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.getTypography
import app.theme.note

/**
 * The app's text styles by role, taken from its Material typography; read through [appTypography].
 * The body styles share one size and differ in weight.
 */
class AppTypography internal constructor(typography: Typography) {
    val headline: TextStyle = typography.headlineMedium
    val bodyRegular: TextStyle = typography.bodyMedium
    val bodyMedium: TextStyle = typography.bodyMedium.medium()
    val bodyBold: TextStyle = typography.bodyMedium.copy(fontWeight = FontWeight.W700)
    /** The small upper-case label above a field. */
    val overline: TextStyle = typography.labelMedium
    val caption: TextStyle = typography.note()
}

val appTypography = AppTypography(getTypography())

/**
 * The caption a step smaller, for the helper and error lines under a field.
 */
val AppTypography.captionSmall: TextStyle
    get() = caption.copy(fontSize = 10.sp, lineHeight = 14.sp)
