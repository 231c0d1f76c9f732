/*
 * Holds whether NFC is present and which standard applies, read from a JSON object; it is
 * Serializable so instances can be passed whole.
 */
package com.ixrerex.core.models.automation

import com.ixrerex.core.enums.NfcStandard
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

data class NfcProperties(
    val hasNfc: Boolean = false,
    val nfcStandard: NfcStandard = NfcStandard.UNDEFINED
) : Serializable {

    companion object {

        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject): NfcProperties {
            // A missing or non-boolean hasNfc reads as false.
            val hasNfc = jsonObject.optBoolean("hasNfc")
            val nfcStandard = NfcStandard.fromString(jsonObject.optString("nfcStandard"))
            return NfcProperties(hasNfc, nfcStandard)
        }
    }
}
