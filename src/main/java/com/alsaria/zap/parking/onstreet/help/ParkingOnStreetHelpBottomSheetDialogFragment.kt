/*
 * Shows a bottom sheet explaining on-street parking, with a drag handle and no scrolling, whose
 * single action button opens a live chat. The base class inflates contentLayoutId into
 * contentView, then onViewCreated binds it and wires the button.
 */
package com.alsaria.zap.parking.onstreet.help

import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.BottomSheetParkingOnStreetHelpBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.viewBinding

class ParkingOnStreetHelpBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * The binding is taken from contentView, so it is valid only after the base class has inflated
     * contentLayoutId.
     */
    private val binding by viewBinding(BottomSheetParkingOnStreetHelpBinding::bind) { contentView }

    override val contentLayoutId = R.layout.bottom_sheet_parking_on_street_help

    override val headerType: HeaderType = HeaderType.DRAG_HANDLE

    override val isScrollable: Boolean = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // This must run first so that the base class has set up contentView before binding is
        // first read below.
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnDebouncedClickListener {
            // The debounced listener keeps repeated taps from opening more than one chat, and the
            // tag labels the chat topic.
            navigationListener.startLiveChat(ZendeskChatTag.APP_STREET_PARKING_HOW_IT_WORK)
        }
    }

}
