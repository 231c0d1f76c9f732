/*
 * Renders one entry of a settings list in Compose by matching the entry's class. The kinds are
 * section titles, subtitles, radio rows, switch rows, menu rows, text rows with a value, banners,
 * spacers and the version footer. Every tappable row hands its tap to the same onClick, so the
 * caller decides what a tap means from the entry it passed. Titles and descriptions come from
 * string resources, except where an entry carries its own text. Three private composables share
 * the layout: the section title, the title-over-description column, and the leading icon with its
 * gap.
 */
package com.alsaria.zap.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.settings.SettingsBanner
import app.settings.SettingsBannerData
import app.settings.SettingsChecker
import app.settings.SettingsEmptySpace
import app.settings.SettingsFooterAppVersion
import app.settings.SettingsFullTankLimit
import app.settings.SettingsLockAccount
import app.settings.SettingsMenu
import app.settings.SettingsOneTapFuel
import app.settings.SettingsSection
import app.settings.SettingsSubsection
import app.settings.SettingsSubtitle
import app.settings.SettingsSwitcher
import app.settings.SettingsText
import app.settings.VisibleItem
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import theme.appColors

/**
 * One row of a settings list, drawn after the kind of [item]; [onClick] runs on a tap of a row
 * that takes taps (a switch only while it is enabled). The kinds that only the settings adapter
 * of the more tab shows (profile, feature cards, logout and the like) draw nothing here.
 */
@Composable
fun SettingsMenuItem(item: VisibleItem, onClick: () -> Unit) {
    // Kinds not listed here fall to the else branch and take no space in the list.
    when (item) {
        is SettingsSection -> SectionTitle(stringResource(item.title))
        is SettingsSubsection -> {
            // Unlike a section, a subsection's title is already text and is not looked up as a
            // resource.
            SectionTitle(item.section)
            if (item.hasBottomDivider) HorizontalDivider(color = MaterialTheme.appColors.divider)
        }
        is SettingsSubtitle -> Text(
            text = item.text.orEmpty(),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.appColors.textSecondary,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        )
        is SettingsChecker -> {
            // Radio, switch, menu, lock and one-tap rows draw their divider above the row when
            // hasTopDivider is set.
            if (item.hasTopDivider) HorizontalDivider(color = MaterialTheme.appColors.divider)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                TitleAndDescription(stringResource(item.data.title), item.data.description?.let { stringResource(it) }, Modifier.weight(1f))
                // Only a value of true marks the button. The button's own click runs the same
                // onClick as the row.
                RadioButton(selected = item.isSelected == true, onClick = onClick)
            }
        }
        is SettingsSwitcher -> {
            if (item.hasTopDivider) HorizontalDivider(color = MaterialTheme.appColors.divider)
            // When the switch is disabled, the row ignores taps as well.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
                    .clickable(enabled = item.isSwitchEnabled, onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                item.data.icon?.let { RowIcon(it) }
                TitleAndDescription(
                    item.data.titleVariable ?: stringResource(item.data.title),
                    item.data.description?.let { stringResource(it) },
                    Modifier.weight(1f),
                )
                // The switch shows item.isChecked and ignores the new value it reports. It only
                // moves when the caller supplies an entry with the other state.
                Switch(checked = item.isChecked, onCheckedChange = { onClick() }, enabled = item.isSwitchEnabled)
            }
        }
        is SettingsMenu -> {
            if (item.hasTopDivider) HorizontalDivider(color = MaterialTheme.appColors.divider)
            // The app language, not the device locale, picks the text of a variable title; without
            // a variable title the title resource is used.
            val language = LocalContext.current.appLanguage
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 16.dp),
            ) {
                item.data.iconRes?.let { RowIcon(it) }
                Text(
                    text = item.data.variableTitle?.getLocalizedText(language) ?: stringResource(item.data.titleRes),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.appColors.textPrimary,
                )
            }
        }
        is SettingsLockAccount -> {
            // The lock-account and one-tap-fuel rows are the title column alone, made tappable
            // across the full width.
            if (item.hasTopDivider) HorizontalDivider(color = MaterialTheme.appColors.divider)
            TitleAndDescription(
                stringResource(item.title),
                item.description?.let { stringResource(it) },
                Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        is SettingsOneTapFuel -> {
            if (item.hasTopDivider) HorizontalDivider(color = MaterialTheme.appColors.divider)
            TitleAndDescription(
                stringResource(item.title),
                item.description?.let { stringResource(it) },
                Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        is SettingsFullTankLimit -> TitleAndDescription(
            stringResource(item.title),
            item.fullTankLimitAmount?.formatCurrencyDecimal(
                format = PrefixFormat.WithoutSpace,
                precision = CurrencyPrecision.IntegerOrTwoDecimals,
            ) ?: item.description?.let { stringResource(it) },
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        )
        is SettingsText -> {
            // This is the only row with its divider below instead of above. The value sits at the
            // end, after the weighted title column takes the rest of the width.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
                    .clickable(enabled = item.isClickable(), onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                TitleAndDescription(stringResource(item.getTitle()), item.getDescription()?.let { stringResource(it) }, Modifier.weight(1f))
                Text(text = item.getValue(), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.appColors.textSecondary)
            }
            if (item.getHasDivider()) HorizontalDivider(color = MaterialTheme.appColors.divider)
        }
        is SettingsBanner -> {
            val language = LocalContext.current.appLanguage
            val data = item.data
            // A text banner shows its own text, localized by the app language; any other banner
            // shows its string resource. If either is missing, the line is empty.
            val message = if (data is SettingsBannerData.BannerText) {
                data.bannerText?.getLocalizedText(language).orEmpty()
            } else {
                data.text?.let { stringResource(it) }.orEmpty()
            }
            Text(
                text = message,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.appColors.textPrimary,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        is SettingsEmptySpace -> Spacer(Modifier.height(with(LocalDensity.current) { item.spaceInPx.toDp() }))
        is SettingsFooterAppVersion -> Text(
            text = item.text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.appColors.textSecondary,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
        else -> Unit
    }
}

/**
 * Section header: more padding above than below, so it stands apart from the rows before it.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.appColors.sectionHeaderText,
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
    )
}

@Composable
private fun TitleAndDescription(title: String, description: String?, modifier: Modifier) {
    // The caller's modifier sets the column's width, click and padding, so the same column serves
    // as a whole row or as the weighted part of one.
    Column(modifier = modifier) {
        Text(text = title, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.appColors.textPrimary)
        // With no description, the column holds only the title.
        if (description != null) {
            Text(text = description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.appColors.textSecondary)
        }
    }
}

@Composable
private fun RowIcon(iconRes: Int) {
    // The icon is 24 dp with no content description, followed by a 16 dp gap. Both sit in the
    // caller's Row, so the gap is horizontal.
    Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
    Spacer(Modifier.width(16.dp))
}
