/*
 * Shows a bottom sheet that asks the user to confirm a voucher redemption and reports the choice
 * to its parent fragment; for online vouchers it shows a reminder instead. newInstance stores the
 * outlet name and the online flag, and onViewCreated picks the texts from that flag. Both buttons
 * and a dialog cancel call back through OnConfirmListener.
 */
package com.alsaria.zap.deals.vouchers.details.confirm

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentBottomSheetConfirmVoucherRedeemBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.booleanArgument
import com.alsaria.zap.utils.stringArgument
import com.alsaria.zap.utils.viewBinding

class ConfirmVoucherBottomSheetFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(FragmentBottomSheetConfirmVoucherRedeemBinding::bind)

    private var outletName: String? by stringArgument()
    private var isOnlineVoucher by booleanArgument()

    interface OnConfirmListener {
        /**
         * Called when the confirm button is clicked
         */
        fun onConfirm()

        fun onCancel()
    }

    /**
     * This is read on each use. The parent fragment must implement OnConfirmListener, otherwise
     * the cast throws, and a missing parent also makes the cast throw.
     */
    private val onConfirmListener
        get() = parentFragment as OnConfirmListener

    /**
     * Runs when the dialog is cancelled, for example by a back press or a touch outside. dismiss()
     * from the buttons does not route through here, so the listener is not called twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onConfirmListener.onCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBottomSheetConfirmVoucherRedeemBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Online vouchers keep the layout's default confirm button text, and offline ones keep the
        // default cancel text. A null outletName is formatted into the title as "null".
        if (isOnlineVoucher) {
            binding.title.text = getString(R.string.text_reminder)
            binding.subtitle.text = getString(R.string.text_online_store_qr_disclaimer)
            binding.cancelButton.text = getString(R.string.text_got_it)
        } else {
            binding.title.text = getString(R.string.text_confirm_this_voucher_is_redeemed_at_s, outletName)
            binding.subtitle.text = getString(R.string.text_redeemed_voucher_is_not_reversable)
            binding.confirmButton.text = getString(R.string.text_redeem_button_label)
        }

        binding.confirmButton.setOnClickListener {
            onConfirmListener.onConfirm()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            onConfirmListener.onCancel()
            dismiss()
        }
    }

    companion object {
        fun newInstance(outletName: String?, isOnlineVoucher: Boolean) = ConfirmVoucherBottomSheetFragment().apply {
            this.outletName = outletName
            this.isOnlineVoucher = isOnlineVoucher
        }
    }
}
