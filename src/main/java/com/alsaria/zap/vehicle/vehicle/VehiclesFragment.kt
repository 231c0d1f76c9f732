/*
 * Shows the user's vehicles as cards, switching between an empty-state container and a
 * RecyclerView whenever the view model's vehicles flow emits. Tapping a card opens a bottom-sheet
 * menu that carries the vehicle id and number in a custom-data bundle. The menu result either
 * opens a confirm sheet or the save-vehicle screen, and the confirm sheet's result is passed back
 * to the view model. Sheet result listeners are registered in onCreate, while view setup and flow
 * collection run in onViewCreated, with setupViews first so the adapter is attached before any
 * list is submitted.
 */
package com.alsaria.zap.vehicle.vehicle

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentVehiclesBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.ui.sheets.setDialogResultListener
import app.ui.sheets.setMenuResultListener
import app.ui.DebouncedClickListener
import app.ui.showSnackbarOnView

class VehiclesFragment : BaseScreenFragment(R.layout.vehicles_fragment) {

    override val viewModel: VehicleSelectionViewModel by viewModels()

    private val binding by viewBinding(FragmentVehiclesBinding::bind)

    /**
     * Lazy, so one adapter is built per fragment instance and kept across view recreation; its
     * three callbacks are method references into this fragment.
     */
    private val adapter by lazy {
        VehicleCardAdapter(
            ::onAddNewVehicleClick,
            ::onCompleteVehicleProfileClick,
            ::onCardClick,
        )
    }

    companion object {
        fun newInstance(): VehiclesFragment {
            return VehiclesFragment()
        }
    }

    /**
     * onVehicleMenuResult matches the chosen item against these two fields, so onCardClick must
     * show the menu with these same objects.
     */
    private val deleteResource = BottomSheetMenuContent.Resource(R.string.vehicle_delete, true)

    private val completeProfileResource = BottomSheetMenuContent.Resource(R.string.vehicle_complete_profile)

    private val menuResources = listOf(deleteResource, completeProfileResource)

    private fun onAddNewVehicleClick() {
        openAddVehicle()
    }

    /**
     * The id and number travel in the sheet's custom data under "vehicle_id" and "vehicle_number"
     * so they return with the menu result; the keys must match those read in onVehicleMenuResult.
     */
    private fun onCardClick(vehicleNumber: String, vehicleId: String) {
        MenuBottomSheetDialogFragment.newInstance()
            .withItems(menuResources)
            .withCustomData(
                bundleOf("vehicle_id" to vehicleId, "vehicle_number" to vehicleNumber),
            )
            .show(childFragmentManager, "MenuBottomSheetDialogFragment")
    }

    private fun onCompleteVehicleProfileClick(vehicleId: String) {
        openCompleteProfile(vehicleId)
    }

    /**
     * Runs when the sheet shown with "request_key_remove_vehicle" reports its button; if either
     * key is missing from the bundle, nothing reaches the view model.
     */
    private fun onRemoveVehicleResult(data: Bundle) {
        val vehicleNumber = data.getString("vehicle_number") ?: return
        val vehicleId = data.getString("vehicle_id") ?: return
        viewModel.selectPrimaryVehicle(vehicleNumber, vehicleId)
    }

    /**
     * A result whose bundle lacks either key is dropped before matching; any content other than
     * the two menu fields is only logged.
     */
    private fun onVehicleMenuResult(content: BottomSheetMenuContent, data: Bundle) {
        val vehicleNumber = data.getString("vehicle_number") ?: return
        val vehicleId = data.getString("vehicle_id") ?: return

        when (content) {
            deleteResource -> {
                showRemoveVehicleDialog(vehicleNumber, vehicleId)
            }
            completeProfileResource -> {
                openCompleteProfile(vehicleId)
            }

            else -> Logger.log("Unhandled object")
        }
    }

