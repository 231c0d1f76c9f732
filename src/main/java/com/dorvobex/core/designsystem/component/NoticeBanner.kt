/*
 * Draws a rounded notice banner at one of three levels, in colours from the theme or from built-in
 * light and dark palettes. NoticeBanner first settles on a palette, then takes the background,
 * icon tint and text colour for its level. It lays out an icon beside the message and an optional
 * bold action line. Nothing is shared between calls: each composition chooses its colours again
 * from the current theme and the system dark setting.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.Palette
import app.theme.setelColorScheme

/**
 * The level of a [NoticeBanner]; it picks the banner's colours and icon.
 */
enum class NoticeType {
    /**
     * Info is the only level drawn with the info icon; Warning and Error both use the warning
     * icon.
     */
    Info,
    Warning,
    Error,
}

/**
 * Banner colours of the light scheme.
 */
fun lightColors(): NoticeBannerColorPalette = NoticeBannerColorPalette(
    infoBackground = Palette.blue50,
    infoIcon = Palette.blue500,
    infoText = Palette.charcoal,
    warningBackground = Palette.orange50,
    warningIcon = Palette.orange500,
    warningText = Palette.charcoal,
    errorBackground = Palette.red50,
    errorIcon = Palette.red500,
    errorText = Palette.charcoal,
)

/**
 * Banner colours of the dark scheme.
 */
fun darkColors(): NoticeBannerColorPalette = NoticeBannerColorPalette(
    infoBackground = Palette.blueAlpha10,
    infoIcon = Palette.blue500,
    infoText = Palette.grey100,
    warningBackground = Palette.orange700,
    warningIcon = Palette.orange500,
    warningText = Palette.grey100,
    errorBackground = Palette.red800,
    errorIcon = Palette.red300,
    errorText = Palette.grey100,
)

/**
 * A rounded notice of the given [type] with its [message]. With [actionText] a bold action line
 * follows the message; with [onClick] the whole banner is tappable. Outside a SetelTheme, which
 * provides no banner colours, the light or dark defaults are used.
 */
@Composable
fun NoticeBanner(
    type: NoticeType,
    message: String,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // A palette that compares equal to a default-constructed one counts as not provided, and the
    // choice falls to the system dark setting.
    val provided = MaterialTheme.setelColorScheme.noticeBanner
    val colors = when {
        provided != NoticeBannerColorPalette() -> provided
        isSystemInDarkTheme() -> darkColors()
        else -> lightColors()
    }
    // Destructuring the Triple gives this level's background, icon tint and text colour; for
    // example, Warning in the dark palette gives orange700, orange500 and grey100.
    val (background, iconTint, textColor) = when (type) {
        NoticeType.Info -> Triple(colors.infoBackground, colors.infoIcon, colors.infoText)
        NoticeType.Warning -> Triple(colors.warningBackground, colors.warningIcon, colors.warningText)
        NoticeType.Error -> Triple(colors.errorBackground, colors.errorIcon, colors.errorText)
    }
    // Clip comes before background so the fill takes the rounded corners. Clickable is added
    // before padding, so the whole banner, inset included, takes taps, and it is added only when
    // onClick is given.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(background)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The null contentDescription marks the icon as decorative, so screen readers read only
        // the texts.
        Icon(
            imageVector = if (type == NoticeType.Info) Icons.Filled.Info else Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = iconTint,
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = message, color = textColor, style = MaterialTheme.typography.bodySmall)
            // Without actionText no second line is drawn, and the column holds just the message.
            if (actionText != null) {
                Text(
                    text = actionText,
                    color = textColor,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.W600),
                )
            }
        }
    }
}
