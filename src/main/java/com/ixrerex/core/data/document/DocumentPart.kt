package com.ixrerex.core.data.document

import com.ixrerex.core.data.ScanMode
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import org.json.JSONObject
import java.io.Serializable

/**
 * One side of a document variant and the scan modes that can extract it, read from the variant's
 * "parts" JSON. Requires "side" (a IxrerexCredentialPart name); a missing "extraction" array gives
 * no scan modes, and names that are no ScanMode are skipped.
 */
class DocumentPart(jsonObject: JSONObject) : Serializable {
    val side: IxrerexCredentialPart = IxrerexCredentialPart.valueOf(jsonObject.getString("side"))

    val extraction: List<ScanMode> = jsonObject.optJSONArray("extraction")?.let { modes ->
        (0 until modes.length()).mapNotNull { i ->
            ScanMode.entries.firstOrNull { it.name == modes.optString(i) }
        }
    } ?: emptyList()
}
