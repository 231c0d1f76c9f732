package com.ixrerex.core.network

/**
 * This data class keeps the settings that are specific for a data center
 *
 * @property url     base url for the data center
 * @property aleKeyId  key id of the ALE key
 * @property alePublicKey public key of the ALE key
 */
data class BackendSettings(
    val url: String,
    val aleKeyId: String,
    val alePublicKey: String
)
