/*
 * Shows a bottom sheet explaining that a wallet's transferable balance is too low, built from
 * fragment arguments for the wallet balance, transferable balance, top-up shortfall and whether to
 * offer a learn-more link. Button taps and closing the sheet are reported to the caller through
 * fragment results under the keys "top_up_action", "learn_more_action" and "dismiss_action", so
 * the host must register listeners for those keys.
 */
package com.alsaria.zap.ewallet.p2prestrictions

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetInsufficientTransferableDetailBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import androidx.core.text.parseAsHtml
import java.math.BigDecimal
import com.alsaria.zap.utils.setOnDebouncedClickListener

class InsufficientTransferableDetailBottomSheetFragment : BaseBottomSheetDialogFragment() {
    override val contentLayoutId: Int = R.layout.bottom_sheet_insufficient_transferable_detail

    // Backed by fragment arguments, keyed by property name
    private var walletBalance: BigDecimal by argument()
    private var transferableBalance: BigDecimal by argument()
    private var topupAmount: BigDecimal by argument()
    private var isShowLearnMore: Boolean by argument()

    private val binding: BottomSheetInsufficientTransferableDetailBinding by viewBinding(
        BottomSheetInsufficientTransferableDetailBinding::bind,
    ) { contentView }

    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The shortfall is raised to Constants.minTopUpAmount when it is smaller, so both the
            // text and the requested amount never go below the minimum.
            val fixedTopupAmount = topupAmount.coerceAtLeast(Constants.minTopUpAmount)
            // Shadows the topupAmount property with the formatted string; the BigDecimal value
            // stays in fixedTopupAmount.
            val topupAmount = fixedTopupAmount.formatCurrencyDecimal(PrefixFormat.NoSpace)
            firstText.text = getString(R.string.please_top_up_amount_with_uuu_pay_x, topupAmount).parseAsHtml()

            // Uses IntegerOrTwoDecimals precision, so the button label can be formatted
            // differently from the sentence above it.
            secondaryButton.text =
                getString(
                    R.string.top_up_amount_x,
                    fixedTopupAmount.formatCurrencyDecimal(PrefixFormat.NoSpace, CurrencyPrecision.IntegerOrTwoDecimals),
                )
            secondaryButton.setOnDebouncedClickListener {
                dismiss()
                // Sends the unformatted, coerced amount as a BigDecimal string so the receiver can
                // parse it back exactly.
                setFragmentResult(
                    "top_up_action",
                    bundleOf("key_top_up_amount" to fixedTopupAmount.toString()),
                )
            }

            fourthText.text = walletBalance.formatCurrencyDecimal(PrefixFormat.NoSpace)
            thirdText.text = transferableBalance.formatCurrencyDecimal(PrefixFormat.NoSpace)

            primaryButton.isVisible = isShowLearnMore
            primaryButton.setOnDebouncedClickListener {
                dismiss()
                setFragmentResult(
                    "learn_more_action",
                    bundleOf(),
                )
            }
        }
    }

    /**
     * onCancel and onDismiss both post "dismiss_action", and the button handlers also call
     * dismiss(), so the listener for "dismiss_action" should expect to be called more than once
     * per close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult("dismiss_action", bundleOf())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult("dismiss_action", bundleOf())
    }

    companion object
}
