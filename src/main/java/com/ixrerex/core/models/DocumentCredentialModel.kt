/*
 * A document-category credential that carries optional lists of document types and codes. Its
 * startScan reads the shared DocumentModel from the controller's data manager to decide whether a
 * scan must start.
 */
package com.ixrerex.core.models

import com.ixrerex.core.Controller
import com.ixrerex.sdk.credentials.IxrerexCredentialCapability
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.document.IxrerexDocumentType
import com.ixrerex.sdk.enums.IxrerexCredentialPart

internal class DocumentCredentialModel(id: String,
                              capabilities: List<IxrerexCredentialCapability>,
                              val types: ArrayList<IxrerexDocumentType>?,
                              val codes: ArrayList<String>?,
                              requiredParts: List<IxrerexCredentialPart>
) : CredentialDataModel(id, IxrerexCredentialCategory.DOCUMENT, capabilities, requiredParts) {

    override fun startScan(controller: Controller): Boolean {
        // false only when exactly one type and one code are given and the code is known to the document model
        if (types?.size == 1 && codes?.size == 1) {
            val model = controller.getDataManager().get(DocumentModel::class.java)
            // The lock means the variant lookup does not interleave with other code synchronized
            // on the same model instance.
            synchronized(model) {
                // The codes list cannot be null here, because the condition codes?.size == 1 is
                // false for null.
                val code = codes[0]
                val documentVariant = model.getVariant(code)
                if (documentVariant != null) {
                    return false
                }
            }
        }
        // Any other case falls through to true, for example two types, a null codes list or a code
        // with no variant.
        return true
    }

}
