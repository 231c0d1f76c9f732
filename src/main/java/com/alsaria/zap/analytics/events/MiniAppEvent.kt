/*
 * Defines the mini-app view and error analytics events. Each subclass maps its constructor
 * arguments to a fixed set of properties, and isEnabled returns trackBraze, which both leave
 * false.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class MiniAppEvent(
    override val name: String,
    override val properties: Map<String, Any> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {
    override val isEnabled: Boolean
        get() = trackBraze

    class MiniAppView(
        url: String,
    ) : MiniAppEvent(
            name = "app_mini_app_view",
            properties =
                mapOf(
                    "url" to url,
                ),
        )

    /**
     * error_code stays an Int in the map rather than a string, and as a plain class two identical
     * errors are not equal objects.
     */
    class MiniAppError(
        errorCode: Int,
        method: String,
        url: String,
    ) : MiniAppEvent(
            name = "app_mini_app_error",
            properties =
                mapOf(
                    "error_code" to errorCode,
                    "method" to method,
                    "url" to url,
                ),
        )

    companion object
}
