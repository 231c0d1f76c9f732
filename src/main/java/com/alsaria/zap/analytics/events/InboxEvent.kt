/*
 * Models inbox analytics events as a sealed set of NamedProperties, where each subclass fixes its
 * event name and builds its property map from its constructor values. No subclass passes
 * trackBraze, so every inbox event reports isEnabled as false.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class InboxEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    companion object

    /**
     * A null userId still puts the user_id key in the map, with a null value, since properties
     * allows Any?.
     */
    data class InboxPageViewed(private val userId: String?) : InboxEvent(
        "app_inbox_page_viewed",
        mapOf(
            "user_id" to userId,
        ),
    )

    data class InboxTabOpened(
        private val userId: String?,
        private val tabIndex: Int,
    ) : InboxEvent(
        "app_inbox_tab_opened",
        mapOf(
            "user_id" to userId,
            "tab" to when (tabIndex) {
                /**
                 * Index 0 is the notifications tab and 1 is the support tab. Any other value, such
                 * as 2 or -1, falls to the else branch and sends an empty string.
                 */
                0 -> "notifications"
                1 -> "support"
                else -> ""
            },
        ),
    )

    data class InboxPushNotificationsAlertViewed(private val userId: String?) : InboxEvent(
        "app_inbox_push_notifications_alert_viewed",
        mapOf(
            "user_id" to userId,
        ),
    )

    data class InboxPushNotificationsEnabled(private val userId: String?) : InboxEvent(
        "app_inbox_push_notifications_enabled",
        mapOf(
            "user_id" to userId,
        ),
    )

    data class InboxPushNotificationsReceived(
        private val userId: String?,
        private val notificationType: String,
    ) : InboxEvent(
        "app_inbox_push_notifications_received",
        mapOf(
            "user_id" to userId,
            "notification_type" to notificationType,
        ),
    )

    override val isEnabled: Boolean
        get() = trackBraze
}
