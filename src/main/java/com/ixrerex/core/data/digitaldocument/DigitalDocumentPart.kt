package com.ixrerex.core.data.digitaldocument

import org.json.JSONObject
import java.io.Serializable

/**
 * One part of a digital document, read from an element of its "parts" JSON: the capture options
 * of that part.
 */
class DigitalDocumentPart(jsonObject: JSONObject) : Serializable {
    val options: DigitalDocumentOptions = DigitalDocumentOptions.fromJson(jsonObject)
}
