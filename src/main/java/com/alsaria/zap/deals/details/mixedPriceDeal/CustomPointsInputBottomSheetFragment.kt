/*
 * Lets the user type a custom points amount for a mixed-price deal and returns the chosen option
 * to whoever opened the sheet. The view model's points range sets up a text watcher on the amount
 * field. That watcher either passes in-range amounts to the view model through selectPoints, or
 * calls the minimum and maximum hints, which clear the selection. Selection changes then rewrite
 * the hint with the matching money amount. Continue posts the current selection as a fragment
 * result and closes the sheet.
 */
package com.alsaria.zap.deals.details.mixedPriceDeal

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.addAmountTextWatcher
import extensions.focusAndShowKeyboard
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetCustomPointsInputBinding
import com.alsaria.zap.domain.entity.deals.DealPurchaseValidationResult
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import java.math.BigDecimal
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CustomPointsInputBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetCustomPointsInputBinding::bind) { contentView }

    private val viewModel by viewModels<CustomPointsInputViewModel>()

    override val contentLayoutId: Int = R.layout.bottom_sheet_custom_points_input
    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON
    override val fullHeight = true
    private val keepOnBack = true

    /**
     * Set only by newInstance through updatePrice, so the fragment should be created through the
     * companion factory.
     */
    private var dealPurchaseValidationResult: DealPurchaseValidationResult.PassedMixedPrice by argument()

    private fun updatePrice(price: DealPurchaseValidationResult.PassedMixedPrice) {
        dealPurchaseValidationResult = price
    }

    /**
     * The sender and the listener must use the same request and bundle keys. The bundle holds
     * whatever the view model has selected at the moment of the click, including null after a hint
     * has cleared it.
     */
    private fun onContinueClicked(v: View) {
        setFragmentResult(
            "request_key_custom_points",
            bundleOf(
                "bundle_key_custom_points" to viewModel.selectedOption.value,
            ),
        )
        dismiss()
    }

    private fun showMinimumHint(minimumPoints: BigDecimal) {
        // The selection is cleared first so that an out-of-range entry cannot be submitted with
        // the last valid option.
        viewModel.clearSelection()

        binding.textHint.text = getString(R.string.deal_custom_points_lower_message, minimumPoints)
    }

    private fun showMaximumHint(maximumPoints: BigDecimal) {
        viewModel.clearSelection()

        binding.textHint.text = getString(R.string.deal_custom_points_exceeded_message, maximumPoints)
    }

    private fun onAmountChanged(input: BigDecimal) {
        viewModel.selectPoints(input)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.custom_points_title))

        binding.buttonContinue.setOnClickListener { onContinueClicked(it) }

        // Focus is set and the keyboard raised at once, so the user can start typing without
        // tapping the field.
        binding.editAmount.focusAndShowKeyboard()
        binding.editAmount.requestFocus()

        // No watcher is attached until a non-null range arrives. distinctUntilChanged keeps an
        // equal range from attaching the watcher again. The range is split into (minimum,
        // maximum), and both values are also captured by the hint callbacks.
        viewModel.pointsRange
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { (minimum, maximum) ->
                binding.editAmount.addAmountTextWatcher(
                    minimum = minimum,
                    maximum = maximum,
                    secondLabelView = binding.textPts,
                    firstLabelView = binding.textHint,
                    submitButtonView = binding.buttonContinue,
                    0,
                    showMinimumMessage = { showMinimumHint(minimum) },
                    showMaximumMessage = { showMaximumHint(maximum) },
                    onAmountChanged = { amount -> onAmountChanged(amount) },
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each non-null selection replaces the hint with exchange-rate text. The money amount is
        // formatted to two decimals with no space after the prefix. Min and max hints overwrite
        // this text, and it overwrites them in turn.
        viewModel.selectedOption
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { option ->
                binding.textHint.text = getString(
                    R.string.custom_points_echange_rate,
                    option.monetaryAmount.formatCurrencyDecimal(
                        format = PrefixFormat.WithoutSpace,
                        precision = CurrencyPrecision.TwoDecimals,
                    ),
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Builds the sheet and stores the validation result before it is shown.
         */
        fun newInstance(dealPurchaseValidationResult: DealPurchaseValidationResult.PassedMixedPrice): CustomPointsInputBottomSheetFragment {
            val fragment = CustomPointsInputBottomSheetFragment()
            fragment.updatePrice(dealPurchaseValidationResult)
            return fragment
        }
    }
}
