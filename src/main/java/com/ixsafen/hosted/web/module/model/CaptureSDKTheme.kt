/*
 * Serializable theme made of a name, a string map of legacy settings, and an optional config that
 * defaults to null.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CaptureSDKTheme(
    val name: String,
    val legacyConfig: Map<String, String>,
    val config: WebSdkThemeConfig? = null
)
