/*
 * Shows a bottom sheet that lists vehicles so the user can choose a primary one, edit one or add a
 * new one. Row taps go to the view model through selectVehicle. The view model's vehicles flow
 * feeds the adapter. Its selectionEvents flow passes the chosen id to the parent fragment, if that
 * fragment implements VehicleSelectionListener, and then closes the sheet. Edit and add both open
 * the save-vehicle screen through the navigation listener and then dismiss. A message type given
 * at creation decides which success snackbar, if any, appears after the view is created.
 */
package com.alsaria.zap.vehicle.vehicle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.SelectPrimaryVehicleMessageType
import com.alsaria.zap.databinding.BottomSheetSelectPrimaryVehicleBinding
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.vehicle.Vehicle
import app.ui.DebouncedClickListener
import app.ui.showSnackbarOnView

class SelectPrimaryVehicleBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override val isScrollable: Boolean = false
    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON
    override val contentLayoutId: Int = R.layout.bottom_sheet_select_primary_vehicle

    /**
     * Binds against the base class's contentView, which holds contentLayoutId, rather than the
     * fragment's root view.
     */
    private val binding by viewBinding(BottomSheetSelectPrimaryVehicleBinding::bind) { contentView }

    private val viewModel by viewModels<SelectPrimaryVehicleViewModel>()

    private var initialVehicles by argument<List<Vehicle>>()

    /**
     * Read in onViewCreated, so the chosen snackbar shows again each time the view is recreated.
     */
    private var toastMessage by argument<SelectPrimaryVehicleMessageType>()

    /**
     * The parent fragment implements this to receive the id of the vehicle the view model confirms
     * as selected.
     */
    interface VehicleSelectionListener {
        fun onVehicleSelected(vehicleId: String)
    }

    /**
     * Built at construction time; the lambdas reach viewModel and navigationListener only when a
     * row is tapped.
     */
    private val adapter = SelectPrimaryVehicleAdapter(
        { viewModel.selectVehicle(it) },
        ::onEditVehicleClick
    )

    private fun onEditVehicleClick(vehicleId: String) {
        // Passes the vehicle id so the save screen edits that vehicle; the add path below omits
        // it.
        navigationListener.homeNavigationListener.showSaveVehicleScreen(
            vehicleId = vehicleId,
            source = SaveVehicleFragment.Source.SELECT_PRIMARY_VEHICLE
        )
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        // The 800 ms debounce keeps a quick double tap from opening the save screen twice.
        binding.textAddVehicle.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.homeNavigationListener
                    .showSaveVehicleScreen(
                        source = SaveVehicleFragment.Source.SELECT_PRIMARY_VEHICLE
                    )
                dismiss()
            }
        })

        // Collects only while the view lifecycle is at least STARTED, and stops when the view
        // lifecycle scope is cancelled on view destruction.
        viewModel.vehicles.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { adapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.selectionEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The listener is null when there is no parent or the parent does not implement
                // the interface; the sheet still dismisses.
                vehicleSelectionListener?.onVehicleSelected(it)
                dismiss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        showToastMessage(toastMessage)
    }

    private fun showToastMessage(messageType: SelectPrimaryVehicleMessageType) {
        // None returns early, so no snackbar is posted.
        val message = when (messageType) {
            is SelectPrimaryVehicleMessageType.None -> return
            is SelectPrimaryVehicleMessageType.PrimaryVehicleUpdated -> {
                // Inserts the vehicle number into the formatted success text.
                getString(R.string.msg_primary_vehicle_updated, messageType.vehicleNumber)
            }

            is SelectPrimaryVehicleMessageType.VehicleAdded -> {
                getString(R.string.msg_vehicle_added_success)
            }

            is SelectPrimaryVehicleMessageType.VehicleUpdated -> {
                getString(R.string.msg_vehicle_updated_success)
            }

            is SelectPrimaryVehicleMessageType.VehicleDeleted -> {
                getString(R.string.msg_vehicle_deleted_success)
            }

            else -> ""
        }

        // Posting defers the snackbar until the view is attached and the dialog window can host
        // it. The else branch yields an empty string, which showSnackbarMessage filters out.
        binding.recyclerView.post {
            showSnackbarMessage(message)
        }
    }

    private fun showSnackbarMessage(message: String) {
        if (message.isNotBlank()) {
            // Shown on the dialog's own decor view so it appears above the sheet, anchored to the
            // divider.
            dialog?.window?.decorView?.showSnackbarOnView(
                text = message,
                type = SnackbarType.SUCCESS,
                anchorView = binding.divider
            )
        }
    }

    /**
     * Resolved again on every read, so it follows the current parent fragment.
     */
    private val vehicleSelectionListener: VehicleSelectionListener?
        get() = parentFragment as? VehicleSelectionListener

    companion object {
        /**
         * Stores both values through the argument delegates before the fragment is shown.
         */
        fun newInstance(vehicles: List<Vehicle>, toastMessage: SelectPrimaryVehicleMessageType): SelectPrimaryVehicleBottomSheetDialogFragment {
            return SelectPrimaryVehicleBottomSheetDialogFragment().apply {
                initialVehicles = vehicles
                this.toastMessage = toastMessage
            }
        }
    }
}
