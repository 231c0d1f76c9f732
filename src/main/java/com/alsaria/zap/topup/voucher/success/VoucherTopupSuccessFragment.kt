/*
 * Shows the successful voucher top-up screen, listing the redeemed rules passed in as navigation
 * arguments. The items are read lazily from the args when the view is first created and are
 * submitted to a RedeemInfoAdapter attached to the list. The close button pops back past the QR
 * payment screen, and help opens live chat tagged for success.
 */
package com.alsaria.zap.topup.voucher.success

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentVoucherTopupSuccessBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener

class VoucherTopupSuccessFragment : BaseFragment(R.layout.fragment_voucher_topup_success) {

    private val binding by viewBinding(FragmentVoucherTopupSuccessBinding::bind)

    private val args by navArgs<VoucherTopupSuccessFragmentArgs>()
    /**
     * lazy caches the list for the fragment's lifetime, so a recreated view resubmits the same
     * items without reading the arguments again.
     */
    private val items by lazy { loadItems() }

    /**
     * Created with the fragment rather than the view, so the same adapter instance is reattached
     * if the view is rebuilt.
     */
    private val adapter = RedeemInfoAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onCloseClick() }

        binding.buttonHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.startLiveChat(ZendeskChatTag.PAYMENT_VOUCHER_TOPUP_SUCCESS)
            }
        })

        adapter.submitList(items)
        binding.list.adapter = adapter
    }

    private fun loadItems(): List<RedeemInfoItem> = args.items.toList()

    /**
     * Inclusive pop, so the QR payment screen is removed too.
     */
    private fun onCloseClick() = findNavController().popBackStack(R.id.fragment_scan_qr_payment, true)
}
