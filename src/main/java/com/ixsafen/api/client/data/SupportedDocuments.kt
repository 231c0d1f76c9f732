/*
 * Pairs the list of supported documents with a string-keyed map of issuer records, both decoded
 * with kotlinx.serialization.
 */
package com.ixsafen.api.client.data

import kotlinx.serialization.Serializable

@Serializable
data class SupportedDocuments(val docs: List<SupportedDocument>, val issuers: Map<String, DocumentIssuer>)
