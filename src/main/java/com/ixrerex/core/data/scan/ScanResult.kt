/*
 * Contract for one scan step's result: its data, state, automation model and completion checks.
 */
package com.ixrerex.core.data.scan

import com.ixrerex.core.models.automation.AutomationModel

interface ScanResult<T: DataInterface<*>> {
    var state: DataState
    var automationModel: AutomationModel?
    val data: T
    fun isComplete(): Boolean
    val hasData: Boolean
}
