package com.alsaria.zap.model.launchdarkly

import com.alsaria.zap.ui.view.NotificationStyle
import com.google.gson.annotations.SerializedName
import my.setel.client.model.variables.UIComponentType

/**
 * A notification that a remote setting puts on a screen: its style ("error", "info" or
 * "warning"), its text and action text in each language (keyed by API tag), and the link that a tap
 * opens.
 */
data class NotificationComponent(
    @SerializedName("subType")
    val subType: String? = null,
    @SerializedName("content")
    val content: Map<String, String> = emptyMap(),
    @SerializedName("action")
    val action: Map<String, String>? = null,
    @SerializedName("link")
    val link: String? = null,
) {
    /**
     * Any subtype other than error or warning shows in the info style.
     */
    val notificationType: NotificationStyle
        get() = when (subType) {
            UIComponentType.Notification.SUBTYPE_ERROR -> NotificationStyle.Error
            UIComponentType.Notification.SUBTYPE_WARNING -> NotificationStyle.Warning
            else -> NotificationStyle.Info
        }

    val hasLink: Boolean
        get() = !link.isNullOrEmpty()

    /**
     * Shown only with a known subtype and some text.
     */
    fun isValid(): Boolean =
        subType != null && UIComponentType.Notification.isValidSubtype(subType) && content.isNotEmpty()
}
