/*
 * Shows a bottom sheet with an amount field for the circle's monthly limit. newInstance stores the
 * two bounds and the current amount as arguments, and onViewCreated fills the labels and the field
 * from them. bindAmountInput then watches the field against the bounds. On continue, the parsed
 * amount goes to the view model shared with the parent fragment, and the sheet closes.
 */
package com.alsaria.zap.circles.ui.mycircle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetTopupAmountInputBinding
import extensions.bindAmountInput
import ui.clearFocusAndHideKeyboard
import java.math.BigDecimal

/**
 * Asks for the circle's monthly limit between the two bounds, starting from the current limit; a
 * valid amount goes to the parent's view model, which then asks for the PIN.
 */
class MonthlyLimitAmountInputFragment : BaseBottomSheetFragment() {

    private val binding by viewBinding(BottomSheetTopupAmountInputBinding::bind)
    /**
     * Scoped to the parent fragment, so payNow reaches the same MyCircleViewModel instance that
     * the parent uses. The sheet must be shown as a child fragment, or requireParentFragment
     * throws.
     */
    private val viewModel by viewModels<MyCircleViewModel>(ownerProducer = { requireParentFragment() })

    private var minAmount: BigDecimal by argument()
    private var maxAmount: BigDecimal by argument()
    private var currentAmount: BigDecimal by argument()

    companion object {
        fun newInstance(minAmount: BigDecimal, maxAmount: BigDecimal, currentAmount: BigDecimal) =
            MonthlyLimitAmountInputFragment().apply {
                this.minAmount = minAmount
                this.maxAmount = maxAmount
                this.currentAmount = currentAmount
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetTopupAmountInputBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.label3.text = getString(R.string.monthly_limit_hint)
        binding.textHint.text = getString(
            R.string.message_amount_range,
            minAmount.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals),
            maxAmount.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
        )
        // stripTrailingZeros and toPlainString turn e.g. 500.00 into "500", not "500.00" or
        // "5E+2".
        binding.editAmount.setText(currentAmount.stripTrailingZeros().toPlainString())
        binding.imageView.setOnClickListener { dismiss() }
        binding.buttonContinue.setOnClickListener {
            binding.editAmount.clearFocusAndHideKeyboard()
            // The button is enabled only for an amount within the bounds.
            binding.editAmount.text.toString().toBigDecimalOrNull()?.let(viewModel::payNow)
            // The sheet closes even when the text does not parse as a number; in that case payNow
            // is not called.
            dismiss()
        }
        binding.editAmount.bindAmountInput(
            minAmount,
            maxAmount,
            binding.textCurrency,
            binding.textHint,
            binding.buttonContinue,
        )
        // Focus is requested only after the input is bound, so the field starts active with the
        // current amount in it.
        binding.editAmount.requestFocus()
    }
}
