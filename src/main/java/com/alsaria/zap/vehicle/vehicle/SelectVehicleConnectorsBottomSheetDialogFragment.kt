/*
 * Shows a fixed set of three connector types as a selectable list in a bottom sheet. The list
 * starts with every row unselected and is then replaced by whatever
 * SelectVehicleConnectorsViewModel emits. Row taps go to that view model, and its hasChanges flow
 * enables or disables the confirm button. Pressing the button dismisses the sheet and asks the
 * view model to confirm. Its confirmedConnectors flow is then passed on to the parent fragment's
 * SaveVehicleViewModel.
 */
package com.alsaria.zap.vehicle.vehicle

import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.shopincar.vehicle.SaveVehicleViewModel
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetSelectVehicleConnectorsBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.ev_charging.ChargingPointType

/**
 * Bottom sheet for picking the charging connector types of a vehicle; confirmed choices are
 * written to the parent fragment's SaveVehicleViewModel.
 */
class SelectVehicleConnectorsBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override val contentLayoutId: Int = R.layout.bottom_sheet_select_vehicle_connectors

    private val binding: BottomSheetSelectVehicleConnectorsBinding by viewBinding(BottomSheetSelectVehicleConnectorsBinding::bind) { contentView }

    /**
     * Fixes both which rows appear and their order: TYPE_2, CCS, then CHADEMO.
     */
    private val supportedConnectors = listOf(
        ChargingPointType.TYPE_2,
        ChargingPointType.CCS,
        ChargingPointType.CHADEMO
    )

    /**
     * Scoped to this sheet, so the in-progress selection lives only as long as the sheet does.
     */
    private val autoAssistanceViewModel by viewModels<SelectVehicleConnectorsViewModel>(
        ownerProducer = {
            this
        }
    )
    /**
     * Scoped to the parent fragment, so the sheet must be shown as a child fragment;
     * requireParentFragment throws otherwise.
     */
    private val vehicleViewModel by viewModels<SaveVehicleViewModel>(
        ownerProducer = {
            requireParentFragment()
        }
    )

    override val isScrollable: Boolean = false

    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    /**
     * Taps only report the connector to the view model; the checked state shown comes back through
     * connectorItems.
     */
    private val connectorsAdapter = VehicleConnectorsAdapter {
        autoAssistanceViewModel.toggleConnector(it)
    }

    private var initialSelectedConnectors: List<ChargingPointType> by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnDebouncedClickListener {
            this.dismiss()
            autoAssistanceViewModel.confirmSelection()
        }

        binding.listView.adapter = connectorsAdapter

        // Seeds the list with three rows, each with false selection, so it is not empty before
        // connectorItems first emits.
        connectorsAdapter.submitList(
            supportedConnectors.map { VehicleConnectorViewState(it, false) }
        )

        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection when it returns.
        autoAssistanceViewModel.connectorItems.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(connectorsAdapter::submitList)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted Boolean from hasChanges toggles whether the confirm button can be pressed.
        autoAssistanceViewModel.hasChanges.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.actionButton.isEnabled = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        autoAssistanceViewModel.confirmedConnectors.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicleViewModel.setConnectorTypes(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {

        /**
         * Builds the sheet and stores the starting selection through the argument delegate.
         */
        fun newInstance(
            initialSelectedConnectors: List<ChargingPointType>
        ): SelectVehicleConnectorsBottomSheetDialogFragment {
            return SelectVehicleConnectorsBottomSheetDialogFragment().apply {
                this.initialSelectedConnectors = initialSelectedConnectors
            }
        }
    }
}
