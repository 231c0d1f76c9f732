/*
 * Shows one deal in Compose and drives its purchase through the view model. loadDeal fills
 * dealDetails, which the UI draws. The button calls validatePurchase, and each result in
 * validationResults chooses a sheet, a navigation or an error. A confirmation from the child sheet
 * comes back as a fragment result that calls purchaseDeals. The resulting orders in purchasedDeals
 * decide whether the user sees one voucher or the vouchers list.
 */
package com.alsaria.zap.deals.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.deals.details.mixedPriceDeal.MixedPriceDealRedemptionOptionsBottomSheetFragment
import com.alsaria.zap.deals.main.SourceEnum
import com.alsaria.zap.domain.entity.deals.DealPurchaseValidationResult
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.formatNumber
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The deal that NavigationView.showDealDetails opens (the deals main page and a catalogue's
 * deals): its voucher, summary and price, and the redeem button. The view model checks the
 * redemption; a points deal is confirmed in RedeemConfirmationBottomSheetFragment and then
 * purchased, a points-plus-RM deal goes on in the mixed-price options sheet.
 */
class DealDetailsFragment : BaseScreenFragment() {

    /**
     * Scoped to this fragment, so the deal and its flows survive configuration changes but not
     * leaving the screen.
     */
    override val viewModel: DealDetailsScreenViewModel by viewModels()

    private var source: SourceEnum by argument()
    /**
     * Set through newInstance. It is also the fallback id when a confirmation result carries none.
     */
    private var dealId: String by argument()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so it does
            // not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collects only while the view is at least STARTED. Nothing is drawn until the
                // deal has loaded, because the value starts as null.
                val deal = viewModel.dealDetails.collectAsStateWithLifecycle().value
                if (deal != null) Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = deal.voucherBatch.merchantName)
                    Text(text = deal.voucherBatch.name)
                    Text(text = deal.content.summary)
                    // A free deal shows the string resource instead of a number; any other deal
                    // shows its effective amount, formatted.
                    Text(text = if (deal.price.isFree) getString(R.string.deals_item_free) else deal.price.effectiveAmount.formatNumber())
                    // A sold-out deal disables the button. A click only starts validation, and the
                    // outcome arrives later in validationResults.
                    Button(
                        onClick = viewModel::validatePurchase,
                        enabled = !deal.isSoldOut(),
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text(text = deal.content.buttonText) }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate on the child manager, so results from this fragment's own sheets
        // reach it even after recreation. A missing quantity key reads as 0, because Bundle.getInt
        // defaults to 0.
        childFragmentManager.setFragmentResultListener("request_key_confirm_deal_redemption", this) { _, bundle ->
            viewModel.purchaseDeals(bundle.getString("bundle_key_deal_id") ?: dealId, bundle.getInt("bundle_key_deal_quantity"))
        }
        childFragmentManager.setFragmentResultListener("request_key_voucher_redeemed_success", this) { _, _ ->
            homeNavigationListener.showVouchers(EventValue.SOURCE_DEAL_PURCHASE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observePointsBalance()
        // Runs after the balance observer starts.
        viewModel.loadDeal(dealId)

        // Collected only while the view is STARTED, and cancelled with the view, so no sheet is
        // shown on a stopped screen.
        viewModel.validationResults
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::onValidated)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // One voucher opens as itself; several go to the vouchers list.
        viewModel.purchasedDeals
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { orders ->
                val batchId = viewModel.dealDetails.value?.voucherBatchId
                // singleOrNull is null for both an empty list and several orders. A single order
                // is also sent to the list when the deal details have not loaded, since no batch
                // id is known then.
                val order = orders.singleOrNull()
                if (order != null && batchId != null) {
                    homeNavigationListener.showVoucherRedemption(batchId, order.voucherId)
                } else {
                    homeNavigationListener.showVouchers(EventValue.SOURCE_DEAL_PURCHASE)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onValidated(result: DealPurchaseValidationResult) {
        when (result) {
            is DealPurchaseValidationResult.Passed -> with(result.dealDetails) {
                // The effective amount is converted to Int before it is passed to the sheet.
                RedeemConfirmationBottomSheetFragment.newInstance(id, price.effectiveAmount.toInt(), availableCount)
                    .show(childFragmentManager, RedeemConfirmationBottomSheetFragment::class.java.simpleName)
            }
            is DealPurchaseValidationResult.PassedMixedPrice ->
                MixedPriceDealRedemptionOptionsBottomSheetFragment.newInstance(result)
                    .show(childFragmentManager, MixedPriceDealRedemptionOptionsBottomSheetFragment::class.java.simpleName)
            is DealPurchaseValidationResult.DealLocked -> homeNavigationListener.showBadgeDetailsFlow(result.redemptionCriteriaBadgeId)
            DealPurchaseValidationResult.InactiveLoyaltyCard -> homeNavigationListener.navigateToActivation()
            DealPurchaseValidationResult.InsufficientPoints -> showErrorResource(R.string.error_insufficient_balance_title)
        }
    }

    companion object {
        fun newInstance(source: SourceEnum, dealId: String): DealDetailsFragment = DealDetailsFragment().apply {
            this.source = source
            this.dealId = dealId
        }
    }
}
