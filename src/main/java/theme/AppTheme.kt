/*
 * Defines a light and a dark set of AppColors. On each call, AppTheme picks one set and adjusts it
 * for sheet-like containers and destructive actions. The result is published two ways: through a
 * composition local that appColors reads, and through a Material 3 ColorScheme built from the same
 * values. The window is touched only in an optional side effect that sets the status bar icon
 * style.
 */
package theme

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import app.theme.Palette

/**
 * The app's own colour roles, read through [MaterialTheme.appColors] inside [AppTheme].
 */
@Immutable
data class AppColors(
    val background: Color,
    val backgroundSecondary: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val surfaceGreyLighter: Color,
    val sheetBackground: Color,
    val cardBackground: Color,
    val horizonBackground: Color,
    val onSurface: Color,
    val primary: Color,
    val title: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textBody: Color,
    val textDisabled: Color,
    val textWarning: Color,
    val textHighlight: Color,
    val textAccent: Color,
    val textEmphasis: Color,
    val sectionHeaderText: Color,
    val note: Color,
    val highlight: Color,
    val outline: Color,
    val outlineVariant: Color,
    val divider: Color,
    val iconTint: Color,
    val timelineLine: Color,
    val table: Color,
    val blue: Color,
    val green: Color,
    val greyDark: Color,
)

/**
 * Light values. primary, blue and green are the same as in the dark set, while surfaces and text
 * switch to light-theme shades.
 */
private val LightAppColors = AppColors(
    background = Palette.white,
    backgroundSecondary = Palette.whiteSmoke,
    surface = Palette.white,
    surfaceVariant = Palette.snow,
    surfaceGreyLighter = Palette.grey100,
    sheetBackground = Palette.white,
    cardBackground = Palette.white,
    horizonBackground = Palette.paleBlueGrey,
    onSurface = Palette.black,
    primary = Palette.blue500,
    title = Palette.black,
    textPrimary = Palette.black,
    textSecondary = Palette.slate,
    textTertiary = Palette.steel,
    textBody = Palette.charcoal,
    textDisabled = Palette.grey400,
    textWarning = Palette.orange600,
    textHighlight = Palette.blue700,
    textAccent = Palette.purple500,
    textEmphasis = Palette.navy900,
    sectionHeaderText = Palette.steel,
    note = Palette.steel,
    highlight = Palette.blue50,
    outline = Palette.frost,
    outlineVariant = Palette.mist,
    divider = Palette.mist,
    iconTint = Palette.charcoal,
    timelineLine = Palette.silver,
    table = Palette.smoke,
    blue = Palette.blue500,
    green = Palette.green500,
    greyDark = Palette.slate,
)

/**
 * Dark values. background and backgroundSecondary are both grey950, and sheetBackground matches
 * surfaceVariant (onyx).
 */
private val DarkAppColors = AppColors(
    background = Palette.grey950,
    backgroundSecondary = Palette.grey950,
    surface = Palette.deepSlate,
    surfaceVariant = Palette.onyx,
    surfaceGreyLighter = Palette.graphite,
    sheetBackground = Palette.onyx,
    cardBackground = Palette.jet,
    horizonBackground = Palette.midnight,
    onSurface = Palette.white,
    primary = Palette.blue500,
    title = Palette.white,
    textPrimary = Palette.white,
    textSecondary = Palette.Dark.lightGrey,
    textTertiary = Palette.Dark.midGrey,
    textBody = Palette.grey100,
    textDisabled = Palette.grey500,
    textWarning = Palette.orange500,
    textHighlight = Palette.blue500,
    textAccent = Palette.purple100,
    textEmphasis = Palette.white,
    sectionHeaderText = Palette.Dark.midGrey,
    note = Palette.Dark.midGrey,
    highlight = Palette.blueAlpha10,
    outline = Palette.darkGrey,
    outlineVariant = Palette.gunmetal,
    divider = Palette.gunmetal,
    iconTint = Palette.grey100,
    timelineLine = Palette.darkGrey,
    table = Palette.jet,
    blue = Palette.blue500,
    green = Palette.green500,
    greyDark = Palette.Dark.lightGrey,
)

/**
 * Defaults to the light set, so appColors read outside any AppTheme returns LightAppColors instead
 * of throwing. Because the local is static, a new value recomposes the whole provided subtree, not
 * only the readers.
 */
private val LocalAppColors = staticCompositionLocalOf { LightAppColors }

/**
 * The app's Material 3 theme. A bottom sheet, dialog or info pop-up draws on the sheet
 * background; a destructive event turns the primary colour red. With
 * [applyNativeStatusBarTheme] the status bar icons of the hosting activity follow the theme.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    isBottomSheet: Boolean = false,
    isDialog: Boolean = false,
    infoPopup: Boolean = false,
    destructiveEvent: Boolean = false,
    applyNativeStatusBarTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    // darkTheme defaults to the system setting, which is read at the call site.
    val baseColors = if (darkTheme) DarkAppColors else LightAppColors
    // Any one of the three container flags is enough. For example, with isDialog in the dark
    // theme, background and surface both become onyx instead of grey950 and deepSlate.
    val onSheet = isBottomSheet || isDialog || infoPopup
    // copy keeps every other role from the base set. With destructiveEvent, only primary becomes
    // Palette.red; blue stays blue500.
    val colors = baseColors.copy(
        background = if (onSheet) baseColors.sheetBackground else baseColors.background,
        surface = if (onSheet) baseColors.sheetBackground else baseColors.surface,
        primary = if (destructiveEvent) Palette.red else baseColors.primary,
    )
    // Starts from Material's default light or dark scheme and overrides only the listed roles; all
    // other roles keep Material's defaults. onPrimary stays white even when primary is red, and
    // error is always Palette.red.
    val colorScheme = (if (darkTheme) darkColorScheme() else lightColorScheme()).copy(
        primary = colors.primary,
        onPrimary = Palette.white,
        background = colors.background,
        onBackground = colors.textPrimary,
        surface = colors.surface,
        onSurface = colors.onSurface,
        surfaceVariant = colors.surfaceVariant,
        outline = colors.outline,
        outlineVariant = colors.outlineVariant,
        error = Palette.red,
    )
    // The window is changed only when the caller opts in; otherwise the theme affects only the
    // composed content.
    if (applyNativeStatusBarTheme) {
        val view = LocalView.current
        // Skipped in edit mode (layout preview), where the view has no real activity window.
        if (!view.isInEditMode) {
            // SideEffect runs after each successful composition, so the icon style is reapplied
            // whenever darkTheme changes.
            SideEffect {
                // Light status bar appearance means dark icons, so it is set to the opposite of
                // darkTheme.
                var context = view.context
                // Unwraps ContextWrapper layers until it reaches an Activity. If the chain ends
                // without one, the as? cast gives null and the window is left unchanged.
                while (context is ContextWrapper && context !is Activity) context = context.baseContext
                (context as? Activity)?.window?.let { window ->
                    WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
                }
            }
        }
    }
    // The adjusted colors are provided, not the base set, so appColors inside content also sees
    // the sheet and destructive overrides.
    CompositionLocalProvider(LocalAppColors provides colors) {
        // MaterialTheme sits inside the provider, so content can read both the ColorScheme and the
        // app colours.
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}

/**
 * The colours of the nearest [AppTheme].
 */
val MaterialTheme.appColors: AppColors
    /**
     * The getter only reads the composition local, which is why it can be marked
     * ReadOnlyComposable.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalAppColors.current
