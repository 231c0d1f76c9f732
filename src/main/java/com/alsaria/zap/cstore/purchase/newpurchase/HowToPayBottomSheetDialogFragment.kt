/*
 * Shows a drag-handle bottom sheet whose content comes from contentLayoutId and is laid out by the
 * base fragment. Its chat button opens live chat through the host activity, tagged with a
 * store-code tag.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.BottomSheetHowToPayBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import app.navigation.NavigationListener
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener

class HowToPayBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override val contentLayoutId: Int
        get() = R.layout.bottom_sheet_how_to_pay

    /**
     * Bound lazily from contentView, so it can only be used once the base fragment has created the
     * content view.
     */
    private val binding: BottomSheetHowToPayBinding by viewBinding(BottomSheetHowToPayBinding::bind) { contentView }

    override val headerType: HeaderType
        get() = HeaderType.DRAG_HANDLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps repeated within 800 ms are dropped. The host activity must implement
        // NavigationListener, or the cast throws.
        binding.buttonChat.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                (requireActivity() as NavigationListener).startLiveChat(
                    ZendeskChatTag.STORE_SETEL_CODE
                )
            }
        })
    }

    companion object {
        fun newInstance() = HowToPayBottomSheetDialogFragment()
    }
}
