// Stands in for the document-verification SDK's confirmation handler (see IxrerexPartHandler).
package com.ixrerex.sdk.handler

import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.views.IxrerexConfirmationView

class IxrerexConfirmationHandler : IxrerexPartHandler<IxrerexConfirmationView>() {
    /** Keeps the capture: the scan part can finish. */
    fun confirm() = report(IxrerexScanStep.CAN_FINISH)
}
