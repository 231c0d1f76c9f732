/*
 * Defines the app's Material 3 type scale. Two font families built from bundled font resources
 * feed one private Typography, which getTypography returns. The Typography extension functions add
 * more styles, and each either copies a style from that private scale or builds a fresh one, so
 * the receiver never changes the result. Headlines use the single-weight secondary family; titles,
 * body and labels use the primary family. scaleFontSize then maps a style's line height to a
 * tighter preset.
 */
package app.theme

import units.DimensionUnits.sp
import fonts.FontResIds
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Weights 500 and 600 both point to the medium resource, so W600 styles such as titleLarge and
 * labelLarge render with the medium font file.
 */
internal val primaryFontFamily = FontFamily(
    Font(FontResIds.primaryRegular, FontWeight.W400),
    Font(FontResIds.primaryMedium, FontWeight.W500),
    Font(FontResIds.primaryMedium, FontWeight.W600),
    Font(FontResIds.primaryBold, FontWeight.W700),
)

/**
 * Holds only a W600 face, and every headline style asks for W600, so each headline matches it
 * exactly.
 */
private val secondaryFontFamily = FontFamily(Font(FontResIds.secondarySemiBold, FontWeight.W600))

private val typography = Typography(
    headlineLarge = TextStyle(
        fontSize = sp(24),
        fontWeight = FontWeight.W600,
        fontFamily = secondaryFontFamily,
        lineHeight = sp(32),
    ),
    headlineMedium = TextStyle(
        fontSize = sp(20),
        fontWeight = FontWeight.W600,
        fontFamily = secondaryFontFamily,
        lineHeight = sp(28),
    ),
    headlineSmall = TextStyle(
        fontSize = sp(18),
        fontWeight = FontWeight.W600,
        fontFamily = secondaryFontFamily,
        lineHeight = sp(27),
    ),
    titleLarge = TextStyle(
        fontSize = sp(18),
        fontWeight = FontWeight.W600,
        fontFamily = primaryFontFamily,
        lineHeight = sp(27),
    ),
    titleMedium = TextStyle(
        fontSize = sp(15),
        fontWeight = FontWeight.W500,
        fontFamily = primaryFontFamily,
        lineHeight = sp(21),
    ),
    titleSmall = TextStyle(
        fontSize = sp(14),
        fontWeight = FontWeight.W500,
        fontFamily = primaryFontFamily,
        lineHeight = sp(20),
    ),
    bodyLarge = TextStyle(
        fontSize = sp(16),
        fontWeight = FontWeight.W400,
        fontFamily = primaryFontFamily,
        lineHeight = sp(23),
    ),
    bodyMedium = TextStyle(
        fontSize = sp(15),
        fontWeight = FontWeight.W400,
        fontFamily = primaryFontFamily,
        lineHeight = sp(21),
    ),
    bodySmall = TextStyle(
        fontSize = sp(14),
        fontWeight = FontWeight.W400,
        fontFamily = primaryFontFamily,
        lineHeight = sp(20),
    ),
    labelLarge = TextStyle(
        fontSize = sp(15),
        fontWeight = FontWeight.W600,
        fontFamily = primaryFontFamily,
        lineHeight = sp(20),
    ),
    labelMedium = TextStyle(
        fontSize = sp(12),
        fontWeight = FontWeight.W700,
        fontFamily = primaryFontFamily,
        letterSpacing = sp(1),
        lineHeight = sp(14),
    ),
    labelSmall = TextStyle(
        fontSize = sp(10),
        fontWeight = FontWeight.W700,
        fontFamily = primaryFontFamily,
        letterSpacing = sp(1),
        lineHeight = sp(12),
    ),
)

/**
 * Returns the same shared instance on every call.
 */
fun getTypography(): Typography {
    return typography
}

/**
 * Derived from bodyLarge, keeping its 16sp size and 23sp line height while raising the weight from
 * 400 to 500.
 */
fun Typography.body16Medium(): TextStyle = typography.bodyLarge.copy(fontWeight = FontWeight.W500)

/**
 * Builds a new style on each call instead of reading from the private scale.
 */
fun Typography.button(): TextStyle {
    return TextStyle(
        fontSize = sp(14),
        fontWeight = FontWeight.W700,
        fontFamily = primaryFontFamily,
        letterSpacing = sp(1),
        lineHeight = sp(17),
    )
}

/**
 * Keeps titleLarge's 18sp size, W600 weight and primary family, and replaces only its 27sp line
 * height with 8sp.
 */
fun Typography.collapsedToolbarTitle(): TextStyle =
    typography.titleLarge.copy(lineHeight = sp(8))

fun Typography.expandedToolbarTitle(): TextStyle {
    return TextStyle(
        fontSize = sp(20),
        fontWeight = FontWeight.W600,
        fontFamily = primaryFontFamily,
        lineHeight = sp(30),
    )
}

fun Typography.labelTiny(): TextStyle {
    return TextStyle(
        fontSize = sp(8),
        fontWeight = FontWeight.W700,
        fontFamily = primaryFontFamily,
        letterSpacing = sp(1),
        lineHeight = sp(10),
    )
}

/**
 * Sets letter spacing explicitly to 0sp, while labelMedium, the other 12sp style, uses 1sp.
 */
fun Typography.note(): TextStyle {
    return TextStyle(
        fontSize = sp(12),
        fontWeight = FontWeight.W400,
        fontFamily = primaryFontFamily,
        letterSpacing = sp(0),
        lineHeight = sp(18),
    )
}

// Steps a known line height down to its smaller preset; other values are kept.
fun TextStyle.scaleFontSize(): TextStyle =
    this.copy(
        lineHeight = when (lineHeight) {
            // Example: headlineLarge at 32sp becomes 29sp and bodyLarge at 23sp becomes 19sp, but
            // labelMedium's 14sp has no entry and stays. Font size is copied unchanged.
            sp(32) -> sp(29)
            sp(28) -> sp(24)
            sp(27) -> sp(22)
            sp(23) -> sp(19)
            sp(21) -> sp(18)
            sp(20) -> sp(17)
            sp(18) -> sp(15)
            else -> lineHeight
        }
    )
