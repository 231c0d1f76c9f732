/*
 * Maps an optional notification and a pending flag to the topup notification to show, and a valid
 * notification always wins.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.model.launchdarkly.NotificationComponent

class NotificationStateMapper : suspend (NotificationComponent?, Boolean) -> TopupNotification? {
    override suspend fun invoke(notification: NotificationComponent?, pending: Boolean): TopupNotification? =
        create(notification, pending)

    suspend fun create(
        notification: NotificationComponent?,
        pending: Boolean
    ): TopupNotification? = when {
        notification?.isValid() == true -> {
            TopupNotification.NotificationMessage(notification)
        }

        // Without a valid notification, the introduction shows only when nothing is pending;
        // otherwise the result is null.
        !pending -> TopupNotification.CardTerusIntroduction
        else -> null
    }

}
