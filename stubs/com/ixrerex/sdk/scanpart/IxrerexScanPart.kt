// Stands in for the document-verification SDK's scan part (com.ixrerex.sdk.scanpart.IxrerexScanPart),
// which the bundled copy under src/main/java lacks and the registry doesn't serve: the capture of
// one credential part, reporting its steps to the scan part interface.
package com.ixrerex.sdk.scanpart

import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanMode
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.retry.IxrerexRetryReason

class IxrerexScanPart internal constructor(
    val credentialPart: IxrerexCredentialPart,
    val scanPartInterface: IxrerexScanPartInterface,
) {
    /** How this part is captured; no capture runs here, so none is chosen. */
    val scanMode: IxrerexScanMode? = null

    private var isRunning = false

    fun start() {
        isRunning = true
        scanPartInterface.onScanStep(IxrerexScanStep.STARTED, null)
    }

    fun retry(reason: IxrerexRetryReason) {
        check(isRunning) { "The scan part is not running" }
        scanPartInterface.onScanStep(IxrerexScanStep.STARTED, null)
    }

    /** Falls back to manual capture. */
    fun fallback() {
        scanPartInterface.onScanStep(IxrerexScanStep.STARTED, null)
    }

    fun finish() {
        isRunning = false
    }
}
