/*
 * A bottom sheet that lists vehicles for management, opens the vehicle editor for an existing or
 * new vehicle, and closes itself once the list becomes empty. The view model's screenState is
 * collected only while the view lifecycle is at least started, and each non-null list is handed to
 * the adapter. The adapter's two callbacks are the only routes to navigation. A navigation
 * argument decides whether a success snackbar appears in setupBottomSheet. Editing a vehicle in an
 * active parking session is refused with an error snackbar.
 */
package com.alsaria.zap.parking.offstreet.manage

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.showSnackbarOnView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetParkingManageBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ParkingManageBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override val contentLayoutId: Int = R.layout.bottom_sheet_parking_manage
    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    private val binding by viewBinding(BottomSheetParkingManageBinding::bind) { contentView }
    private val args by navArgs<ParkingManageBottomSheetDialogFragmentArgs>()
    private val viewModel by viewModels<ManageViewModel>()

    /**
     * Read lazily because navArgs can only resolve once the fragment's arguments bundle is
     * attached, which is not yet the case during construction.
     */
    private val showVehicleUpdateSnackbar by lazy { args.showSnackbarVehicleUpdateSuccess }

    /**
     * Created with the fragment, not the view, so the same adapter is reattached each time the
     * view is recreated.
     */
    private val vehicleAdapter = ParkingListVehicleManageAdapter(
        onEditVehicle = ::onVehicleItemClick,
        onAddVehicle = ::onAddVehicleClick,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = vehicleAdapter
            // canScrollVertically(-1) asks whether the list can scroll up. The divider shows only
            // when the list has moved away from its top; at the very top it is GONE.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    viewOnScrollDivider.visibility = if (recyclerView.canScrollVertically(-1)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            })
        }

        // filterNotNull keeps a not-yet-loaded null state from reaching the empty check below, so
        // the sheet is not dismissed before data arrives. Collection stops below STARTED and is
        // cancelled when the view is destroyed.
        viewModel.screenState
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { items ->
                vehicleAdapter.submitList(items)

                // Nothing left to manage, so the sheet closes itself.
                if (items.isEmpty()) {
                    // This variant does not throw if the fragment's state has already been saved.
                    dismissAllowingStateLoss()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun setupBottomSheet(behavior: BottomSheetBehavior<FrameLayout>, bottomSheet: FrameLayout) {
        super.setupBottomSheet(behavior, bottomSheet)
        // Only when the caller passed the update-success flag. setDuration switches the snackbar
        // returned by showSnackbarOnView to the long duration.
        if (showVehicleUpdateSnackbar) {
            binding.root.showSnackbarOnView(
                text = getString(R.string.saved_vehicles_update_success_message),
                type = SnackbarType.SUCCESS,
            ).setDuration(Snackbar.LENGTH_LONG)
        }
    }

    private fun onVehicleItemClick(item: ManageItem.ParkingVehicle) {
        // A vehicle in an active parking session cannot be edited. The error text uses the vehicle
        // number, or an empty string when it is null.
        if (!item.isActiveParkingSession) {
            val direction = ParkingManageBottomSheetDialogFragmentDirections
                .actionParkingManageBottomSheetDialogFragmentToSaveVehicleFragment(item.vehicle.vehicleId)
            findNavController().navigate(direction)
        } else {
            binding.root.showSnackbarOnView(
                getString(R.string.give_location_error, item.vehicle.vehicleNumber.orEmpty()),
                SnackbarType.ERROR,
            ).setDuration(Snackbar.LENGTH_LONG)
        }
    }

    private fun onAddVehicleClick() {
        // Goes to the same destination as editing, but without a vehicle id, so the action's
        // default id applies.
        val direction = ParkingManageBottomSheetDialogFragmentDirections
            .actionParkingManageBottomSheetDialogFragmentToSaveVehicleFragment()
        findNavController().navigate(direction)
    }

    override val isScrollable: Boolean = false

    companion object
}
