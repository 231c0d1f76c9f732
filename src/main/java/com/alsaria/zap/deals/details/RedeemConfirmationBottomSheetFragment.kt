/*
 * Shows a bottom sheet where the user picks how many units of a deal to redeem and then confirms.
 * The two image buttons call decrement and increment on a DealDetailsViewModel scoped to this
 * fragment. Its quantity, canChangeQuantity and totalCost flows are collected in onViewCreated to
 * update the texts and button states. The action button sends the deal id and current quantity
 * back as a fragment result and closes the sheet. Build instances through newInstance so the
 * argument properties are set before they are read.
 */
package com.alsaria.zap.deals.details

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetRedeemConfirmationBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.formatNumber
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RedeemConfirmationBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetRedeemConfirmationBinding::bind) { rootView }

    private val viewModel by viewModels<DealDetailsViewModel>()

    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    override val contentLayoutId: Int = R.layout.bottom_sheet_redeem_confirmation

    private var dealId: String by argument()
    private var costPerItem: Int by argument()
    private var maximumRedemptionLimit: Int? by nullableArgument()

    private fun onCancelClick() {
        viewModel.decrement()
    }

    private fun onConfirmClick() {
        viewModel.increment()
    }

    /**
     * The receiver must be registered under the same request key on the same FragmentManager, and
     * it reads the deal id and quantity under these two bundle keys.
     */
    private fun onRedeemClicked() {
        setFragmentResult(
            "request_key_confirm_deal_redemption",
            bundleOf(
                "bundle_key_deal_id" to dealId,
                "bundle_key_deal_quantity" to viewModel.quantity.value
            )
        )
        // Allows dismissal even after the host has saved its state, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageSecond.setOnClickListener { onCancelClick() }
        binding.imageFirst.setOnClickListener { onConfirmClick() }
        binding.actionButton.setOnDebouncedClickListener { onRedeemClicked() }

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
        // restarts on return, so the binding is never touched after the view is destroyed.
        viewModel.quantity
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.textTwo.text = it.toString() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The value is destructured by component order: the first part enables imageSecond
        // (decrement), the second part enables imageFirst (increment).
        viewModel.canChangeQuantity
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (canDecrement, canIncrement) ->
                binding.imageSecond.isEnabled = canDecrement
                binding.imageFirst.isEnabled = canIncrement
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.totalCost
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The free check uses costPerItem, not the total, so a cost of 0 shows the free
                // text for any quantity, while a cost of 250 at quantity 3 shows the formatted
                // total of 750.
                binding.textOne.text = if (costPerItem == 0) {
                    getString(R.string.deals_listing_free_offer)
                } else {
                    getString(
                        R.string.subheading_redeem_confirmation,
                        it.toLong().toBigDecimal().formatNumber()
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * The argument delegates are assigned right after construction, before the fragment is
         * shown, so that onViewCreated and onRedeemClicked can read them.
         */
        fun newInstance(
            dealId: String,
            costPerItem: Int,
            maximumRedemptionLimit: Int?
        ): RedeemConfirmationBottomSheetFragment = RedeemConfirmationBottomSheetFragment().apply {
            this.dealId = dealId
            this.costPerItem = costPerItem
            this.maximumRedemptionLimit = maximumRedemptionLimit
        }
    }
}
