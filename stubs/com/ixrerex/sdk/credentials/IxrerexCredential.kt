// Stands in for the document-verification SDK's credential (com.ixrerex.sdk.credentials.IxrerexCredential),
// which the bundled copy under src/main/java lacks and the registry doesn't serve: one credential
// of a session, from which a scan part for one of its parts is made.
package com.ixrerex.sdk.credentials

import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.scanpart.IxrerexScanPart

open class IxrerexCredential internal constructor(private val info: IxrerexCredentialInfo) {
    private var scanPart: IxrerexScanPart? = null

    fun initScanPart(credentialPart: IxrerexCredentialPart, scanPartInterface: IxrerexScanPartInterface): IxrerexScanPart {
        scanPart?.finish()
        return IxrerexScanPart(credentialPart, scanPartInterface).also { scanPart = it }
    }

    fun finish() {
        scanPart?.finish()
        scanPart = null
    }
}
