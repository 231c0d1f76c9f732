package com.alsaria.zap.fuel.purchase.select

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.alsaria.zap.R
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Pump, fuel type and amount selection at a station, before the fuel purchase flow starts.
 */
class PumpSelectFragment : BaseScreenFragment(R.layout.fragment_pump_select) {

    public override val viewModel: PumpSelectViewModel by viewModels()

    private val binding by viewBinding(ViewBindingFactory)

    private val pumpAdapter = FuelPumpAdapter(::onPumpSelected)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerView.setNavigationOnClickListener(DebouncedBackClickListener(800L, this))
        binding.recyclerPumps.adapter = pumpAdapter
        binding.textFuelType.setOnClickListener { openFuelTypeSelection(viewModel.fuelTypes.value) }

        // One amount page per unit type; the page shown sets the type the amounts are read in.
        val amountPagerAdapter = FuelAmountPagerAdapter(this, viewModel.isPurchaseByVolumeEnabled)
        binding.viewPagerFuelAmount.adapter = amountPagerAdapter
        binding.viewPagerFuelAmount.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.setFuelAmountType(amountPagerAdapter.amountTypes[position])
            }
        })

        viewModel.station
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { station -> binding.textStationName.text = station.name }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pumps
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (pumps, _) -> pumpAdapter.submitList(pumps.ifEmpty { List(4) { FuelPumpState.Loading } }) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.selectedFuelType
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { fuelType -> binding.textFuelType.text = fuelType?.titleRes?.let(::getString) ?: getString(R.string.fuel_type) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.payButtonState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showPayButton)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.fuelTypeSelectionRequired
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::openFuelTypeSelection)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.payValidationResult
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::onPayValidated)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.topupResult
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isSuccess ->
                // A successful top-up is confirmed once the screen settled, and the snackbar goes
                // away on its own.
                if (isSuccess) {
                    SnackbarDelayCoroutine(500L, this, getString(R.string.topup_success), SnackbarType.SUCCESS)
                    dismissSnackbarAfterDelay()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.trackScreenLoadTime()
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch { PumpSelectLoadCoroutine(this@PumpSelectFragment) }
    }

    /** The bottom bar that holds the pay button; snackbars are anchored above it. */
    fun getBottomLayout(): View = binding.layoutBottom

    internal fun onSnackbarShown(shown: Snackbar?) {
        snackbar = shown
    }

    internal fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    /** Opens the payment method sheet for fuel (the sheet is tagged by its class name). */
    internal fun onPaymentMethodSelectionRequested() {
        navigationListener.showPaymentMethodSelectionDialog(PassThroughSource.FUEL)
    }

    internal fun onBackClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onPumpSelected(pump: FuelPumpState.FuelPump) {
        viewModel.selectPump(pump.pumpDto)
    }

    private fun showPayButton(state: PayButtonState) {
        binding.buttonPay.isVisible = state.isPayVisible
        binding.buttonPay.isEnabled = state.isPayEnabled && !state.isLoading
        if (state is PayButtonState.PayButtonInfo) {
            binding.buttonPay.text = state.getPayButtonText(requireContext())
            binding.buttonPay.setOnClickListener { viewModel.onPayClicked(state) }
        } else {
            binding.buttonPay.setOnClickListener(null)
        }
    }

    private fun openFuelTypeSelection(fuelTypes: List<com.alsaria.zap.fuel.purchase.FuelType>) {
        val tag = SelectFuelTypeFragment::class.java.name
        if (fuelTypes.isEmpty() || childFragmentManager.findFragmentByTag(tag) != null) return
        SelectFuelTypeFragment.newInstance(fuelTypes).show(childFragmentManager, tag)
    }

    private fun onPayValidated(result: PayValidationResult) {
        when (result) {
            is PayValidationResult.SelectFuelType -> openFuelTypeSelection(result.fuelTypes)
            is PayValidationResult.Proceed -> onProceed(result)
            else -> {}
        }
    }

    private fun onProceed(result: PayValidationResult.Proceed) {
        val directions = if (result.state.isShopInCarEnabled) {
            // One store opens its catalogue directly; several stores are picked from first.
            if (result.hasSingleStore) {
                PumpSelectFragmentDirections.actionPumpSelectFragmentToShopInCarStoreCatalogueFragment()
            } else {
                PumpSelectFragmentDirections.actionPumpSelectFragmentToShopInCarStoreSelectFragment()
            }
        } else {
            PumpSelectFragmentDirections.actionPumpSelectFragmentToFuelPurchaseFlowFragment(stationId = viewModel.stationId)
        }
        findNavController().navigate(directions)
    }

    companion object {
        /** Nudges the arrow beside the fuel type, hinting that the row opens a selection. */
        fun onResumeRightArrowAnimation(fragment: PumpSelectFragment) {
            val arrow = fragment.binding.imageRightArrow
            ObjectAnimator.ofFloat(arrow, View.TRANSLATION_X, 0f, 12f, 0f).setDuration(600L).start()
        }
    }
}
