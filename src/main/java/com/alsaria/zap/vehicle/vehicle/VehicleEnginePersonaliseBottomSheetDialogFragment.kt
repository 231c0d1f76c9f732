/*
 * Defines a bottom sheet that supplies the personalise engine sound layout and a drag handle
 * header to BaseBottomSheetDialogFragment, created through newInstance.
 */
package com.alsaria.zap.vehicle.vehicle

import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType

class VehicleEnginePersonaliseBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        fun newInstance() = VehicleEnginePersonaliseBottomSheetDialogFragment()
    }

    override val contentLayoutId: Int = R.layout.fragment_bottom_sheet_personalise_engine_sound

    override val headerType: HeaderType = HeaderType.DRAG_HANDLE
}
