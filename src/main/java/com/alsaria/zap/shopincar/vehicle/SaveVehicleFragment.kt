/*
 * Shows a form for adding or editing a vehicle's plate number, type, color, brand and model,
 * engine type and, for electric cars, connector types, and for removing a loaded vehicle. User
 * input goes to SaveVehicleViewModel through setter calls, and the fragment collects that model's
 * flows on the view lifecycle to redraw each field, enable the button and react to outcomes. An
 * error outcome shows a snackbar and keeps the screen open. Any other outcome goes to the
 * activity-scoped DashboardViewModel when the source is SELECT_PRIMARY_VEHICLE, otherwise to a
 * fragment result under "VEHICLE_ADDED_OR_UPDATED_SUCCESS", and the screen is then popped. The
 * source argument also picks the toolbar style, the delete dialog title and the back behavior, and
 * a non-null vehicleId puts the screen into edit mode.
 */
package com.alsaria.zap.shopincar.vehicle

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.DashboardViewModel
import com.alsaria.zap.dashboard.handleVehicleSaveState
import com.alsaria.zap.miniapp.MiniAppActivity
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.ButtonComponent
import com.alsaria.zap.ui.view.HeaderType
import com.alsaria.zap.ui.view.NavigationType
import com.alsaria.zap.ui.view.SetelHeaderView
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.vehicle.vehicle.SelectVehicleConnectorsBottomSheetDialogFragment
import databinding.FragmentSaveVehicleBinding
import app.ui.sheets.setDialogResultListener
import app.ui.sheets.setMenuResultListener
import extensions.hideKeyboardFromFragment
import extensions.launchInView
import app.ui.showSnackbarOnView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.parcelize.Parcelize
import my.setel.client.model.ev_charging.ChargingPointType
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle.VehicleColor

/**
 * Both arguments are set by newInstance before the fragment is returned, and source is read during
 * view setup, back handling, deletion and result routing.
 */
class SaveVehicleFragment : BaseScreenFragment(R.layout.fragment_save_vehicle) {

    private val binding by viewBinding(FragmentSaveVehicleBinding::bind)
    override val viewModel: SaveVehicleViewModel by viewModels()

    /**
     * Activity-scoped, so it outlives this screen; it is used only for the SELECT_PRIMARY_VEHICLE
     * source, to pass on save and delete outcomes instead of a fragment result.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    /**
     * Built with the fragment rather than the view, so the same instance is reattached to
     * recyclerEngineType each time the view is created; a tap forwards the chosen engine type to
     * the view model.
     */
    private val engineTypesAdapter = VehicleEngineTypesAdapter {
        viewModel.selectEngineType(it)
    }
    /**
     * Null means add mode. A non-null id is loaded by bindVehicle, and in both modes the value, or
     * an empty string when null, is passed to checkVehicleNumber with each plate change.
     */
    private var vehicleId: String? by nullableArgument()
    private var source: Source by argument()

    /**
     * SHOP_IN_CAR and AUTOMATED_DEEPLINK fall into the else branch of the toolbar setup and keep
     * the layout's default header and description.
     */
    enum class Source {
        PARKING,
        VEHICLES,
        SELECT_PRIMARY_VEHICLE,
        SHOP_IN_CAR,
        AUTOMATED_DEEPLINK,
        TOLL_MINI_APP,
    }

    /**
     * Parcelable so any state can travel in the result bundle under "VEHICLE_SAVE_STATE"; Error
     * subtypes keep the screen open, and every other subtype closes it.
     */
    sealed class VehicleSaveState : Parcelable {
        /**
         * Sealed, so the when in getErrorMessage covers both kinds without an else branch.
         */
        sealed class Error : VehicleSaveState() {
            @Parcelize
            data class GenericError(val errorMessage: String) : Error()

            @Parcelize
            data class EditVehicleDuringParkingSessionError(val vehicleNumber: String) :
                Error()
        }

        @Parcelize
        data class AddedSuccessState(val vehicle: Vehicle) : VehicleSaveState()

        @Parcelize
        data class AddedSuccessAndFailedToEnabledState(val vehicle: Vehicle) :
            VehicleSaveState()

