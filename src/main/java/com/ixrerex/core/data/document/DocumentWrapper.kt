/*
 * Holds the physical and digital document types offered together as one serializable value.
 */
package com.ixrerex.core.data.document

import com.ixrerex.core.data.digitaldocument.DigitalDocumentType
import java.io.Serializable

internal data class DocumentWrapper(val physicalDocuments: List<PhysicalDocumentType>, val digitalDocuments: List<DigitalDocumentType>) : Serializable
