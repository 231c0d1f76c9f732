/*
 * Serializable link to open: a required url, with a target and a fullscreen flag that may be null.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CaptureSDKExternalLinkResponse(
    val url: String,
    val target: LinkTarget?,
    val fullscreen: Boolean?,
) {
    /**
     * SerialName maps the JSON strings browser and overlay to these constants.
     */
    @Serializable
    enum class LinkTarget(val value: String) {
        @SerialName("browser")
        BROWSER("browser"),
        @SerialName("overlay")
        OVERLAY("overlay"),
    }
}