        @Parcelize
        data class AddedSuccessAndEnableInOtherAccountState(val vehicle: Vehicle) :
            VehicleSaveState()

        @Parcelize
        data class EditedState(val vehicle: Vehicle) : VehicleSaveState()

        @Parcelize
        data class DeletedState(val vehicle: Vehicle) : VehicleSaveState()

        /**
         * Sent only by the back handler when the source is PARKING.
         */
        @Parcelize
        data object Cancel : VehicleSaveState()
    }

    /**
     * Matched by equality in the menu result listener; only this item opens the delete
     * confirmation.
     */
    private val deleteItem =
        BottomSheetMenuContent.Resource(R.string.remove, isDestructive = true)
    private val secondaryItem =
        BottomSheetMenuContent.Resource(R.string.string_edit)

    private val menuItems = listOf(deleteItem, secondaryItem)

    /**
     * The dialog and menu result listeners are registered here, once per fragment instance, so
     * they exist before any sheet is shown and are not added again when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The delete sheet's confirm button carries this request key (see showDeleteDialog); in
        // add mode no vehicle is loaded and the result is ignored.
        setDialogResultListener(
            "request_key_delete_vehicle",
        ) { _ ->
            viewModel.vehicle?.let { vehicle ->
                viewModel.deleteVehicle(source, vehicle)
            }
        }
        setMenuResultListener { content, _ ->
            if (content == deleteItem) {
                showDeleteDialog()
            }
        }
    }

    /**
     * Sets up the toolbar for the source, loads the vehicle in edit mode, then starts collecting
     * every view-model flow with flowWithLifecycle, so collection pauses below STARTED and is
     * cancelled with the view.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is handed to itself so that, for sources other than PARKING, it can
        // unregister and pass the press on (see onBackPressedCallback).
        onBackPressed { onBackPressedCallback(this) }

        // The toolbar's navigation button goes through the dispatcher, so it gets the same
        // source-dependent handling as the system back button.
        binding.setelToolBarLayout.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        when (source) {
            Source.PARKING, Source.TOLL_MINI_APP -> {
                with(binding.setelToolBarLayout) {
                    setNavigationType(NavigationType.CLOSE)
                    setHeaderTitle(getString(R.string.vehicles))
                }

                binding.textDescription.visibility = View.GONE
            }

            Source.VEHICLES -> {
                with(binding.setelToolBarLayout) {
                    setNavigationType(NavigationType.BACK)
                    setHeaderTitle(getString(R.string.title_vehicle_information))
                }

                binding.textDescription.visibility = View.GONE
            }

            Source.SELECT_PRIMARY_VEHICLE -> {
                with(binding.setelToolBarLayout) {
                    setNavigationType(NavigationType.CLOSE)
                    setHeaderTitle(getString(R.string.title_vehicle_information))
                }

                binding.textDescription.visibility = View.GONE
            }

            else -> {}
        }

        // Must run before setupPlateField and observeSaveEnabled: both read viewModel.vehicle,
        // after bindVehicle has passed the found vehicle to loadVehicle, to prefill the plate and
        // to choose Update over Save.
        vehicleId?.let {
            bindVehicle(it)
        }

        setupPlateField()
        observeColors()
        observeVehicleTypes()
        observeSaveEnabled()

        binding.recyclerEngineType.adapter = engineTypesAdapter

        // Routes each outcome: errors become a snackbar and the screen stays open, while any other
        // state is reported and the screen is closed by handleSaveState.
        viewModel.saveStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is VehicleSaveState.Error -> showError(it)
                    else -> handleSaveState(it)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.vehicleFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicle ->
                if (source == Source.SELECT_PRIMARY_VEHICLE) {
                    // vehicleFlow carries the vehicle that deleteVehicle removed, reported as
                    // DeletedState both to the dashboard and in the fragment result.
                    dashboardViewModel.handleVehicleSaveState(VehicleSaveState.DeletedState(vehicle))
                } else {
                    setFragmentResult(
                        "VEHICLE_ADDED_OR_UPDATED_SUCCESS",
                        bundleOf("VEHICLE_SAVE_STATE" to VehicleSaveState.DeletedState(vehicle)),
                    )
                }
                // Closes the screen once the deletion has been reported.
                requireActivity().supportFragmentManager.popBackStack()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Result of checkVehicleNumber for the current plate: true puts an error message under the
        // plate field, false clears it.
        viewModel.vehicleExistsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                if (it) {
                    binding.inputLayout.error = getString(R.string.accelerator_type_format_error)
                } else {
                    binding.inputLayout.error = ""
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Brand and model are shown only as a pair; if either is null, both the logo and the model
        // name are cleared.
        viewModel.brandModelFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (brand, model) ->
                if (brand != null && model != null) {
                    // A brand without a logo URL gets the default logo for its vehicle type
                    // instead of a network load.
                    if (brand.logoUrl.isEmpty()) {
                        updateBrandLogo(brand.vehicleType.getDefaultLogo(requireContext()))
                    } else {
                        // Loaded into a CustomTarget rather than a view so the drawable can be set
                        // as the start compound drawable of editBrandModel, scaled to fit a 32dp
                        // square.
                        Glide.with(requireContext())
                            .load(brand.logoUrl)
                            .centerInside()
                            .override(dpToPx(32), dpToPx(32))
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?,
                                ) {
                                    updateBrandLogo(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    // Do Nothing
                                }
                            })
                    }
                    updateModelName(model.name)
                } else {
                    updateBrandLogo(null)
                    updateModelName(null)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // One type or none hides the engine label and list, since there is no choice to make: a
        // size of 1 hides them, while a size of 2 shows them and submits both. A hidden list is
        // not resubmitted, so the adapter keeps its previous items until it is shown again.
        viewModel.engineTypesFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { engineTypes ->
                val isEngineEnabled = engineTypes.size > 1
                binding.textEngineLabel.isVisible = isEngineEnabled
                binding.recyclerEngineType.isVisible = isEngineEnabled
                if (isEngineEnabled) {
                    engineTypesAdapter.submitList(engineTypes)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.electricCarFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isVisible -> binding.apply {
                editConnectors.isVisible = isVisible
                textConnectorsLabel.isVisible = isVisible
            } }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Selected connector names are joined with " & ", so two types with display names A and B
        // show as "A & B", and an empty set shows an empty field.
        viewModel.connectorTypesFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { types ->
                binding.editConnectors.text = types.toList().joinToString(" & ") { it.displayName }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission opens a new connector sheet preloaded with the emitted selection, tagged
        // with that sheet class's canonical name.
        viewModel.connectorTypesSharedFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { selectedTypes ->
                SelectVehicleConnectorsBottomSheetDialogFragment
                    .newInstance(selectedTypes)
                    .show(childFragmentManager, SelectVehicleConnectorsBottomSheetDialogFragment::class.java.canonicalName)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.editConnectors.setOnClickListener(::onMenuClick)

        binding.textEngineLabel.setOnClickListener { showMenu() }
    }

    /**
     * Scrolls the tapped color to the start of the row and drops the plate field's focus, so the
     * keyboard does not stay open over the lists.
     */
    private fun onColorSelected(vehicleColor: VehicleColor, position: Int) {
        viewModel.setVehicleColor(vehicleColor)
        binding.recyclerVehicleColour.smoothScrollToItem(position)
        hideKeyboardAndClearFocus()
    }

