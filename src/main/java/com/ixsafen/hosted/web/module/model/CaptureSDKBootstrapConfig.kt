/*
 * Serializable shape of the capture SDK bootstrap JSON, with the configuration section kept as an
 * untyped JSON object.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Studio and classic default to null when their keys are absent, and classic is read from the JSON
 * key "module".
 */
@Serializable
internal data class CaptureSDKBootstrapConfig(
    val clientConfiguration: CaptureSDKClientConfiguration,
    val studio: CaptureSDKStudio? = null,
    @SerialName("module")
    val classic: CaptureSDKClassic? = null,
    val configuration: JsonObject
)
