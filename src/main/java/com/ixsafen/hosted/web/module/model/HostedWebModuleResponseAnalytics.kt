/*
 * Deserializable analytics payload holding one event and optional string properties, which are
 * null when absent.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class HostedWebModuleResponseAnalytics(
    val event: Event,
    val properties: Map<String, String>?
) {
    /**
     * The Kotlin names map to the JSON keys eventName and eventType.
     */
    @Serializable
    internal data class Event(
        @SerialName("eventName")
        val name: String,
        @SerialName("eventType")
        val type: String,
    )
}
