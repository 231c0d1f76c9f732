/*
 * Builds the notification settings screen. The composable turns user attributes and permission
 * flags into an ordered list of push and email rows, drops the hidden items and hands the rest to
 * the shared SettingsScreen. The push section comes first and the email section second, with
 * spacer items between them.
 */
package app.settings.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.UserAttributes
import app.settings.SettingsBanner
import app.settings.SettingsBannerData
import app.settings.SettingsEmptySpace
import app.settings.SettingsLabel
import app.settings.SettingsSubsection
import app.settings.SettingsSwitcher
import app.settings.VisibleItem
import com.alsaria.zap.R
import com.alsaria.zap.ui.screen.SettingsScreen
import com.alsaria.zap.utils.dpToPx

/**
 * Every parameter has a default. With userAttributes null, every switch is disabled and both
 * banners are hidden. Every switch except marketing email also shows unchecked.
 */
@Composable
fun NotificationsScreen(
    userAttributes: UserAttributes? = null,
    isEmailVerified: Boolean = false,
    isPushAllowed: Boolean = false,
    isMarketingEmailEnabled: Boolean? = null,
    onLinkClick: () -> Unit = { },
    onSwitchRowClick: (VisibleItem) -> Unit = { },
) {
    // Only items whose isVisible is true reach SettingsScreen, so each banner drops out once push
    // is allowed or the email is verified.
    val items =
        buildMenuItems(userAttributes, isEmailVerified, isPushAllowed, isMarketingEmailEnabled)
            .filter { it.isVisible }
    // The link and switch callbacks are passed through unchanged.
    SettingsScreen(
        R.string.screen_title_settings_notifications_section,
        items,
        onLinkClick,
        onSwitchRowClick
    )
}

/**
 * Must run in composition because stringResource reads resources there. A stored attribute that is
 * null counts as checked: a user with no monthly statement value sees that switch on. Payment
 * receipts first fall back to the fuel receipt value. Marketing email instead uses
 * isMarketingEmailEnabled, which is unchecked when null and disabled until it is known. Push rows
 * are enabled only when push is allowed, email rows only when the email is verified, and each also
 * needs userAttributes.
 */
@Composable
private fun buildMenuItems(
    userAttributes: UserAttributes?,
    isEmailVerified: Boolean,
    isPushAllowed: Boolean,
    isMarketingEmailEnabled: Boolean?,
): List<VisibleItem> = listOf(
    SettingsSubsection(
        section = stringResource(R.string.screen_title_notif_settings_push_notification_subsection)
    ),
    SettingsBanner(
        data = SettingsBannerData.AllowPushNotifications,
        isVisible = userAttributes != null && !isPushAllowed
    ),
    SettingsSwitcher(
        data = SettingsLabel.NotificationMarketingPush,
        isChecked = if (userAttributes == null) false else userAttributes.reachNotificationPushMarketingMobile ?: true,
        isSwitchEnabled = userAttributes != null && isPushAllowed,
        hasTopDivider = true,
    ),
    SettingsEmptySpace(spaceInPx = dpToPx(dp = 16)),
    SettingsSubsection(
        section = stringResource(R.string.screen_title_notif_settings_email_notification_subsection)
    ),
    SettingsBanner(
        data = SettingsBannerData.VerifyEmailAddress,
        isVisible = userAttributes != null && !isEmailVerified
    ),
    SettingsSwitcher(
        data = SettingsLabel.NotificationTopUpReceiptEmail,
        isChecked = if (userAttributes == null) false else userAttributes.reachNotificationEmailTopUpReceipt ?: true,
        isSwitchEnabled = userAttributes != null && isEmailVerified,
        hasTopDivider = true,
    ),
    SettingsSwitcher(
        data = SettingsLabel.NotificationPaymentReceiptsEmail,
        // Falls back to the fuel receipt setting when no payment receipts setting is stored
        isChecked = if (userAttributes == null) false else userAttributes.reachNotificationEmailPaymentReceipts
            ?: userAttributes.reachNotificationEmailFuelReceipt
            ?: true,
        isSwitchEnabled = userAttributes != null && isEmailVerified,
    ),
    SettingsSwitcher(
        data = SettingsLabel.NotificationStatementEmail,
        isChecked = if (userAttributes == null) false else userAttributes.reachNotificationEmailMonthlyStatement ?: true,
        isSwitchEnabled = userAttributes != null && isEmailVerified,
    ),
    SettingsSwitcher(
        data = SettingsLabel.NotificationMarketingEmail,
        isChecked = isMarketingEmailEnabled ?: false,
        isSwitchEnabled = userAttributes != null && isEmailVerified && isMarketingEmailEnabled != null,
    ),
    SettingsEmptySpace(spaceInPx = dpToPx(dp = 18)),
)
