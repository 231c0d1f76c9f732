/*
 * Holds background, icon and text colors for info, warning and error banners; every field defaults
 * to Color.Unspecified, so a caller sets only the colors it needs.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.ui.graphics.Color

data class NoticeBannerColorPalette(
    val infoBackground: Color = Color.Unspecified,
    val infoIcon: Color = Color.Unspecified,
    val infoText: Color = Color.Unspecified,
    val warningBackground: Color = Color.Unspecified,
    val warningIcon: Color = Color.Unspecified,
    val warningText: Color = Color.Unspecified,
    val errorBackground: Color = Color.Unspecified,
    val errorIcon: Color = Color.Unspecified,
    val errorText: Color = Color.Unspecified,
)
