/*
 * Serializable language and country pair that stands in for a Locale on the wire.
 */
package com.ixsafen.api.client.serializers

import kotlinx.serialization.Serializable

@Serializable
data class LocaleProps(
    val language: String,
    val country: String,
)