    /**
     * The same two values are copied into the alert's custom data so onRemoveVehicleResult can
     * read them back, and its request key must equal the one registered in onCreate.
     */
    private fun showRemoveVehicleDialog(vehicleNumber: String, vehicleId: String) {
        AlertBottomSheetDialogFragment.newVerticalInstance(
            getString(R.string.remove_vehicle_title),
            getString(R.string.remove_vehicle_message),
        )
            .withDestructive(true)
            .withCustomData(
                bundleOf("vehicle_id" to vehicleId, "vehicle_number" to vehicleNumber),
            )
            .withNegativeButton(getString(R.string.remove_vehicle), "request_key_remove_vehicle")
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Both flows use flowWithLifecycle on the view lifecycle, so collection pauses when the view
     * drops below STARTED and ends with the view, keeping binding access inside the view's
     * lifetime.
     */
    private fun observeViewModel() {
        viewModel.vehicles
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicles ->
                when {
                    // For an empty list the app bar collapses without animation and the empty
                    // state replaces the list; the adapter is not updated here, so it keeps its
                    // last list while hidden.
                    vehicles.isEmpty() -> {
                        binding.appBar.setExpanded(false, false)
                        binding.toolbar.title = getString(R.string.vehicles_title)
                        binding.collapsingToolbar.title = getString(R.string.vehicles_title)
                        binding.containerVehiclesEmptyState.isVisible = true
                        binding.recyclerVehicles.isVisible = false
                    }
                    // Only this branch submits data, so the adapter never receives an empty list
                    // from this collector.
                    vehicles.isNotEmpty() -> {
                        binding.toolbar.isActivated = true
                        binding.toolbar.title = getString(R.string.vehicles_title)
                        binding.collapsingToolbar.title = getString(R.string.vehicles_title)
                        binding.recyclerVehicles.isVisible = true
                        binding.containerVehiclesEmptyState.isVisible = false
                        adapter.submitVehicles(vehicles)
                    }
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    is VehicleSelectionEvent.Removed -> showVehicleDeletedMessage()
                    is VehicleSelectionEvent.Error -> showVehicleError(event)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The listener sits on the parent fragment manager under this key and is registered again
        // on each view creation, replacing the earlier one for the same key.
        setFragmentResultListener("VEHICLE_ADDED_OR_UPDATED_SUCCESS") { requestKey, bundle ->
            onVehicleSaveResult(requestKey, bundle)
        }
    }

    /**
     * API 33 and above use the typed getParcelable overload; older versions use the deprecated
     * untyped call with a safe cast, so a value of another type becomes null. A null or unmatched
     * state shows no snackbar.
     */
    private fun onVehicleSaveResult(requestKey: String, bundle: Bundle) {
        val vehicleSaveState =
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("VEHICLE_SAVE_STATE", SaveVehicleFragment.VehicleSaveState::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("VEHICLE_SAVE_STATE") as? SaveVehicleFragment.VehicleSaveState
            }

        when (vehicleSaveState) {
            is SaveVehicleFragment.VehicleSaveState.AddedSuccessState -> {
                showSuccessSnackbar(getString(R.string.vehicle_added))
            }
            is SaveVehicleFragment.VehicleSaveState.EditedState -> {
                showSuccessSnackbar(getString(R.string.vehicle_edited))
            }
            is SaveVehicleFragment.VehicleSaveState.DeletedState -> {
                showVehicleDeletedMessage()
            }
            else -> {}
        }
    }

    private fun setupViews() {
        binding.recyclerVehicles.adapter = adapter
        binding.buttonAddVehicle.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    openAddVehicle()
                }
            },
        )
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    /**
     * Routes the toolbar's navigation tap through the activity's back dispatcher, so registered
     * back callbacks run just as for a system back press.
     */
    private fun onNavigationClick(view: View) = requireActivity().onBackPressedDispatcher.onBackPressed()

    /**
     * Opens the save screen with no vehicle id, whereas openCompleteProfile passes one; both tag
     * the source as VEHICLES.
     */
    private fun openAddVehicle() {
        navigationListener.homeNavigationListener.showSaveVehicleScreen(
            source = SaveVehicleFragment.Source.VEHICLES,
        )
    }

    private fun openCompleteProfile(vehicleId: String) {
        navigationListener.homeNavigationListener.showSaveVehicleScreen(
            vehicleId,
            SaveVehicleFragment.Source.VEHICLES,
        )
    }

    private fun showErrorSnackbar(message: String) {
        binding.root.showSnackbarOnView(message, SnackbarType.ERROR)
    }

    private fun showVehicleError(errorResult: VehicleSelectionEvent.Error) {
        // The when covers both Error subtypes without an else; Message inserts the event's text
        // into the formatted string.
        val errorMessage = when (errorResult) {
            is VehicleSelectionEvent.Error.InUse -> getString(R.string.vehicle_error_in_use)
            is VehicleSelectionEvent.Error.Message -> getString(R.string.vehicle_error_message, errorResult.message)
        }

        showErrorSnackbar(errorMessage)
    }

    private fun showVehicleDeletedMessage() {
        showSuccessSnackbar(getString(R.string.vehicle_deleted))
    }

    private fun showSuccessSnackbar(message: String) {
        binding.root.showSnackbarOnView(message, SnackbarType.SUCCESS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than onViewCreated, so results that arrive while the view
        // is being recreated still reach this fragment.
        setDialogResultListener("request_key_remove_vehicle") { data ->
            onRemoveVehicleResult(data)
        }

        setMenuResultListener { content, data -> onVehicleMenuResult(content, data) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root takes top padding for the system bars, and the list takes bottom padding so its
        // last card clears the navigation bar.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.recyclerVehicles.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        setupViews()
        observeViewModel()
    }
}
