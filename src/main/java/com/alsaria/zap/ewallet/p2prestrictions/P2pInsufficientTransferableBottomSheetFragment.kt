/*
 * Shows a bottom sheet explaining that a P2P transfer exceeds the transferable balance, with the
 * wallet balance, the transferable balance and a top-up button labelled with the amount to add.
 * That amount is the shortfall raised to at least Constants.P2P_TRANSFER_AMOUNT_MIN and is used in
 * the description, the button label and the top-up screen. Tapping top-up asks the view model to
 * refresh the top-up restriction, and its topupBlocked flow then shows either the
 * restricted-payment error or TopupFragment. The host learns the outcome through fragment results:
 * learn more, top up, and dismiss_action.
 */
package com.alsaria.zap.ewallet.p2prestrictions

import android.content.DialogInterface
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import extensions.replaceFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetInsufficientTransferableDetailBinding
import com.alsaria.zap.fuel.purchase.select.FuelInsufficientBalanceViewModel
import com.alsaria.zap.payments.topup.TopupFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import app.navigation.NavigationListener
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal
import theme.resolveColor

class P2pInsufficientTransferableBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Both properties are argument delegates, so they are assigned on the new instance before
         * it is shown; insufficientTransferBalance has no default and must always be passed.
         */
        fun newInstance(
            insufficientTransferBalance: InsufficientTransferBalance,
            isShowLearnMore: Boolean = true,
        ): P2pInsufficientTransferableBottomSheetFragment {
            return P2pInsufficientTransferableBottomSheetFragment().also {
                it.insufficientTransferBalance = insufficientTransferBalance
                it.isShowLearnMore = isShowLearnMore
            }
        }
    }

    private val binding by viewBinding(BottomSheetInsufficientTransferableDetailBinding::bind) { contentView }
    private val viewModel by viewModels<FuelInsufficientBalanceViewModel>()

    override val contentLayoutId = R.layout.bottom_sheet_insufficient_transferable_detail
    override val headerType = HeaderType.CLOSE_BUTTON

    private var insufficientTransferBalance: InsufficientTransferBalance by argument()
    private var isShowLearnMore: Boolean by argument()

    /**
     * Recomputed on each read, so the description, the button label and the top-up screen all get
     * the same value; a shortfall below the minimum becomes the minimum, and a larger one is used
     * as is.
     */
    private val transferAmount: BigDecimal
        get() = insufficientTransferBalance.insufficientAmount.coerceAtLeast(Constants.P2P_TRANSFER_AMOUNT_MIN)

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is followed by onDismiss, so dismiss_action can be set twice; setFragmentResult
        // keeps only the latest result per key, so the host gets one delivery.
        setFragmentResult("dismiss_action", Bundle.EMPTY)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every path that closes the sheet, including the button handlers' dismiss calls, ends
        // here, so dismiss_action accompanies the learn-more and top-up results.
        setFragmentResult("dismiss_action", Bundle.EMPTY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            fourthText.text =
                insufficientTransferBalance.walletBalance.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace)
            thirdText.text = insufficientTransferBalance.transferBalance
                .formatCurrencyDecimal(format = PrefixFormat.WithoutSpace)
            // setText keeps the spans built for the amount, which a plain String would drop.
            firstText.setText(buildDescriptionSpan())
            secondaryButton.text = getString(
                R.string.ewallet_p2p_restriction_amount_button,
                transferAmount.formatCurrencyDecimal(
                    format = PrefixFormat.WithoutSpace,
                    precision = CurrencyPrecision.IntegerOrTwoDecimals
                )
            )
            // When hidden, the sheet offers only top-up and close.
            primaryButton.isVisible = isShowLearnMore
            primaryButton.setOnDebouncedClickListener {
                dismiss()
                // This runs after dismiss(), but it uses a different key from dismiss_action, so
                // the host receives both results.
                setFragmentResult("insufficient_transferable_learn_more_action", Bundle.EMPTY)
            }
            secondaryButton.setOnDebouncedClickListener {
                viewModel.refreshTopupRestriction()
            }
            // Emits after each refreshTopupRestriction call from the top-up button; blocked shows
            // the restricted-payment error instead of opening top-up. The activity must implement
            // NavigationListener or the cast throws.
            viewModel.topupBlocked
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isBlocked ->
                    if (isBlocked) {
                        (requireActivity() as NavigationListener).navigator.showRestrictedPaymentError()
                        dismiss()
                    } else {
                        openTopUpScreen()
                    }
                }
                .launchIn(lifecycleScope)
            // When top-up is not allowed, the button is disabled, so refreshTopupRestriction is
            // never triggered from this sheet.
            secondaryButton.isEnabled = insufficientTransferBalance.canTopup
        }
    }

    private fun buildDescriptionSpan(): SpannableStringBuilder {
        val balanceAmount =
            transferAmount.formatCurrencyDecimal(
                format = PrefixFormat.WithoutSpace,
                precision = CurrencyPrecision.IntegerOrTwoDecimals
            )
        val description = getString(R.string.ewallet_p2p_restriction_1, balanceAmount)
        // The resource must contain the formatted amount exactly as passed; otherwise indexOf
        // returns -1 and the span range is invalid. Only the first occurrence is styled.
        val startIndex = description.indexOf(balanceAmount)
        val endIndex = startIndex + balanceAmount.length

        return SpannableStringBuilder(description).also {
            val textAppearanceSpan =
                TextAppearanceSpan(binding.root.context, R.style.TextAppearance_Zap_Body_Bold)
            val color = binding.root.resolveColor(R.attr.colorPrimary)
            val colorSpan = ForegroundColorSpan(color)

            // The bold appearance and the primary colour cover the same range, so only the amount
            // stands out from the rest of the sentence.
            it.setSpan(textAppearanceSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            it.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    private fun openTopUpScreen() {
        // The result is set before the top-up screen replaces the current fragment; the dismiss()
        // that follows also yields dismiss_action.
        setFragmentResult("insufficient_transferable_top_up_action", Bundle.EMPTY)
        requireActivity().replaceFragment(
            TopupFragment.newInstance(TopupSource.P2P_INSUFFICIENT_TRANSFERABLE, transferAmount),
        )
        dismiss()
    }
}
