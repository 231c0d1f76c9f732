/*
 * Decides from a Gson-mapped status and event list whether the pub/sub channel is in use, either
 * at all or for one named event.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class PubSubChannelSwitcher(
    @SerializedName(value = "status") val status: PubSubChannelSwitcherStatus = PubSubChannelSwitcherStatus.DISABLED,
    @SerializedName(value = "events") val events: List<String>? = emptyList(),
) {
    fun isServiceAvailable(): Boolean = when (status) {
        PubSubChannelSwitcherStatus.ENABLED -> true
        // WHITELISTED needs at least one listed event, so a null or empty list gives false.
        PubSubChannelSwitcherStatus.WHITELISTED -> events?.isNotEmpty() ?: false
        else -> false
    }

    fun isEventSupported(event: String): Boolean = when (status) {
        PubSubChannelSwitcherStatus.ENABLED -> true
        // Matching is exact string equality: for example, event "a" with events ["a"] gives true,
        // while "A" gives false.
        PubSubChannelSwitcherStatus.WHITELISTED -> events?.contains(element = event) ?: false
        else -> false
    }
}
