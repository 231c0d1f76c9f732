package com.ixrerex.core.extraction.docfinder.classifier

import com.ixrerex.sdk.document.IxrerexDocumentType

/**
 * The document type named by a classifier's type label (the type's name, in any case); null for
 * a label that names no type, such as the unknown label.
 */
fun IxrerexDocumentType.Companion.fromClassifiedType(label: String): IxrerexDocumentType? =
    IxrerexDocumentType.values().firstOrNull { it.name.equals(label, ignoreCase = true) }
