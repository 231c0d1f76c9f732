package com.ixsafen.api.client.token.sdk

import java.io.Serializable

import org.json.JSONObject

data class SDKTokenUrl(
    val baseUrl: String? = null,
    val authUrl: String? = null
) : Serializable {

    companion object {
        internal fun parseJson(json: String): SDKTokenUrl? {
            // Any JSON error or missing key yields null rather than throwing; both
            // "ixsafen_api_url" and "auth_url" must be present.
            return runCatching {
                JSONObject(json).let { data ->
                    SDKTokenUrl(data.getString("ixsafen_api_url"), data.getString("auth_url"))
                }
            }.getOrNull()
        }
    }

}
