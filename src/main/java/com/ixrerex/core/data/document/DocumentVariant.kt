package com.ixrerex.core.data.document

import com.ixrerex.core.util.map
import com.ixrerex.sdk.document.IxrerexDocumentVariant
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import org.json.JSONObject
import java.io.Serializable

internal class DocumentVariant(val variant: IxrerexDocumentVariant, val parts: List<DocumentPart>, val format: DocumentFormat) : Serializable {
    /**
     * Requires "variant" and throws if it is absent or is not a IxrerexDocumentVariant name; missing
     * "parts" gives an empty list, missing "format" falls back to NONE.
     */
    constructor(jsonObject: JSONObject) : this(
            IxrerexDocumentVariant.valueOf(jsonObject.getString("variant")),
            jsonObject.optJSONArray("parts")?.map { DocumentPart(it) } ?: emptyList<DocumentPart>()
            ,DocumentFormat.valueOf(jsonObject.optString("format", "NONE")) )

    /**
     * Throws rather than returning null, so call hasPart first when the side may be absent.
     */
    fun getPart(credentialPart: IxrerexCredentialPart): DocumentPart = parts.firstOrNull { credentialPart == it.side }
            ?: throw IllegalArgumentException("Could not find $credentialPart")

    fun hasPart(credentialPart: IxrerexCredentialPart): Boolean = parts.any { credentialPart == it.side }
}
