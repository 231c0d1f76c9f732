/*
 * Maps the five notification SettingsLabel entries to their ReachNotificationKey; any other label
 * makes error throw IllegalStateException, so call it only for these switch rows.
 */
package app.settings.notifications

import app.settings.SettingsLabel

fun SettingsLabel.toReachKey() = when (this) {
    SettingsLabel.NotificationTopUpReceiptEmail -> ReachNotificationKey.EmailTopUpReceipt
    SettingsLabel.NotificationPaymentReceiptsEmail -> ReachNotificationKey.EmailPaymentReceipts
    SettingsLabel.NotificationStatementEmail -> ReachNotificationKey.EmailMonthlyStatement
    SettingsLabel.NotificationMarketingEmail -> ReachNotificationKey.EmailMarketing
    SettingsLabel.NotificationMarketingPush -> ReachNotificationKey.PushMarketingMobile
    else -> error("Unexpected: $this")
}
