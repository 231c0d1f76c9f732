/*
 * Bottom sheet that asks the user for an amount between a minimum and a maximum and returns it as
 * a BigDecimal. The sheet is built with newInstance and then given a callback with
 * setAmountCallback. onViewCreated picks a range message according to the source and passes the
 * bounds, currency label, hint and continue button to bindAmountInput. Pressing continue parses
 * the typed text, passes it to the callback and always dismisses the sheet. The callback lives
 * only in a field, unlike the source and bounds, which go through argument().
 */
package com.alsaria.zap.payments.dialog

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alsaria.zap.R
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.adjustForKeyboard
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetTopupAmountInputBinding
import ui.clearFocusAndHideKeyboard
import extensions.bindAmountInput
import java.math.BigDecimal

class CustomAmountDialogFragment : BaseBottomSheetFragment() {
    companion object {
        /**
         * Sets the three argument()-backed properties on a fresh instance; chain setAmountCallback
         * on the result to receive the amount.
         */
        fun newInstance(
            source: Source,
            minAmount: BigDecimal,
            maxAmount: BigDecimal,
        ) = CustomAmountDialogFragment().apply {
            this.source = source
            this.minAmount = minAmount
            this.maxAmount = maxAmount
        }
    }

    enum class Source {
        TOPUP, AUTO_TOPUP,
    }

    private val binding by viewBinding(BottomSheetTopupAmountInputBinding::bind)
    private var source: Source by argument()
    private var minAmount: BigDecimal by argument()
    private var maxAmount: BigDecimal by argument()
    /**
     * Stays null until setAmountCallback runs; while null, continue only dismisses the sheet.
     */
    private var amountCallback: ((BigDecimal) -> Unit)? = null

    /**
     * Returns this fragment through apply, so it can be chained straight after newInstance.
     */
    fun setAmountCallback(callback: (BigDecimal) -> Unit) = apply {
        amountCallback = callback
    }

    private fun submitAmount() {
        try {
            // BigDecimal(String) throws on empty or non-numeric text: "12.50" reaches the callback
            // as 12.50, while "" is logged and the callback is skipped.
            amountCallback?.invoke(BigDecimal(binding.editAmount.text.toString()))
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
        } finally {
            // Runs whether parsing succeeded or not, so the sheet never stays open after continue.
            dismiss()
        }
    }

    override fun setupBottomSheet(
        behavior: BottomSheetBehavior<FrameLayout>,
        bottomSheet: FrameLayout
    ) {
        super.setupBottomSheet(behavior, bottomSheet)
        // Turns off drag-to-dismiss for the sheet.
        behavior.isDraggable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetTopupAmountInputBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val message = when (source) {
            Source.AUTO_TOPUP -> {
                // Only the minimum is shown when the maximum does not exceed it
                if (maxAmount <= minAmount) {
                    getString(
                        R.string.message_below_minimum_amount,
                        minAmount.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
                    )
                } else {
                    getString(
                        R.string.message_below_minimum_amount_auto,
                        minAmount.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals),
                        maxAmount.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
                    )
                }
            }
            else -> getString(
                R.string.message_amount_range,
                minAmount.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals),
                maxAmount.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
            )
        }
        binding.label3.text = getString(R.string.label_payment_amount)
        // The range message goes into textHint, the same view handed to bindAmountInput
        // below.
        binding.textHint.text = message

        binding.imageView.setOnClickListener {
            dismiss()
        }
        binding.buttonContinue.setOnClickListener {
            // The keyboard is hidden first because submitAmount dismisses the sheet right after.
            binding.editAmount.clearFocusAndHideKeyboard()
            submitAmount()
        }
        adjustForKeyboard(binding.editAmount, false)
        binding.editAmount.bindAmountInput(
            minAmount,
            maxAmount,
            binding.textCurrency,
            binding.textHint,
            binding.buttonContinue,
        )

        binding.editAmount.requestFocus()
    }
}
