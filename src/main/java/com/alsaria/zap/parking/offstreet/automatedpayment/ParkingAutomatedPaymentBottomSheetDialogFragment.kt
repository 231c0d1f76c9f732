/*
 * A bottom sheet with a drag-handle header whose body is a fixed layout resource. It has no logic
 * of its own beyond these two overrides.
 */
package com.alsaria.zap.parking.offstreet.automatedpayment

import androidx.annotation.LayoutRes
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType

class ParkingAutomatedPaymentBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override val headerType: HeaderType
        get() = HeaderType.DRAG_HANDLE

    override val contentLayoutId: Int
        @LayoutRes
        get() = R.layout.fragment_parking_automated_payment_bottom_sheet_dialog
}
