/*
 * Shows the monthly pass details layout in a non-scrolling bottom sheet with a drag handle,
 * leaving all behaviour to the base class.
 */
package com.alsaria.zap.parking.onstreet.help

import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType

class ParkingOnStreetMonthlyPassHelpBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override val contentLayoutId = R.layout.scrollable_details_street_parking_monthly_pass

    override val headerType: HeaderType = HeaderType.DRAG_HANDLE

    override val isScrollable: Boolean = false

}
