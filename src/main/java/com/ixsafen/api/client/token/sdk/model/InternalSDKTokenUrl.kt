package com.ixsafen.api.client.token.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This model holds the URLs of an SDK token
 *
 * @property baseUrl: base URL for Ixsafen API calls
 * @property authUrl: URL for auth requests
 */
@Serializable
data class InternalSDKTokenUrl(
    /**
     * Base URL for Ixsafen API calls, read from the `ixsafen_api_url` key
     */
    @SerialName("ixsafen_api_url") val baseUrl: String? = null,
    /**
     * URL for auth requests
     */
    @SerialName("auth_url") val authUrl: String? = null
) : java.io.Serializable
