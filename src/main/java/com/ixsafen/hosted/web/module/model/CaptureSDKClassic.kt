/*
 * Two required strings that form the bootstrap config's "module" section.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CaptureSDKClassic(
    val type: String,
    val module: String
)
