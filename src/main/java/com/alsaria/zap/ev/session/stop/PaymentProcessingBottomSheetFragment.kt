/*
 * Shows a bottom sheet with a playing animation while a charging payment is processed, with a chat
 * button as its only control. The view is inflated in onCreateView, and the binding delegate binds
 * to that root, so binding is used from onViewCreated onwards. Chat opens through the hosting
 * activity, which must implement NavigationListener or the cast throws.
 */
package com.alsaria.zap.ev.session.stop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetEvChargingProcessingPaymentBinding
import app.ui.DebouncedClickListener
import app.navigation.NavigationListener

class PaymentProcessingBottomSheetFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(BottomSheetEvChargingProcessingPaymentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BottomSheetEvChargingProcessingPaymentBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot close the sheet, so whoever shows it has to dismiss
        // it.
        isCancelable = false
        binding.animationView.playAnimation()
        // The listener is built with an 800 ms debounce value so quick repeated taps do not open
        // chat more than once.
        binding.buttonChat.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                (requireActivity() as NavigationListener).startLiveChat(
                    ZendeskChatTag.APP_EV_CHARGING_PAYMENT_PROCESSING
                )
            }
        })
    }

    companion object {

        fun newInstance(): PaymentProcessingBottomSheetFragment {
            return PaymentProcessingBottomSheetFragment()
        }
    }
}
