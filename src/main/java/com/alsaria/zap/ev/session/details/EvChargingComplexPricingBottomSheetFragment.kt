/*
 * Shows a charging session's pricing in a drag-handle bottom sheet, reading all data from the view
 * model shared with the parent fragment. On view creation it fills the adapter with price
 * components, swaps the list for a single rate when the vendor is Charge N GO, then collects
 * session updates to show or hide a service fee row.
 */
package com.alsaria.zap.ev.session.details

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetEvChargingComplexPricingBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.stations.EvVendorTypeEnum
import app.roaming.RoamingFeeFormatter

/**
 * Bottom sheet listing the complex price components (or a single charging rate)
 * of the charging session shown by the parent fragment.
 */
class EvChargingComplexPricingBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetEvChargingComplexPricingBinding::bind) { contentView }
    override val contentLayoutId: Int
        get() = R.layout.ev_charging_complex_pricing_bottom_sheet_fragment

    override val headerType: HeaderType
        get() = HeaderType.DRAG_HANDLE

    private val priceComponentsAdapter = PriceComponentsAdapter()
    /**
     * Scoped to the parent fragment, so this sheet shows the parent's state; requireParentFragment
     * throws if the sheet is not shown as a child fragment.
     */
    private val viewModel: EvChargingDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var vendorType: String by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.priceComponentRecyclerView.adapter = priceComponentsAdapter
        val priceComponents = viewModel.priceComponents
        // The list is submitted for every vendor, even Charge N GO, where it is hidden just below.
        priceComponentsAdapter.submitList(priceComponents)

        // Charge N GO shows a single charging rate instead of the price component list
        if (vendorType == EvVendorTypeEnum.CHARGENGO.toString()) {
            binding.priceComponentRecyclerView.isVisible = false
            binding.textSingleChargingRate.isVisible = true
            binding.textSingleChargingRate.text = viewModel.billingRate
        }

        // flowWithLifecycle stops collecting while the view lifecycle is below STARTED, and the
        // view lifecycle scope cancels the collection when the view is destroyed.
        viewModel.sessionWithDisclaimer.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (sessionState, disclaimerData) ->
                val disclaimer = disclaimerData?.title?.localizeText()
                // Roaming fee is only shown together with a non-blank disclaimer
                val serviceFee = sessionState?.body?.station?.roamingFee?.let { fee ->
                    val feeValue = RoamingFeeFormatter.summarize(fee)
                    // For example, a summary "X" and disclaimer "Y" give "X Y"; a null summary or
                    // a null or blank disclaimer gives null.
                    feeValue?.let { "$it $disclaimer" }?.takeUnless { disclaimer.isNullOrBlank() }
                }
                // Set again on each emission, so the row can appear or disappear as the session
                // changes.
                binding.layoutServiceFee.isVisible = serviceFee != null
                binding.textServiceFee.text = serviceFee
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Use this instead of the constructor, because it stores the vendor type that
         * onViewCreated reads.
         */
        fun newInstance(vendorType: String): EvChargingComplexPricingBottomSheetFragment {
            val fragment = EvChargingComplexPricingBottomSheetFragment()
            fragment.vendorType = vendorType
            return fragment
        }
    }
}
