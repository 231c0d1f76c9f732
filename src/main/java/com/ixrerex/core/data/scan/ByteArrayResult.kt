/*
 * Wraps scanned byte data with a processing state and an optional automation model, and judges
 * completeness from both.
 */
package com.ixrerex.core.data.scan

import com.ixrerex.core.models.automation.AutomationModel
import java.io.Serializable

data class ByteArrayResult(
    override val data: ByteArrayData
): ScanResult<ByteArrayData>, Serializable {
    override var state: DataState = DataState.TODO
    override var automationModel: AutomationModel? = null
    /**
     * A skipped result counts as complete; otherwise bytes must be present and the state at least
     * UPLOADED.
     */
    override fun isComplete() = state == DataState.SKIPPED || data.hasData && state.isAtLeast(DataState.UPLOADED)
    /**
     * Looser than isComplete: SKIPPED, any bytes or a state of at least SAVING each suffice, so
     * empty bytes can still report data.
     */
    override val hasData: Boolean get() = state == DataState.SKIPPED || data.hasData || state.isAtLeast(DataState.SAVING)
}
