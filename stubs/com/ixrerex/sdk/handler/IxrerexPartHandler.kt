// Stands in for the document-verification SDK's review handlers (com.ixrerex.sdk.handler), which
// the bundled copy under src/main/java lacks and the registry doesn't serve: the shared part of the
// confirmation and reject handlers, bound to the scan part whose captured image the user reviews.
package com.ixrerex.sdk.handler

import android.view.View
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.scanpart.IxrerexScanPart

abstract class IxrerexPartHandler<V : View> {
    private var scanPart: IxrerexScanPart? = null

    /** The parts under review: the part of the attached scan part, none before attach. */
    val parts: List<IxrerexCredentialPart>
        get() = listOfNotNull(scanPart?.credentialPart)

    fun attach(scanPart: IxrerexScanPart) {
        this.scanPart = scanPart
    }

    /** No captured image is kept here, so the view stays empty. */
    fun renderPart(part: IxrerexCredentialPart, view: V) {
        view.contentDescription = part.name
    }

    /** Drops the capture: the scan part shows its scanner again. */
    fun retake() {
        scanPart?.let { it.scanPartInterface.onScanStep(IxrerexScanStep.SCAN_VIEW, null) }
    }

    protected fun report(step: IxrerexScanStep) {
        scanPart?.let { it.scanPartInterface.onScanStep(step, null) }
    }
}
