package com.ixrerex.sdk.interfaces

import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate

/**
 * Callbacks of a running scan part: its steps and its updates, each with the data that goes
 * with it (null when none).
 */
interface IxrerexScanPartInterface {

    fun onScanStep(ixrerexScanStep: IxrerexScanStep, data: Any?)

    fun onUpdate(ixrerexScanUpdate: IxrerexScanUpdate, data: Any?)
}
