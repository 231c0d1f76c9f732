package com.alsaria.zap.payments.topup

import com.alsaria.zap.model.launchdarkly.NotificationComponent

/**
 * The notification that the remote setting puts on the top-up screen, with whether the user's
 * KYC is verified.
 */
data class NotificationState(
    val notificationComponents: NotificationComponent?,
    val kycVerified: Boolean,
)
