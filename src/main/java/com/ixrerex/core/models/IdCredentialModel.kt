/*
 * An ID-category credential that also holds a mutable chosen country and document. Its startScan
 * returns true only when the country document provider of the shared CountryDocumentModel lists no
 * countries.
 */
package com.ixrerex.core.models

import com.ixrerex.core.Controller
import com.ixrerex.sdk.credentials.IxrerexCredentialCapability
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.document.IxrerexDocument
import com.ixrerex.sdk.document.IxrerexDocumentType
import com.ixrerex.sdk.enums.IxrerexCredentialPart

internal class IdCredentialModel(id: String,
                        capabilities: List<IxrerexCredentialCapability>,
                        val types: ArrayList<IxrerexDocumentType>?,
                        val codes: ArrayList<String>?,
                        requiredParts: List<IxrerexCredentialPart>
) : CredentialDataModel(id, IxrerexCredentialCategory.ID, capabilities, requiredParts) {

    /**
     * Both fields start as null and are not set in this class, so readers must handle the unset
     * case.
     */
    var selectedCountry: String? = null
    var document: IxrerexDocument? = null

    override fun startScan(controller: Controller): Boolean {
        return controller.getDataManager().get(CountryDocumentModel::class.java)
            .countryDocumentProvider
            .countries
            .isEmpty()
    }

}
