// Stands in for the document-verification SDK's session controller
// (com.ixrerex.sdk.controller.IxrerexController), which the bundled copy under src/main/java lacks
// and the registry doesn't serve: it holds the session's consents and credentials. No
// verification service is reached here, so a session never initialises: it reports an error that
// can be retried.
package com.ixrerex.sdk.controller

import com.ixrerex.sdk.consent.IxrerexConsentItem
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.ixrerex.sdk.error.IxrerexError
import com.ixrerex.sdk.interfaces.IxrerexControllerInterface

class IxrerexController internal constructor(
    private val token: String?,
    private val dataCenter: IxrerexDataCenter?,
    private val controllerInterface: IxrerexControllerInterface,
) {
    private val consents = mutableMapOf<String, Boolean>()

    var isComplete: Boolean = false
        private set

    private var isStopped = false

    internal fun connect() {
        if (isStopped) return
        controllerInterface.onError(IxrerexError("The verification service can't be reached", true))
    }

    fun userConsented(consentItem: IxrerexConsentItem, userConsent: Boolean) {
        consents[consentItem.id] = userConsent
    }

    fun start(credentialInfo: IxrerexCredentialInfo): IxrerexCredential =
        when (credentialInfo.category) {
            IxrerexCredentialCategory.ID -> IxrerexIDCredential(credentialInfo)
            else -> IxrerexCredential(credentialInfo)
        }

    /** Retries after a retryable [error]. */
    fun retry(error: IxrerexError) {
        connect()
    }

    fun stop() {
        isStopped = true
    }

    fun finish() {
        isComplete = true
    }
}
