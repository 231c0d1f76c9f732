/*
 * Shows the screen for a failed Mesra barcode scan. The header's back arrow hands control to the
 * activity's back dispatcher, and its text button opens live chat tagged for this screen. It keeps
 * no state beyond the view binding.
 */
package com.alsaria.zap.deals.scanbarcode

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentScanMesraBarcodeFailBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding

class ScanMesraBarcodeFailFragment : BaseFragment(R.layout.fragment_scan_mesra_barcode_fail) {

    private val binding by viewBinding(FragmentScanMesraBarcodeFailBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.apply {
            setNavigationOnClickListener {
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before default back behaviour.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            setTextButtonClickListener {
                navigationListener.homeNavigationListener.startLiveChat(ZendeskChatTag.APP_SCAN_MESRA_BARCODE_FAIL)
            }
        }
    }

    companion object {
        /**
         * No arguments are needed because the screen shows only fixed layout content.
         */
        fun newInstance() = ScanMesraBarcodeFailFragment()
    }
}
