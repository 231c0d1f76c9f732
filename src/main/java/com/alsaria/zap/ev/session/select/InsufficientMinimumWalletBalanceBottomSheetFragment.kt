/*
 * Bottom sheet that shows two wallet amounts from its arguments and offers a top-up action and an
 * optional switch-payment action. It shares the parent fragment's ChargerSelectViewModel, so both
 * actions are handed back to the screen that opened it. Each handler dismisses the sheet first and
 * then calls the view model.
 */
package com.alsaria.zap.ev.session.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetInsufficientMinimumWalletBalanceBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import java.math.BigDecimal

class InsufficientMinimumWalletBalanceBottomSheetFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(BottomSheetInsufficientMinimumWalletBalanceBinding::bind)
    /**
     * Scoped to the parent fragment, so calls reach that screen's instance; requireParentFragment
     * throws if the sheet is not shown as a child fragment.
     */
    private val viewModel by viewModels<ChargerSelectViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * These three are set only in newInstance and are read in onViewCreated to fill the text and
     * visibility.
     */
    private var insufficientAmount: BigDecimal by argument()
    private var minimumWalletBalance: BigDecimal by argument()
    private var isSwitchPaymentMethodButtonVisible: Boolean by argument()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return BottomSheetInsufficientMinimumWalletBalanceBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The top-up amount keeps a space after the prefix and uses default precision. The
            // minimum below drops the space and uses IntegerOrTwoDecimals precision.
            actionButton.text = getString(
                R.string.ev_topup_wallet,
                insufficientAmount.formatCurrencyDecimal(PrefixFormat.WithSpace),
            )

            iconImage.setOnClickListener { dismiss() }

            messageText.text = getString(
                R.string.sufficient_wallet_balance_description,
                minimumWalletBalance.formatCurrencyDecimal(
                    format = PrefixFormat.WithoutSpace,
                    precision = CurrencyPrecision.IntegerOrTwoDecimals,
                ),
            )

            // Dismisses before asking the shared view model to navigate to top-up.
            actionButton.setOnClickListener {
                dismiss()
                viewModel.navigateToTopUpScreen()
            }

            // The title text also serves as the switch-payment control. It is hidden unless the
            // caller enables it, and the debounced listener filters repeated taps so the event is
            // not emitted again within 800L.
            titleText.run {
                isVisible = isSwitchPaymentMethodButtonVisible
                setOnClickListener(
                    object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            dismiss()
                            viewModel.emitSwitchPaymentEvent()
                        }
                    },
                )
            }
        }
    }

    companion object {
        /**
         * Sets every argument on the new instance; creating the fragment directly would leave them
         * unset when onViewCreated reads them.
         */
        fun newInstance(
            insufficientAmount: BigDecimal,
            minimumWalletBalance: BigDecimal,
            isSwitchPaymentMethodButtonVisible: Boolean,
        ) = InsufficientMinimumWalletBalanceBottomSheetFragment().apply {
            this.insufficientAmount = insufficientAmount
            this.minimumWalletBalance = minimumWalletBalance
            this.isSwitchPaymentMethodButtonVisible = isSwitchPaymentMethodButtonVisible
        }
    }
}
