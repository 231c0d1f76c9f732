/*
 * Sends an empty request body to an endpoint under the base URL and turns the JSON response into a
 * map from each top-level key to an IxrerexIDResult built from that key's object.
 */
package com.ixrerex.core.api.calls

import com.ixrerex.commons.log.Log
import com.ixrerex.commons.obfuscate.StringDeobfuscator
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.network.ApiCallSettings
import com.ixrerex.core.network.ApiEndpoints
import com.ixrerex.core.network.StringApiCall
import com.ixrerex.sdk.result.IxrerexIDResult
import org.json.JSONObject
import java.util.HashMap

/**
 * API call whose response is parsed into ID results, keyed as in the response
 */

class IdResultsCall(
        apiCallSettings: ApiCallSettings,
        apiCallDataModel: ApiCallDataModel<*>
) : StringApiCall(apiCallSettings, apiCallDataModel) {
    override fun getUri(): String = ApiEndpoints.baseUrl + StringDeobfuscator.deobfuscate(byteArrayOf(), 1493473626205255869L)

    override fun getRequest(): String = ""

    override fun parseResponse(plainTextAnswer: String): Any {
        val results = HashMap<String, IxrerexIDResult>()
        try {
            val responseJson = JSONObject(plainTextAnswer)
            for (id in responseJson.keys()) {
                val result = responseJson.getJSONObject(id)
                results[id] = IxrerexIDResult.fromJson(result)
            }
        } catch (e: Exception) {
            // A parse error is logged and the entries built so far are returned, so a failure at
            // the third key still yields the first two, and malformed JSON yields an empty map.
            Log.w(TAG, "Exception", e)
        }

        return results
    }
}
