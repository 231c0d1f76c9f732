/*
 * Describes one physical document type read from JSON, together with its variants. It offers
 * variant lookup and an ordering over document types, and its equality is defined through that
 * ordering.
 */
package com.ixrerex.core.data.document

import com.ixrerex.core.util.map
import com.ixrerex.sdk.document.IxrerexDocumentType
import com.ixrerex.sdk.document.IxrerexDocumentVariant
import org.json.JSONObject
import java.io.Serializable

internal class PhysicalDocumentType(val idType: IxrerexDocumentType, val variants: List<DocumentVariant>) :
        DocumentType, Serializable {

    /**
     * Requires "idType" and throws if it is absent or is not an IxrerexDocumentType name; a
     * missing "variants" array gives an empty list.
     */
    constructor(jsonObject: JSONObject) : this(
            IxrerexDocumentType.valueOf(jsonObject.getString("idType")),
            jsonObject.optJSONArray("variants")?.map { DocumentVariant(it) } ?: emptyList<DocumentVariant>())

    override val type: String get() = idType.toString()

    /**
     * Equality holds only when compareTo returns 0; any object that is not a PhysicalDocumentType
     * counts as unequal.
     */
    override fun equals(other: Any?): Boolean =
        (if (other is PhysicalDocumentType) compareTo(other) else -1) == 0

    //hashcode must not depend on object attribute values
    override fun hashCode() = System.identityHashCode(this)

    /**
     * Returns the first variant that matches, or null if none does.
     */
    fun getVariant(variant: IxrerexDocumentVariant): DocumentVariant? = variants.firstOrNull { variant == it.variant }

    fun hasVariant(variant: IxrerexDocumentVariant): Boolean {
        return variants.any { it.variant == variant }
    }

    /**
     * Orders passport first, then driving licence, then ID card, then visa; for example, ID_CARD
     * compared with DRIVING_LICENSE gives 1.
     */
    override fun compareTo(other: DocumentType): Int =
        when {
            // Any type that is not physical sorts after this one.
            other !is PhysicalDocumentType -> -1
            this.idType == IxrerexDocumentType.PASSPORT && other.idType != IxrerexDocumentType.PASSPORT -> -1
            this.idType == IxrerexDocumentType.DRIVING_LICENSE && other.idType == IxrerexDocumentType.PASSPORT -> 1
            this.idType == IxrerexDocumentType.DRIVING_LICENSE && other.idType != IxrerexDocumentType.DRIVING_LICENSE -> -1
            this.idType == IxrerexDocumentType.ID_CARD && other.idType == IxrerexDocumentType.PASSPORT -> 1
            this.idType == IxrerexDocumentType.ID_CARD && other.idType == IxrerexDocumentType.DRIVING_LICENSE -> 1
            this.idType == IxrerexDocumentType.ID_CARD && other.idType == IxrerexDocumentType.VISA -> -1
            this.idType == IxrerexDocumentType.VISA && other.idType != IxrerexDocumentType.VISA -> 1
            else -> -1
        }
}
