/*
 * Sends an empty request body to an endpoint under the base URL and returns the response text
 * parsed as a JSONObject.
 */
package com.ixrerex.core.api.calls

import com.ixrerex.commons.log.Log
import com.ixrerex.commons.obfuscate.StringDeobfuscator
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.network.ApiCallSettings
import com.ixrerex.core.network.ApiEndpoints
import com.ixrerex.core.network.StringApiCall
import org.json.JSONObject

/**
 * API call that returns its response parsed as JSON, or an empty JSON object if parsing fails
 */

class JsonResponseCall(
        apiCallSettings: ApiCallSettings,
        apiCallDataModel: ApiCallDataModel<*>
) : StringApiCall(apiCallSettings, apiCallDataModel) {
    override fun getUri(): String = ApiEndpoints.baseUrl + StringDeobfuscator.deobfuscate(byteArrayOf(), 3486798841543688390L)

    override fun getRequest() = ""

    override fun parseResponse(plainTextAnswer: String) = try {
        JSONObject(plainTextAnswer)
    } catch (e: Exception) {
        // Invalid text, including a top-level JSON array, is logged and gives an empty JSONObject
        // instead of an exception.
        Log.w(TAG, "Exception", e)
        JSONObject()
    }
}
