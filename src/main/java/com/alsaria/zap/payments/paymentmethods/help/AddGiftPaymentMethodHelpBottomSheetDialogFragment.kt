/*
 * Shows the gift payment method help layout as a bottom sheet with a drag handle, and its single
 * button opens live chat through the navigation listener shared by the base fragment.
 */
package com.alsaria.zap.payments.paymentmethods.help

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.viewBinding
import app.ui.binding.BottomSheetAddGiftPaymentMethodHelpBinding

class AddGiftPaymentMethodHelpBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * The binding is resolved from the base class's contentView rather than from the view passed
     * to onViewCreated.
     */
    private val binding by viewBinding(BottomSheetAddGiftPaymentMethodHelpBinding::bind, viewProvider = { contentView })

    override val contentLayoutId: Int
        get() = R.layout.bottom_sheet_add_gift_payment_method_help

    override val headerType: HeaderType
        get() = HeaderType.DRAG_HANDLE

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The debounced listener keeps a quick double tap from starting live chat more than once.
        binding.button.setOnDebouncedClickListener {
            navigationListener.startLiveChat()
        }
    }

    companion object {
        fun newInstance(): AddGiftPaymentMethodHelpBottomSheetDialogFragment = AddGiftPaymentMethodHelpBottomSheetDialogFragment()
    }
}
