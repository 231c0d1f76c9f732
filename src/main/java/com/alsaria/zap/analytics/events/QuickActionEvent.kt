/*
 * Defines the analytics event for a tapped quick action, which reports its own name and a property
 * map through NamedProperties; isEnabled mirrors the trackBraze constructor flag.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class QuickActionEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    trackBraze: Boolean = false,
) : NamedProperties {
    override val isEnabled: Boolean = trackBraze

    /**
     * The event name comes from the caller. A null title or userId stays in the map as a null
     * value, and "OS" is always "Android".
     */
    data class QuickActionClicked(
        private val eventName: String,
        private val title: String?,
        private val userId: String?,
        private val redirectUri: String,
    ) : QuickActionEvent(
        name = eventName,
        properties = mapOf(
            "title" to title,
            "redirect_uri" to redirectUri,
            "user_id" to userId,
            "OS" to "Android",
        ),
    )

    companion object
}
