/*
 * Describes a digital document type parsed from JSON. The type key is required and getString
 * throws if it is absent, the title defaults to empty, and each entry of the optional parts array
 * becomes a DigitalDocumentPart.
 */
package com.ixrerex.core.data.digitaldocument

import com.ixrerex.core.data.document.DocumentType
import com.ixrerex.core.util.map
import org.json.JSONObject
import java.io.Serializable
import java.text.Collator

class DigitalDocumentType(jsonObject: JSONObject) : DocumentType, Serializable {

    override val type: String
    val title: String
    val parts: List<DigitalDocumentPart>

    init {
        type = jsonObject.getString("type")
        title = jsonObject.optString("title", "")
        val partsJson = jsonObject.optJSONArray("parts");
        parts = partsJson?.map(::DigitalDocumentPart) ?: emptyList()
    }

    override fun compareTo(other: DocumentType): Int {
        if (other is DigitalDocumentType) {
            val c0 = Collator.getInstance().getCollationKey(type)
            val c1 = Collator.getInstance().getCollationKey(other.type)
            return c0.compareTo(c1)
        }
        // Any other kind of DocumentType always sorts after this one. Two digital types are
        // ordered by their type strings using the default collator.
        return -1
    }
}
