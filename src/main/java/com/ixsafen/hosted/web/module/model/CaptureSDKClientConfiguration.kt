/*
 * Serializable data holder pairing a token with optional boolean feature flags.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
data class CaptureSDKClientConfiguration(val token: String, val featureFlags: Map<String, Boolean>?)
