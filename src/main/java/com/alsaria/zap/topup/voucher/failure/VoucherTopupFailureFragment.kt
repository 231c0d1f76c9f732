/*
 * Shows the failed voucher top-up screen and wires up its exits. System back pops the navigation
 * stack back past the QR payment screen. The toolbar and close button instead dispatch a back
 * press through the activity, so they reach the same handling as the system back key rather than
 * popping on their own. The help button opens live chat tagged for voucher top-up failure.
 */
package com.alsaria.zap.topup.voucher.failure

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentVoucherTopupFailureBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener

class VoucherTopupFailureFragment : BaseFragment(R.layout.fragment_voucher_topup_failure) {

    private val binding by viewBinding(FragmentVoucherTopupFailureBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // System back pops up to and including the QR payment screen
        onBackPressed { onBackPressed() }

        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }

        binding.actionButton.setOnDebouncedClickListener { onCloseClick() }

        // An explicit 800 ms debounce window, so rapid repeated taps open the chat only once.
        binding.buttonHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.startLiveChat(ZendeskChatTag.PAYMENT_VOUCHER_TOPUP_FAIL)
            }
        })
    }

    private fun onBackPressed() {
        // Passing true for inclusive removes the QR payment destination as well, leaving whatever
        // screen sat below it.
        findNavController().popBackStack(R.id.fragment_scan_qr_payment, true)
    }

    private fun onNavigationClick() = requireActivity().onBackPressedDispatcher.onBackPressed()

    private fun onCloseClick() = requireActivity().onBackPressedDispatcher.onBackPressed()
}
