/*
 * Holds the scan result for an image. It tracks a processing state beside the multi-resolution
 * image data.
 */
package com.ixrerex.core.data.image

import com.ixrerex.commons.camera.MultiResolutionImageData
import com.ixrerex.core.data.scan.DataState
import com.ixrerex.core.data.scan.ScanResult
import com.ixrerex.core.models.automation.AutomationModel
import java.io.Serializable

internal data class ImageResult(override val data: MultiResolutionImageData = MultiResolutionImageData()) : ScanResult<MultiResolutionImageData>, Serializable {
    override var automationModel: AutomationModel? = null
    override var state: DataState = DataState.TODO

    /**
     * This is true when skipped, when the selected resolution holds data, or once the state
     * reaches SAVING, even without image data.
     */
    override val hasData: Boolean get() = (state == DataState.SKIPPED) || data.getImageData(data.selectedResolution).hasData || state.isAtLeast(DataState.SAVING)
    /**
     * Because && binds tighter than ||, a result that is not skipped needs both image data and a
     * state of at least UPLOADED.
     */
    override fun isComplete(): Boolean = (state == DataState.SKIPPED) || data.getImageData(data.selectedResolution).hasData && state.isAtLeast(DataState.UPLOADED)
}
