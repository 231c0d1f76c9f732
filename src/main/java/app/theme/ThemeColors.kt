/*
 * Builds the app's two SetelColorPalette instances from Palette constants, and each is set once
 * when the object is first used. Both pass their first twelve colors by position and the rest by
 * name. Each takes its notice banner colors from the design system's lightColors() or darkColors()
 * call to match its scheme.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import com.dorvobex.core.designsystem.component.darkColors
import com.dorvobex.core.designsystem.component.lightColors

/**
 * Positional arguments bind to the constructor's leading parameters by order, so reordering one
 * list swaps color roles without any compile error, while named arguments can move freely. In the
 * dark scheme, copy(alpha = 0.2f) makes a new color and leaves Palette.grey300 as it is.
 * Color.Transparent hides light-mode card borders, and the dark scheme uses midnight for them
 * instead.
 */
object ThemeColors {
    // Light color scheme
    val defaultScheme = SetelColorPalette(
        Palette.black,
        Palette.charcoal,
        Palette.slate,
        Palette.steel,
        Palette.cloud,
        Palette.white,
        Palette.red,
        Palette.red,
        Palette.mist,
        Palette.grey300,
        Palette.white,
        Palette.white,
        background = Palette.white,
        noticeBanner = lightColors(),
        backgroundSecondary = Palette.whiteSmoke,
        surface = Palette.smoke,
        surfaceVariant = Palette.snow,
        skeleton = Palette.lightSteel,
        chipBackground = Palette.grey100,
        inputBackground = Palette.grey100,
        overlay = Palette.cloudAlpha60,
        cardBorder = Color.Transparent,
        headerBackground = Palette.navy900,
        headerBackgroundSecondary = Palette.navy700,
        backgroundTertiary = Palette.smoke,
        link = Palette.blue500,
        border = Palette.frost,
        onHeader = Palette.white,
    )

    // Dark color scheme
    val alternateScheme = SetelColorPalette(
        Palette.white,
        Palette.grey100,
        Palette.Dark.lightGrey,
        Palette.Dark.midGrey,
        Palette.charcoal,
        Palette.charcoal,
        Palette.red,
        Palette.red50,
        Palette.gunmetal,
        Palette.grey300.copy(alpha = 0.2f),
        Palette.jet,
        Palette.onyx,
        background = Palette.grey950,
        noticeBanner = darkColors(),
        backgroundSecondary = Palette.grey950,
        surface = Palette.deepSlate,
        surfaceVariant = Palette.onyx,
        skeleton = Palette.Dark.surface,
        chipBackground = Palette.grey400,
        inputBackground = Palette.graphite,
        overlay = Palette.Dark.scrim,
        cardBorder = Palette.midnight,
        headerBackground = Palette.black,
        headerBackgroundSecondary = Palette.jet,
        backgroundTertiary = Palette.nearBlack,
        link = Palette.white,
        border = Palette.darkGrey,
        onHeader = Palette.grey300,
    )
}
