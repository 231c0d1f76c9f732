// Stands in for the document-verification SDK's ID credential
// (com.ixrerex.sdk.credentials.IxrerexIDCredential), which the bundled copy under src/main/java
// lacks and the registry doesn't serve: an ID credential, configured with the issuing country and
// the document before its scan part is made.
package com.ixrerex.sdk.credentials

import com.ixrerex.sdk.document.IxrerexDocument

class IxrerexIDCredential internal constructor(info: IxrerexCredentialInfo) : IxrerexCredential(info) {
    private var country: String? = null
    private var document: IxrerexDocument? = null

    fun setConfiguration(country: String, document: IxrerexDocument) {
        this.country = country
        this.document = document
    }
}
