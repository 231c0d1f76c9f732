package com.ixrerex.sdk.document

import com.ixrerex.sdk.enums.IxrerexCredentialPart

/**
 * A physical document: its type, its variant and the parts to capture.
 */
data class IxrerexPhysicalDocument(
    val type: IxrerexDocumentType,
    val variant: IxrerexDocumentVariant,
    val parts: List<IxrerexCredentialPart>
) : IxrerexDocument
