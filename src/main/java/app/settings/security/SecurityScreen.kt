/*
 * Builds the security settings screen. A fixed list of five entries is assembled from the caller's
 * flags, entries whose isVisible is false are dropped, and the remainder is handed to the shared
 * SettingsScreen with the back and item-click callbacks. A tapped entry is passed back to the
 * caller as its VisibleItem.
 */
package app.settings.security

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings.SettingsItem
import app.settings.SettingsLabel
import app.settings.SettingsLockAccount
import app.settings.SettingsMenu
import app.settings.SettingsSubtitle
import app.settings.SettingsSwitcher
import app.settings.VisibleItem
import com.alsaria.zap.R
import com.alsaria.zap.ui.screen.SettingsScreen

@Composable
fun SecurityScreen(
  isFingerprintChecked: Boolean = false,
  isFingerprintVisible: Boolean = false,
  isLockAccountVisible: Boolean = false,
  onBackClick: () -> Unit = {},
  onItemClick: (VisibleItem) -> Unit = {}
) {
  // The list is rebuilt and filtered on every recomposition. With the default arguments, the
  // fingerprint switch and the lock-account entry both get isVisible false and are filtered out.
  SettingsScreen(
    title = R.string.s_settings_screentitle_security,
    items = buildMenuItems(
      isFingerprintChecked = isFingerprintChecked,
      isFingerprintVisible = isFingerprintVisible,
      isLockAccountVisible = isLockAccountVisible,
    ).filter { it.isVisible },
    onBackClick = onBackClick,
    onItemClick = onItemClick,
  )
}

@Composable
private fun buildMenuItems(
  isFingerprintChecked: Boolean,
  isFingerprintVisible: Boolean,
  isLockAccountVisible: Boolean,
): List<VisibleItem> {

  return listOf(
    SettingsSubtitle(
      text = stringResource(R.string.s_settings_header_logindetls)
    ),
    SettingsSwitcher(
      data = SettingsLabel.EnableFingerprint,
      isChecked = isFingerprintChecked,
      isVisible = isFingerprintVisible
    ),
    SettingsMenu(
      data = SettingsItem.ChangePIN,
      hasTopDivider = true
    ),
    SettingsMenu(
      data = SettingsItem.RequirePIN
    ),
    SettingsLockAccount(
      title = R.string.s_settings_label_lockyouraccount,
      description = R.string.s_settings_helptext_lockyouraccount,
      isVisible = isLockAccountVisible
    )
  )
}
