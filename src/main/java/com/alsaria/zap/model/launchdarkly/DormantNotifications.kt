package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

/**
 * Model representing a collection of dormant notifications
 * @property notifications List of dormant notifications
 */
data class DormantNotifications(
    @SerializedName("notifications") val notifications: List<DormantNotification> = emptyList(),
)
