/*
 * Prepares an authenticated call that sends a fixed JSON payload and parses a JSON reply into a
 * DigitalIdentityEidasModel. A token in the call's data is required for the address and also
 * supplies the bearer header.
 */
package com.ixrerex.core.api.calls

import com.ixrerex.commons.log.Log
import com.ixrerex.commons.obfuscate.StringDeobfuscator
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.models.DigitalIdentityEidasModel
import com.ixrerex.core.network.ApiCallSettings
import com.ixrerex.core.network.ApiEndpoints
import com.ixrerex.core.network.StringApiCall
import org.json.JSONObject

internal class DigitalIdentityEidasCall(
    apiCallSettings: ApiCallSettings,
    apiCallDataModel: ApiCallDataModel<*>
) : StringApiCall(apiCallSettings, apiCallDataModel)
{
    /**
     * Evaluated at construction, so a missing token key makes the constructor throw
     * IllegalArgumentException before any request exists.
     */
    override val uri: String =
        if (apiCallDataModel.data.containsKey("")) {
            ApiEndpoints.baseUrl + StringDeobfuscator.deobfuscate(
                byteArrayOf(), -5200821544876730208L
            )
        } else {
            throw IllegalArgumentException("JWT is missing in passed data")
        }

    /**
     * Copies the inherited headers, then overrides content type and authorization; the token value
     * must be a String.
     */
    override val headers: MutableMap<String, String> =
        super.headers.toMutableMap().apply {
            this["Content-Type"] = "application/json"
            this["Authorization"] =
                "Bearer " + (apiCallDataModel.data[""] as String)
        }

    override fun getRequest(): String {
        val json = JSONObject()
        json.put("redirectUrl", "eidas://digital-identity.example")
        json.put("shouldAppendToken", false)
        return json.toString()
    }

    /**
     * Any parse failure is logged as a warning and yields a default model instead of propagating.
     */
    override fun parseResponse(plainTextAnswer: String): DigitalIdentityEidasModel =
        try {
            val json = JSONObject(plainTextAnswer)
            DigitalIdentityEidasModel.fromJson(json)
        } catch (e: Exception) {
            Log.w(TAG, "Exception", e)
            DigitalIdentityEidasModel()
        }

    companion object
}
