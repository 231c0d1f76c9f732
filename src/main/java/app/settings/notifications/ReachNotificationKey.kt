/*
 * Defines five notification keys. Each pairs the attribute key string it is stored under with the
 * analytics EventName for updating it. Because the class is sealed, a when over these keys can be
 * exhaustive.
 */
package app.settings.notifications

import com.alsaria.zap.analytics.EventName

/**
 * Each key is a data object, so it compares by identity and prints its own name, such as
 * EmailMarketing.
 */
sealed class ReachNotificationKey(val attributeKey: String, val eventName: EventName) {
    data object EmailTopUpReceipt : ReachNotificationKey(
        "reach_notification_email_top_up_receipt",
        EventName.APP_REACH_NOTIFICATION_UPDATE_EMAIL_TOPUP
    )

    data object EmailPaymentReceipts : ReachNotificationKey(
        "reach_notification_email_payment_receipts",
        EventName.APP_REACH_NOTIFICATION_UPDATE_EMAIL_PAYMENT_RECEIPTS
    )

    data object EmailMonthlyStatement : ReachNotificationKey(
        "reach_notification_email_monthly_statement",
        EventName.APP_REACH_NOTIFICATION_UPDATE_EMAIL_MONTHLY_STATEMENT
    )

    data object EmailMarketing : ReachNotificationKey(
        "reach_notification_email_marketing",
        EventName.APP_REACH_NOTIFICATION_UPDATE_EMAIL_MARKETING
    )

    data object PushMarketingMobile : ReachNotificationKey(
        "reach_notification_push_marketing_mobile",
        EventName.APP_REACH_NOTIFICATION_UPDATE_PUSH_MARKETING
    )
}
