package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

/**
 * Model representing a dormant notification
 * @property period Notification period
 * @property title Notification title
 * @property message Notification message
 */
data class DormantNotification(
    @SerializedName("period") val period: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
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
