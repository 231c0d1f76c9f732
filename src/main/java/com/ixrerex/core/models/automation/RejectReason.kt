/*
 * Models a rejection as a general reason code plus labelled details read from JSON; fromJson hands
 * each detail object to parseDetail, and code prefers the first detail's code.
 */
package com.ixrerex.core.models.automation

import com.ixrerex.core.util.map
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class RejectReason(
    val reasonCode: String = "",
    val details: List<ReasonDetail> = mutableListOf()
) : Serializable {

    // The first detail's code takes precedence over the general reason code
    val code: String
        get() = if (details.isEmpty()) reasonCode else details[0].reasonDetailCode

    companion object {
        /**
         * Absent fields become empty strings rather than failing.
         */
        fun parseDetail(json: JSONObject): ReasonDetail {
            val label = json.optString("label", "")
            val code = json.optString("reasonDetailCode", "")
            return ReasonDetail(label, code)
        }

        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): RejectReason {
            val reasonCode = jsonObject.optString("reasonCode")
            // A missing or non-array details field becomes an empty JSONArray, so details ends up
            // empty and code falls back to reasonCode.
            val details = (jsonObject.optJSONArray("details") ?: JSONArray()).map { detailJson: JSONObject ->
                parseDetail(detailJson)
            }
            return RejectReason(reasonCode, details)
        }
    }
}
