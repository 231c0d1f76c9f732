package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Model representing a dormant notification
 * @property period Notification period
 * @property title Notification title
 * @property message Notification message
 */
data class DormantNotification(
    @c_2("period") val period: Long? = null,
    @c_2("title") val title: String? = null,
    @c_2("message") val message: String? = null,
) {
    /**
     * Throws when period is null; read it only after isValid is true.
     */
    val periodInSeconds: Long get() = period!!

    /**
     * All three fields are required before the notification can be used.
     */
    val isValid: Boolean
        get() = period != null && title != null && message != null
}
