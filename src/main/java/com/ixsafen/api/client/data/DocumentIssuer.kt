/*
 * Serializable issuer record whose displayName property maps to the "display" key.
 */
package com.ixsafen.api.client.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DocumentIssuer(
    @SerialName("display") val displayName: String,
    val alpha2: String,
)
