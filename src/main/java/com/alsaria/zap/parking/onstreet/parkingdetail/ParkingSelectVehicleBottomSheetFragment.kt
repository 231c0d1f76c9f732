/*
 * Shows a bottom sheet listing the vehicles from the ParkingVehicleItemsProvider view model, where
 * the user can pick, edit or add a vehicle. Navigation arguments give the currently selected
 * vehicle id, a flag to show a success snackbar, and the key for the fragment result. Picking a
 * vehicle returns it to the caller under that key and closes the sheet. Edit and add both open the
 * save-vehicle screen; only edit passes a vehicle id.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetParkingSelectVehicleBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.vehicle.Vehicle
import app.ui.showSnackbarOnView

class ParkingSelectVehicleBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Private and never reassigned, so isScrollable always reports false.
     */
    private var draggable: Boolean = false

    override val isScrollable: Boolean get() = draggable

    override val contentLayoutId: Int = R.layout.bottom_sheet_parking_select_vehicle
    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    /**
     * Binds against contentView from the base class rather than the fragment's root view.
     */
    private val binding: BottomSheetParkingSelectVehicleBinding by viewBinding(BottomSheetParkingSelectVehicleBinding::bind) {
        contentView
    }

    private val viewModel by viewModels<ParkingVehicleItemsProvider>()

    private val args: ParkingSelectVehicleBottomSheetFragmentArgs by navArgs()

    /**
     * These lazy reads defer navArgs access until first use, once the fragment has its arguments.
     */
    private val selectedVehicleId: String by lazy {
        args.selectedVehicleId
    }

    private val showSuccessSnackbar: Boolean by lazy {
        args.isUpdateSuccess
    }

    private val resultKey: String by lazy {
        args.vehicleSelectedRequestKey
    }

    /**
     * Dismissing with state loss allowed avoids an exception if state was already saved when the
     * user taps.
     */
    private val onVehicleSelected: (Vehicle) -> Unit = {
        setFragmentResult(
            resultKey,
            bundleOf("bundle_key_vehicle" to it)
        )

        dismissAllowingStateLoss()
    }

    /**
     * Created on first use and held by the fragment rather than the view, so the same adapter is
     * reattached if the view is recreated.
     */
    private val adapter: ParkingSelectVehicleListAdapter by lazyNone {
        ParkingSelectVehicleListAdapter(
            selectedVehicleId = selectedVehicleId,
            onSelectVehicle = onVehicleSelected,
            onEditVehicle = {
                findNavController().navigate(
                    ParkingSelectVehicleBottomSheetFragmentDirections
                        .actionParkingSelectVehicleBottomSheetFragmentToSaveVehicleFragment(it.vehicleId)
                )
            },
            onAddVehicle = {
                findNavController().navigate(
                    ParkingSelectVehicleBottomSheetFragmentDirections
                        .actionParkingSelectVehicleBottomSheetFragmentToSaveVehicleFragment()
                )
            }
        )
    }

    override fun setupBottomSheet(
        behavior: BottomSheetBehavior<FrameLayout>,
        bottomSheet: FrameLayout
    ) {
        super.setupBottomSheet(behavior, bottomSheet)
        // Runs whenever the sheet is set up, so a recreated sheet with the same arguments shows
        // the message again.
        if (showSuccessSnackbar) {
            showSuccessMessage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A local copy so the scroll listener keeps the binding of this view.
        val binding = binding
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ParkingSelectVehicleBottomSheetFragment.adapter

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // canScrollVertically(-1) is true once the list has scrolled down from the
                        // top, so the divider shows only then.
                        binding.viewOnScrollDivider.isVisible = recyclerView.canScrollVertically(-1)
                    }
                }
            )
        }

        // Collection pauses while the view lifecycle is below STARTED and resumes after, and each
        // emitted list replaces the adapter contents.
        viewModel.vehicleItems
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { adapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showSuccessMessage() {
        // Duration is set to long after the snackbar is created.
        binding.root.showSnackbarOnView(
            getString(R.string.parking_save_success_message),
            SnackbarType.SUCCESS
        ).setDuration(Snackbar.LENGTH_LONG)
    }

    companion object
}
