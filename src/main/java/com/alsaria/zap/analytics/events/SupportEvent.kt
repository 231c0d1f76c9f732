/*
 * Defines the analytics events for the in-app support area, each turning its constructor values
 * into a fixed event name and a property map exposed through NamedProperties. As in the video
 * player events, isEnabled mirrors trackBraze, which none of these subclasses set, so each reports
 * false.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class SupportEvent(
    override val name: String,
    override val properties: Map<String, Any?> = mapOf(),
    private val trackBraze: Boolean = false
) : NamedProperties {
    override val isEnabled: Boolean
        get() = trackBraze

    companion object

    /**
     * The platform property is not a parameter: every chat-start event carries the constant App
     * beside the caller's user id and source.
     */
    data class SupportChatStarted(
        val userId: String?,
        val source: String
    ) : SupportEvent(
        name = "app_support_chat_started",
        properties = mapOf(
            "user_id" to userId,
            "platform" to "App",
            "source" to source
        )
    )

    data class SupportTabChatHistoryClicked(
        val userId: String?
    ) : SupportEvent(
        name = "app_support_tab_chat_history_clicked",
        properties = mapOf(
            "user_id" to userId
        )
    )

    data class SupportTabCommonIssuesClicked(
        val userId: String?,
        val article: String?
    ) : SupportEvent(
        name = "app_support_tab_common_issues_clicked",
        properties = mapOf(
            "user_id" to userId,
            "article" to article
        )
    )

    data class SupportTabLoadError(
        val userId: String?,
        val errorCode: String?,
        val errorMessage: String?
    ) : SupportEvent(
        name = "app_support_tab_load_error",
        properties = mapOf(
            "user_id" to userId,
            "error_code" to errorCode,
            "error_message" to errorMessage
        )
    )

    /**
     * When redirectUri is omitted, the map still holds the redirect_uri key with a null value,
     * which the Map<String, Any?> type permits.
     */
    data class HelpCentreAccess(
        private val chatTag: String,
        private val experience: String,
        private val redirectUri: String? = null,
    ) : SupportEvent(
        name = "app_support_help_centre_access",
        properties = mapOf(
            "chat_tag" to chatTag,
            "experience" to experience,
            "redirect_uri" to redirectUri,
            "interface_type" to "App",
        )
    )
}
