package com.ixrerex.core.data.document

import com.ixrerex.sdk.document.IxrerexDocumentType
import java.io.Serializable

/**
 * A document that the classifier recognised in a frame: the country label as the classifier gave
 * it, and the document type.
 */
data class ClassifiedDocument(
    val country: String,
    val documentType: IxrerexDocumentType
) : Serializable
