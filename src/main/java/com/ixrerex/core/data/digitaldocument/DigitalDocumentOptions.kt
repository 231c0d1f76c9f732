/*
 * Carries optional settings for capturing a digital document, filled from a JSON object by
 * fromJson, which leaves absent string keys null.
 */
package com.ixrerex.core.data.digitaldocument

import com.ixrerex.core.util.stringOrNull
import org.json.JSONObject
import java.io.Serializable

data class DigitalDocumentOptions(
    val idType: String? = null,
    val captureType: String? = null,
    val fileType: String? = null,
    val maxPages: Int? = null,
    val url: String? = null
    ) : Serializable {
    companion object {
        fun fromJson(options: JSONObject): DigitalDocumentOptions {
            return DigitalDocumentOptions(
                idType = options.stringOrNull("idType"),
                captureType = options.stringOrNull("captureType"),
                fileType = options.stringOrNull("fileType"),
                maxPages = options.optInt("maxPages", 0),
                url = options.stringOrNull("url")
            )
        }
    }
}
