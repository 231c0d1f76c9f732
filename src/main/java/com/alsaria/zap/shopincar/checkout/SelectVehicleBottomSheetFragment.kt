/*
 * Shows the user's vehicles from VehicleSelectViewModel in a bottom sheet and reports the choice
 * to callbacks the caller attaches. Callers build it with newInstance, then chain
 * setVehicleCallback and/or setVehicleIdCallback before showing it. Tapping a vehicle stores it in
 * the view model, calls the vehicle callback and dismisses the sheet. The adapter's second action
 * sends the vehicle id to the id callback, or opens the save-vehicle screen when there is none.
 * The list reloads on every resume, and the highlighted row follows the view model's
 * selected-vehicle flow.
 */
package com.alsaria.zap.shopincar.checkout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetShopInCarSelectVehicleBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import my.setel.client.model.vehicle.Vehicle

class SelectVehicleBottomSheetFragment : BaseBottomSheetDialogFragment() {


    companion object {
        /**
         * A null isSelectable is kept as given; the adapter is passed true in that case.
         */
        fun newInstance(isSelectable: Boolean? = true): SelectVehicleBottomSheetFragment =
            SelectVehicleBottomSheetFragment().apply {
                this.isSelectable = isSelectable
            }
    }

    private val binding by viewBinding(BottomSheetShopInCarSelectVehicleBinding::bind) { contentView }
    private val viewModel: VehicleSelectViewModel by viewModels()
    override val contentLayoutId = R.layout.bottom_sheet_shop_in_car_select_vehicle
    override val headerType = HeaderType.CLOSE_BUTTON
    /**
     * These callbacks are plain fields, so a recreated fragment starts without them and uses the
     * fallbacks below.
     */
    private var onVehicleSelected: ((Vehicle) -> Unit)? = null
    private var onVehicleIdSelected: ((String?) -> Unit)? = null
    private var isSelectable by nullableArgument<Boolean>()

    private val onVehicleClick: (Vehicle) -> Unit = { vehicle ->
        viewModel.selectedVehicle = vehicle
        onVehicleSelected?.invoke(vehicle)
        dismiss()
    }

    private val onVehicleChosenForId: (Vehicle) -> Unit = { vehicle ->
        onVehicleIdChosen(vehicle.vehicleId)
    }

    /**
     * Built on first access in setupRecyclerView from the view model's values at that moment;
     * later changes arrive through updateVehicles and setSelectedVehicle.
     */
    private val adapter by lazyNone {
        VehicleListAdapter(
            viewModel.selectedVehicle,
            viewModel.vehicles,
            onVehicleClick,
            onVehicleChosenForId,
            isSelectable ?: true
        )
    }

    /**
     * Fetching on each resume reloads the list when the user comes back from another screen, such
     * as the save-vehicle screen opened here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchVehicles()
    }

    override var isScrollable: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutScroll = binding.layoutScroll
        layoutScroll.attachScrollListener()

        // The debounce keeps rapid repeated taps from navigating more than once.
        binding.buttonAddVehicle.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                navigateToAddVehicle()
            }
        })

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.listView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectVehicleBottomSheetFragment.adapter
        }

        viewModel.vehicleListLiveData.observe(viewLifecycleOwner) { vehicles ->
            adapter.updateVehicles(vehicles)
        }

        // filterNotNull means a missing selection never clears the current highlight;
        // flowWithLifecycle pauses collection below STARTED, and the view lifecycle scope cancels
        // it when the view is destroyed.
        viewModel.selectedVehicleFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicle ->
                adapter.setSelectedVehicle(vehicle)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Without a callback, opens the add-vehicle screen
    private fun navigateToAddVehicle() {
        // When an id callback is set, null tells the caller to add a new vehicle instead of
        // navigating here.
        onVehicleIdSelected?.let { callback ->
            callback(null)
        } ?: run {
            navigationListener.homeNavigationListener.showShopInCarSaveVehicle()
        }
    }

    /**
     * Same fallback as above, but the save-vehicle screen is opened for this vehicle's id.
     */
    private fun onVehicleIdChosen(vehicleId: String) {
        onVehicleIdSelected?.let { callback ->
            callback(vehicleId)
        } ?: navigationListener.homeNavigationListener.showShopInCarSaveVehicle(vehicleId)
    }

    /**
     * Returns this so the call can be chained after newInstance; it must be set before the user
     * taps a vehicle.
     */
    fun setVehicleCallback(callback: (Vehicle) -> Unit): SelectVehicleBottomSheetFragment {
        this.onVehicleSelected = callback
        return this
    }

    fun setVehicleIdCallback(callback: (String?) -> Unit): SelectVehicleBottomSheetFragment {
        this.onVehicleIdSelected = callback
        return this
    }
}
