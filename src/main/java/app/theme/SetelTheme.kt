/*
 * Builds the app theme in two parts: a Material ColorScheme and a custom SetelColorPalette, both
 * chosen by darkTheme. The Material scheme passes through two adjustments, first the destructive
 * one and then the dialog one, before MaterialTheme receives it. The custom palette goes out
 * unchanged through LocalSetelColorPalette, and content reads it back with
 * MaterialTheme.setelColorScheme.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.locals.LocalSetelColorPalette

/**
 * Only the listed roles are set, and lightColorScheme fills in the rest with its defaults. scrim
 * is the primary blue at 50% alpha.
 */
private val LightMaterialColorScheme = lightColorScheme(
    primary = Palette.blue500,
    onPrimary = Palette.white,
    secondary = Palette.teal,
    onSecondary = Palette.white,
    background = Palette.white,
    surface = Palette.white,
    inverseSurface = Color(0xFF202020),
    inverseOnSurface = Palette.white,
    scrim = Palette.blue500.copy(alpha = .5f), // primary with opacity
)

/**
 * Unlike the light scheme, this one also sets surfaceVariant, which is the only difference in the
 * roles set.
 */
private val DarkMaterialColorScheme = darkColorScheme(
    primary = Palette.blue500,
    onPrimary = Palette.white,
    secondary = Palette.teal,
    onSecondary = Palette.white,
    background = Palette.grey950,
    surface = Palette.grey950,
    surfaceVariant = Palette.onyx,
    inverseSurface = Color(0xFF32343E),
    inverseOnSurface = Palette.white,
    scrim = Palette.blue500.copy(alpha = .5f), // primary with opacity
)

@Composable
fun SetelTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    isDestructive: Boolean = false,
    isDialog: Boolean = false,
    content: @Composable () -> Unit,
) {
    val customColorScheme =
        if (darkTheme) ThemeColors.alternateScheme else ThemeColors.defaultScheme
    // The two adjustments change separate fields (primary/scrim versus background/surface), so
    // their order doesn't change the result.
    val materialColorScheme = destructiveColorScheme(
        scheme = if (darkTheme) DarkMaterialColorScheme else LightMaterialColorScheme,
        isDestructive = isDestructive
    )
    // For example, dark with isDialog true gives background and surface equal to
    // alternateScheme.dialogBackgroundColor, while primary stays blue500 unless isDestructive is
    // also set.
    val colorScheme = dialogColorScheme(
        scheme = materialColorScheme,
        customColor = customColorScheme,
        isDialog = isDialog,
    )
    // Neither flag changes the custom palette, so components that read it ignore isDestructive and
    // isDialog.
    CompositionLocalProvider(
        LocalSetelColorPalette provides customColorScheme,
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = getTypography(),
            content = content
        )
    }
}

val MaterialTheme.setelColorScheme: SetelColorPalette
    @Composable
    get() = LocalSetelColorPalette.current

private fun destructiveColorScheme(
    scheme: ColorScheme,
    isDestructive: Boolean
) = if (isDestructive) {
    // Only primary and scrim become red, with scrim at half alpha; every other role comes from the
    // input scheme.
    scheme.copy(
        primary = Palette.red,
        scrim = Palette.red.copy(alpha = .5f)
    )
} else scheme

private fun dialogColorScheme(
    scheme: ColorScheme,
    customColor: SetelColorPalette,
    isDialog: Boolean
) = if (isDialog) {
    scheme.copy(
        background = customColor.dialogBackgroundColor,
        surface = customColor.dialogBackgroundColor
    )
} else scheme