    /**
     * Changing the type clears brand and model, so a brand and model picked under the previous
     * type do not stay selected.
     */
    private fun onVehicleTypeSelected(
        selectedType: VehicleType,
        position: Int,
    ) {
        viewModel.setVehicleType(selectedType)
        clearBrandModelSelection()
        binding.recyclerVehicleType.smoothScrollToItem(position)
        hideKeyboardAndClearFocus()
    }

    private fun clearBrandModelSelection() {
        viewModel.setVehicleBrand(null)
        viewModel.setVehicleModel(null)
    }

    /**
     * The filters are appended to any existing ones and run in order, so typed text is upper-cased
     * first and then checked by filterAlphanumeric.
     */
    private fun setupPlateField() {
        binding.textInputEditText.apply {
            filters = filters.plus(InputFilter.AllCaps())
            filters = filters.plus(InputFilter(::filterAlphanumeric))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // Do Nothing
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                    // Do Nothing
                }

                override fun afterTextChanged(editable: Editable) {
                    // Runs on every change, including the prefill by setText below, so an edited
                    // vehicle's plate is checked as soon as the screen opens.
                    viewModel.checkVehicleNumber(editable.toString(), vehicleId.orEmpty())
                }
            })
            setOnEditorActionListener(::onEditorAction)
            // Set after the watcher is added, so the prefill reaches checkVehicleNumber; in add
            // mode there is no vehicle and the field is set to null.
            setText(viewModel.vehicle?.vehicleNumber)
        }

        // The form opens with no field focused and the keyboard hidden.
        hideKeyboardAndClearFocus()
    }

    /**
     * Also hides the input layout's end icon, which would otherwise stay visible after focus is
     * lost.
     */
    private fun hideKeyboardAndClearFocus() {
        hideKeyboardFromFragment()
        binding.inputLayout.clearFocus()
        binding.inputLayout.isEndIconVisible = false
        binding.textInputEditText.clearFocus()
    }

    // Rejects input containing anything other than letters, digits and spaces
    private fun filterAlphanumeric(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Returning an empty string drops the whole inserted chunk, and null keeps it unchanged.
        // For example, pasting "AB 12" is kept, while "AB-12" is dropped entirely because of the
        // hyphen. isSpaceChar also accepts other Unicode space separators.
        for (i in start until end) {
            val char = source[i]
            if (!char.isLetterOrDigit() && !Character.isSpaceChar(char)) {
                return ""
            }
        }
        return null
    }

    private fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Done is consumed only while the save button is enabled, and it just closes the keyboard
        // without saving. Otherwise false lets the keyboard's default action run.
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.button.isEnabled) {
            hideKeyboardAndClearFocus()
            return true
        }
        return false
    }

    /**
     * For PARKING, Cancel is reported and the screen is popped. For other sources, the callback
     * must be removed before the press is dispatched again, or the dispatcher would call this same
     * callback and loop.
     */
    private fun onBackPressedCallback(callback: OnBackPressedCallback) {
        when (source) {
            Source.PARKING -> {
                setFragmentResult(
                    "VEHICLE_ADDED_OR_UPDATED_SUCCESS",
                    bundleOf("VEHICLE_SAVE_STATE" to VehicleSaveState.Cancel),
                )
                requireActivity().supportFragmentManager.popBackStack()
            }
            else -> {
                callback.remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Enabled state follows canSaveState. The label and click action are chosen once, from whether
     * a vehicle was loaded before this point.
     */
    private fun observeSaveEnabled() {
        viewModel.canSaveState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.button.isEnabled = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        if (viewModel.vehicle != null) {
            setupUpdateButton()
        } else {
            setupSaveButton()
        }
    }

    /**
     * The adapter gets the type selected when the view is built, and later taps go back through
     * onVehicleTypeSelected. The list is VehicleType.entries in declaration order, which
     * restoreVehicleType relies on to turn a type into a position.
     */
    private fun observeVehicleTypes() {
        val selectedVehicleType = viewModel.vehicleTypeFlow.value

        binding.recyclerVehicleType.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = VehicleTypeAdapter(
                selectedVehicleType = selectedVehicleType,
                vehicleTypes = VehicleType.entries,
                listener = { selectedVehicleType, position ->
                    onVehicleTypeSelected(selectedVehicleType, position)
                },
            )
        }

        // The brand and model row is hidden when no type is selected or the type is OTHERS. The
        // click listener is replaced on each emission, so the picker always opens for the latest
        // type.
        viewModel.vehicleTypeFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { selectedType ->
                val isVisible = selectedType != null && selectedType != VehicleType.OTHERS
                binding.textBrandModel.isVisible = isVisible
                binding.editBrandModel.isVisible = isVisible
                binding.editBrandModel.setOnClickListener {
                    setMenuResultListenerFor(vehicleType = selectedType)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Posted so the scroll runs after the list has been laid out.
        selectedVehicleType?.let {
            binding.recyclerVehicleType.post {
                restoreVehicleType(it)
            }
        }
    }

    /**
     * distinctUntilChanged keeps an unchanged list from rebuilding the adapter and resetting the
     * scroll. A null or empty list leaves the row untouched.
     */
    private fun observeColors() {
        viewModel.vehicleColorsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { list ->
                if (!list.isNullOrEmpty()) {
                    binding.recyclerVehicleColour.apply {
                        visibility = View.VISIBLE
                        layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                        adapter = VehicleColorAdapter(
                            selectedVehicleColor = viewModel.vehicleColorFlow.value,
                            listener = { selectedColor, position ->
                                onColorSelected(selectedColor, position)
                            },
                            vehicleColors = list,
                        )
                        post {
                            // indexOf returns -1 when the current color is not in the list, and
                            // the list then stays at its start.
                            val currentColorPosition = list.indexOf(viewModel.vehicleColorFlow.value)
                            if (currentColorPosition >= 0) {
                                smoothScrollToItem(currentColorPosition)
                            }
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * With shop-in-car enabled, add and edit mode show the same label.
     */
    private fun setupSaveButton() {
        binding.button.text = getString(
            if (viewModel.isShopInCarEnabled()) R.string.button_ok_car else R.string.btn_save,
        )
        binding.button.setOnDebouncedClickListener { onSaveClick(it) }
    }

    private fun setupUpdateButton() {
        binding.button.text = getString(
            if (viewModel.isShopInCarEnabled()) R.string.button_ok_car else R.string.update,
        )
        binding.button.setOnDebouncedClickListener { onUpdateClick(it) }
    }

    private fun onSaveClick(view: View) {
        viewModel.addVehicle(source)
    }

    private fun onUpdateClick(view: View) {
        // This listener is attached only when viewModel.vehicle was non-null during setup, which
        // the non-null assertion relies on.
        viewModel.editVehicle(source, viewModel.vehicle!!.vehicleId)
    }

    private fun onCloseClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuClick(view: View) {
        showMenu()
    }

    /**
     * Confirmation is the sheet's negative button, which carries "request_key_delete_vehicle", and
     * the listener registered in onCreate performs the delete.
     */
    private fun showDeleteDialog() {
        val title = when (source) {
            Source.PARKING -> getString(R.string.remove_car_dialog_from_parking_title)
            else -> getString(R.string.remove_vehicle)
        }
        val message =
            getString(R.string.remove_car_dialog_message)

        AlertBottomSheetDialogFragment.newVerticalInstance(
            message,
            title,
        )
            .withDestructive(true)
            .withNegativeButton(getString(R.string.btn_confirmed), "request_key_delete_vehicle")
            .show(
                childFragmentManager,
                "AlertBottomSheetDialogFragment",
            )
    }

    /**
     * The selection comes back through the menu listener registered in onCreate, where only the
     * remove item acts.
     */
    private fun showMenu() {
        val menuSheet = MenuBottomSheetDialogFragment.newInstance()
            .withItems(menuItems)
        menuSheet.show(
            childFragmentManager,
            "MenuBottomSheetDialogFragment",
        )
    }

    private fun getErrorMessage(error: VehicleSaveState.Error): String {
        return when (error) {
            is VehicleSaveState.Error.GenericError -> error.errorMessage
            is VehicleSaveState.Error.EditVehicleDuringParkingSessionError ->
                getString(R.string.unable_to_edit_vehicle, error.vehicleNumber)
        }
    }

    private fun showError(error: VehicleSaveState.Error) {
        val errorMessage = getErrorMessage(error)
        binding.root.showSnackbarOnView(errorMessage, SnackbarType.ERROR)
    }

    /**
     * SNAP_TO_START aligns the target item with the row's start edge. Nothing happens if no layout
     * manager is set.
     */
    private fun RecyclerView.smoothScrollToItem(position: Int) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * findVehicle is told whether the source is PARKING. A vehicle that is not found closes the
     * screen through the dispatcher, so a PARKING source still reports Cancel. A complete vehicle
     * gets the edit title and a close button, and an incomplete one gets the select_vehicle title.
     */
    private fun bindVehicle(vehicleId: String) {
        val vehicle = viewModel.findVehicle(vehicleId, source == Source.PARKING)
        viewModel.loadVehicle(vehicle)
        if (vehicle == null) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            if (vehicle.isComplete) {
                with(binding.setelToolBarLayout) {
                    setHeaderTitle(getString(R.string.edit_vehicle))
                    setHeaderType(HeaderType.BASIC)
                    setNavigationType(NavigationType.CLOSE)
                    setNavigationOnClickListener(::onCloseClick)
                }
                binding.textDescription.visibility = View.GONE
            } else {
                binding.setelToolBarLayout.setHeaderTitle(getString(R.string.select_vehicle))
            }
        }
        binding.setelToolBarLayout.apply {
            val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_header_menu, null)
            // If the menu icon cannot be loaded, no menu button is shown.
            icon ?: return@apply
            setIconButtonEnabled(true)
            setIconButtonDrawable(icon)
            setIconButtonClickListener {
                onMenuClick(it)
            }
        }
    }

    /**
     * Used for every non-error save outcome, and the screen is always closed afterwards.
     */
    private fun handleSaveState(vehicleSaveState: VehicleSaveState) {
        when (source) {
            Source.SELECT_PRIMARY_VEHICLE ->
                dashboardViewModel.handleVehicleSaveState(vehicleSaveState)

            else -> setFragmentResult(
                "VEHICLE_ADDED_OR_UPDATED_SUCCESS",
                bundleOf("VEHICLE_SAVE_STATE" to vehicleSaveState),
            )
        }
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun restoreVehicleType(type: VehicleType) {
        launchInView {
            // The type always comes from VehicleType.entries, so the index is a valid position in
            // the type list.
            binding.recyclerVehicleType.smoothScrollToItem(VehicleType.entries.indexOf(type))
        }
    }

    // Brand / Model related

    private fun setMenuResultListenerFor(
        vehicleType: VehicleType?,
    ) {
        // Registered on the activity's fragment manager with this fragment as lifecycle owner,
        // since the pickers report there. Registering again for the same key replaces the earlier
        // listener, so repeated taps do not stack handlers.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_selected_vehicle_brand",
            this,
        ) { key, bundle -> onBrandSelected(key, bundle) }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_selected_vehicle_model",
            this,
        ) { key, bundle -> onModelSelected(key, bundle) }

        // Inside MiniAppActivity the brand picker is opened by that activity; in any other host it
        // is opened through homeNavigationListener.
        when (val activity = requireActivity()) {
            is MiniAppActivity -> {
                activity.showSelectVehicleBrand(vehicleType)
            }
            else -> {
                homeNavigationListener.showVehicleTypeSelect(vehicleType)
            }
        }
    }

    /**
     * API 33 and later use the typed getParcelable, and older releases use the untyped form. Any
     * exception, or a missing entry, yields null and leaves the brand unchanged.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBrandSelected(key: String, bundle: Bundle) {
        val brand = try {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(
                    "bundle_key_selected_vehicle_brand",
                    VehicleBrandViewState::class.java,
                )
            } else {
                bundle.getParcelable<VehicleBrandViewState>("bundle_key_selected_vehicle_brand")
            }
        } catch (e: Exception) {
            null
        }
        brand?.let { viewModel.setVehicleBrand(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onModelSelected(key: String, bundle: Bundle) {
        val model = try {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(
                    "bundle_key_selected_vehicle_model",
                    VehicleModelViewState::class.java,
                )
            } else {
                bundle.getParcelable<VehicleModelViewState>("bundle_key_selected_vehicle_model")
            }
        } catch (e: Exception) {
            null
        }
        model?.let { viewModel.selectModel(it) }
    }

    /**
     * Runs through launchInView, so Glide callbacks and flow updates reach the binding through the
     * view's scope.
     */
    private fun updateBrandLogo(drawable: Drawable?) {
        launchInView {
            setBrandLogo(drawable)
        }
    }

    /**
     * Only the start drawable changes; the chevron is set again as the end drawable each time.
     */
    private fun setBrandLogo(drawable: Drawable?) {
        binding.editBrandModel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable,
            null,
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_right),
            null,
        )
    }

    private fun updateModelName(modelName: String?) {
        launchInView {
            binding.editBrandModel.setText(modelName)
        }
    }

    companion object {
        /**
         * vehicleId defaults to null, which opens the screen in add mode.
         */
        fun newInstance(vehicleId: String? = null, source: Source) =
            SaveVehicleFragment().also { fragment ->
                fragment.vehicleId = vehicleId
                fragment.source = source
            }
    }
}
