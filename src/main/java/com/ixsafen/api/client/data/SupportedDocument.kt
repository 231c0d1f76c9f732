/*
 * Holds one supported document kind, decoded from JSON with kotlinx.serialization.
 */
package com.ixsafen.api.client.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "issuer" and "type" fill issuerCountry and docType, while properties keeps its own
 * name.
 */
@Serializable
data class SupportedDocument(@SerialName("issuer") val issuerCountry: String,
                             @SerialName("type")  val docType: String,
                             val properties: List<DocumentProperty>)
