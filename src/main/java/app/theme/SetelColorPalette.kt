/*
 * Holds the app's own color roles, which sit alongside Material's ColorScheme, and nests a
 * NoticeBannerColorPalette for banner colors. Every Color field defaults to Color.Unspecified, so
 * a palette built with only some roles set leaves the others unspecified. Because it is a data
 * class, variants can be derived with copy() and two palettes compare equal only when every field
 * matches. SetelTheme chooses one instance and publishes it for composables to read.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import com.dorvobex.core.designsystem.component.NoticeBannerColorPalette

/**
 * Any role a scheme leaves out stays Color.Unspecified, and Compose treats that as "no color
 * given" rather than transparent black. noticeBanner defaults to a fresh
 * NoticeBannerColorPalette() instead of an unspecified value, so it is never null. SetelTheme
 * reads dialogBackgroundColor when isDialog is true, so a scheme that leaves it unset gives
 * dialogs an unspecified background and surface.
 */
data class SetelColorPalette(
    val textColorBlack: Color = Color.Unspecified,
    val textColorDarkGrey: Color = Color.Unspecified,
    val textColorMediumGrey: Color = Color.Unspecified,
    val textColorLightGrey: Color = Color.Unspecified,
    val textColorOffWhite: Color = Color.Unspecified,
    val textColorWhite: Color = Color.Unspecified,
    val textColorError: Color = Color.Unspecified,
    val textColorError100: Color = Color.Unspecified,
    val dividerColor: Color = Color.Unspecified,
    val skeletonColor: Color = Color.Unspecified,
    val cardBackgroundColor: Color = Color.Unspecified,
    val dialogBackgroundColor: Color = Color.Unspecified,
    val secondaryBackgroundColor: Color = Color.Unspecified,
    val windowBackground: Color = Color.Unspecified,
    val noticeBanner: NoticeBannerColorPalette = NoticeBannerColorPalette(),
    val backgroundGray: Color = Color.Unspecified,
    val backgroundMapLoading: Color = Color.Unspecified,
    val carbonFootprintCardBackgroundColor: Color = Color.Unspecified,
    val borderGray: Color = Color.Unspecified,
    val borderPrimary: Color = Color.Unspecified,
    val borderSecondary: Color = Color.Unspecified,
    val searchBackground: Color = Color.Unspecified,
    val backgroundRewardsColorSolid: Color = Color.Unspecified,
    val backgroundBaseCarbon: Color = Color.Unspecified,
    val backgroundOnColorCarbon: Color = Color.Unspecified,
    val seekBarInactiveProgress: Color = Color.Unspecified,
    val textButtonColor: Color = Color.Unspecified,
    val disabledBackgroundColor: Color = Color.Unspecified,
    val disabledButtonTextColor: Color = Color.Unspecified,
    val background: Color = Color.Unspecified,
    val surface: Color = Color.Unspecified,
    val surfaceVariant: Color = Color.Unspecified,
    val backgroundSecondary: Color = Color.Unspecified,
    val backgroundTertiary: Color = Color.Unspecified,
    val skeleton: Color = Color.Unspecified,
    val chipBackground: Color = Color.Unspecified,
    val inputBackground: Color = Color.Unspecified,
    val overlay: Color = Color.Unspecified,
    val cardBorder: Color = Color.Unspecified,
    val headerBackground: Color = Color.Unspecified,
    val headerBackgroundSecondary: Color = Color.Unspecified,
    val onHeader: Color = Color.Unspecified,
    val link: Color = Color.Unspecified,
    val border: Color = Color.Unspecified,
)
