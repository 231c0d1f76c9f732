package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Model representing a collection of dormant notifications
 * @property notifications List of dormant notifications
 */
data class DormantNotifications(
    @c_2("notifications") val notifications: List<DormantNotification> = emptyList(),
)
