package com.alsaria.zap.shopincar.vehicle

import android.animation.ObjectAnimator
import extensions.hideKeyboardFromFragment
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.Gravity
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.ui.DebouncedClickListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.card.MaterialCardView
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.vehicle.vehicle.VehicleEnginePersonaliseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.vehicle.VehicleColor
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.DashboardViewModel
import com.alsaria.zap.miniapp.MiniAppActivity
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.ButtonComponent
import com.alsaria.zap.ui.view.HeaderType
import com.alsaria.zap.ui.view.NavigationType
import com.alsaria.zap.ui.view.SetelHeaderView
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.vehicle.vehicle.SelectVehicleConnectorsBottomSheetDialogFragment
import databinding.FragmentSaveVehicleBinding
import app.ui.sheets.setDialogResultListener
import app.ui.sheets.setMenuResultListener
import extensions.launchInView
import app.ui.showSnackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.parcelize.Parcelize
import my.setel.client.model.ev_charging.ChargingPointType
import my.setel.client.model.vehicle.Vehicle

/**
 * Save Vehicle
 */

@AndroidEntryPoint
class SaveVehicleFragment : BaseScreenFragment(R.layout.fragment_save_vehicle) {
    override val binding: FragmentSaveVehicleBinding by viewBinding(FragmentSaveVehicleBinding::bind)
    override val viewModel: SaveVehicleViewModel by viewModels()

    @Inject
    lateinit var moduleNavigator: ModuleNavigator

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    @Inject
    lateinit var toastHandler: ToastHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The debounce id passed is the ordinal of the view lifecycle's current state.
        binding.actionButton.setOnClickListener(
            ActionClickListener(
                viewLifecycleOwner.lifecycle.currentState.ordinal.toLong(),
                this,
            ),
        )

        configureUI(binding) {
            iconResOrUrl = viewModel.type.iconRes(isSelected)
            title = viewModel.type.title
            titleInstructions = R.string.save_vehicle_heading
            titleInstructionsGravity = Gravity.START
            titleColorRes = R.color.inactive_border
            firstEditLabel = R.string.vehicle_brand
            secondEditLabel = R.string.vehicle_model
            thirdEditLabel = R.string.license_plate_upper
            thirdEditHint = R.string.enter_vehicle_plate_number
            thirdEditInputTypeFlags = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            fourthEditLabel = R.string.colour
            fourthEditHint = R.string.pick_your_vehicle_colour
            fifthEditLabel = R.string.nickname
            fifthEditInputTypeFlags = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            showResult = viewModel.type == VehicleType.EV
            // The personalise entry needs an EV and the themes-disabled flag turned off.
            showPersonalise = viewModel.type == VehicleType.EV && FeatureFlags.ZAP_CHARGE_THEMES_DISABLED.not()
            nicknameHeading = string(R.string.nickname_optional)
            isPrimaryVehicleVisible = FeatureFlags.VEHICLE_MULTIPLE_FOR_SETELMART.not()
            isChargingBayNumberVisible = viewModel.type == VehicleType.EV
            isChargingCardVisible = viewModel.type == VehicleType.EV && FeatureFlags.ZAP_CHARGE_APPLE_PAY.not()
            isActionButtonEnabled = true
            actionButtonText = if (viewModel.isEdit) getString(R.string.action_save) else getString(R.string.action_add)
        }

        // Make is read-only at first; a Content state can enable it again through state.isEnabled.
        binding.firstTextInputLayout.isEnabled = false
        binding.thirdTextInputLayout.setOnFocusChangeListener { _, focused ->
            if (focused) {
                analyticsHandler.track(Event("Purchase Flow - Vehicle - Vehicle Plate Input Focus"))
            }
        }
        binding.fourthRecyclerView.setOnViewVisible {
            VehicleColor.entries.let { colors ->
                (it as RecyclerView).adapter = SaveVehicleColorListAdapter(
                    viewModel.selectedColor,
                    colors,
                    parentFragmentManager,
                ) { selectedItem ->
                    viewModel.selectedColor = selectedItem
                    binding.fourthEditText.text = selectedItem.translatedName
                }

                // The 500 ms delay lets the adapter set above lay out its items before the scroll
                // to the selected colour starts.
                Handler(Looper.getMainLooper()).postDelayed(ScrollToColorRunnable(it, colors, this), 500)
            }
        }
        binding.recyclerVehicleType.setOnViewVisible {
            VehicleType.entries.let { types ->
                (it as RecyclerView).adapter = SaveVehicleTypeListAdapter(
                    viewModel.type,
                    types,
                ) { selectedItem ->
                    onVehicleTypeChanged(this, selectedItem)
                }
                // Same 500 ms delay as the colour list, so the type list has items laid out before
                // the scroll.
                Handler(Looper.getMainLooper()).postDelayed({
                    scrollToTypeAction(viewModel.type, this)
                }, 500)
            }
        }

        // The vehicle is fetched only on first creation; after recreation the view model keeps its
        // state.
        if (savedInstanceState == null) {
            if (FeatureFlags.VEHICLE_MULTIPLE_FOR_SETELMART && arguments?.vehicleId != null) {
                // The !! is safe here because the same expression was checked for null in the
                // condition above.
                viewModel.fetchVehicle(arguments?.vehicleId!!)
            }
        }

        collectFlow(viewModel.sideEffect.onEach { sideEffect ->
            when (sideEffect) {
                is SaveVehicleSideEffect.FetchedVehicle -> {
                    analyticsHandler.track(
                        Event("Vehicle Update Success") {
                            "source" to arguments.source
                        }
                    )
                    // The fromMain flag decides whether the whole app is entered or only this flow
                    // is left.
                    if (sideEffect.fromMain) {
                        moduleNavigator.proceedToApp(requireContext())
                        finish()
                    } else {
                        // Success
                        if (viewModel.isAdd) {
                            // After an add, shop-in-car goes to vehicle parking and every other
                            // source goes to personal card; both pop this screen off the back
                            // stack.
                            if (arguments.source == Source.SHOP_IN_CAR) {
                                moduleNavigator.proceedToVehicleParking(context) {
                                    popUpTo(R.id.saveVehicleFragment) { inclusive = true }
                                }
                            } else {
                                moduleNavigator.proceedToPersonalCard(context) {
                                    popUpTo(R.id.saveVehicleFragment) { inclusive = true }
                                }
                            }
                        } else {
                            finish()
                        }
                    }
                }
                is SaveVehicleSideEffect.FetchVehicleFail -> {
                    analyticsHandler.track(
                        Event("Vehicle Update Fail") {
                            "source" to arguments.source
                            "cause" to sideEffect.causeMsg.orEmpty()
                        }
                    )
                    toastHandler.showToastMessage(sideEffect.cause.toString())
                    // The error dialog appears only for main-flow fetches. Its dismiss goes to
                    // main only if the failure can be dismissed, otherwise the screen stays.
                    if (sideEffect.fromMain) {
                        ErrorDialog(
                            title = sideEffect.causeMsg.orEmpty(),
                            onDismiss = {
                                if (sideEffect.isDialogDismissable) {
                                    moduleNavigator.proceedToMain(requireContext()) {
                                        popUpTo(R.id.saveVehicleFragment) { inclusive = true }
                                    }
                                    finish()
                                }
                            },
                        ).show(childFragmentManager, null)
                    }
                }
                is SaveVehicleSideEffect.ProceedToMyParking -> {
                    // A trade-in name marks the trade-in branch, and the run block handles plain
                    // add or edit.
                    sideEffect.replaceTradeInName?.let {
                        toastHandler.showToastMessage(
                            string(
                                R.string.vehicle_added_message,
                                sideEffect.licencePlate
                            )
                        )
                        if (viewModel.isEdit && FeatureFlags.VEHICLE_MULTIPLE_FOR_SETELMART) {
                            moduleNavigator.proceedToVehicleParking(
                                context,
                                EditVehicleFragmentArgs(
                                    arguments.vehicleId.orEmpty(),
                                    Source.TRADEIN,
                                ).toBundle(),
                            )
                            analyticsHandler.track(
                                Event("Trade In - Edit Vehicle") {
                                    "licensePlate" to sideEffect.licencePlate
                                }
                            )
                        } else {
                            val arg = VehicleConfirmationFragmentArgs(
                                licensePlate = sideEffect.licencePlate,
                                source = Source.TRADEIN,
                                replaceTradeInName = it,
                            )
                            moduleNavigator.proceedToVehicleParking(
                                context,
                                arg.toBundle(),
                            ) {
                                popUpTo(R.id.saveVehicleFragment) { inclusive = true }
                            }
                            analyticsHandler.track(
                                Event("Trade In - Vehicle Confirmation Page Submit") {
                                    "from" to "At Add Vehicle"
                                    "replaced Trade In Name" to (sideEffect.replaceTradeInName
                                        ?: string(R.string.default_vehicle_nickname))
                                    "Trade In Name" to sideEffect.tradeInName
                                }
                            )
                        }
                    } ?: kotlin.run {
                        toastHandler.showToastMessage(
                            if (viewModel.isEdit) {
                                string(
                                    R.string.vehicle_updated_message,
                                    sideEffect.licencePlate
                                )
                            } else {
                                string(R.string.vehicle_added_message, sideEffect.licencePlate)
                            },
                        )
                        when (arguments.source) {
                            Source.PARKING -> moduleNavigator.proceedToVehicleParking(context, popUpId = R.id.saveVehicleFragment)
                            Source.PERSONAL_CARD -> moduleNavigator.proceedToPersonalCard(context, popUpId = R.id.saveVehicleFragment)
                            Source.SHOP_IN_CAR -> moduleNavigator.proceedToVehicleParking(context, popUpId = R.id.saveVehicleFragment)
                            Source.MAIN -> {
                                moduleNavigator.proceedToApp(requireContext())
                                finish()
                            }
                            // Trade-in source gets the toast but no navigation.
                            Source.TRADEIN -> Unit
                        }
                    }
                }
                is SaveVehicleSideEffect.ClearVehicles -> Unit
                is SaveVehicleSideEffect.LicensePlateWarning -> toastHandler.showToastMessage(
                    R.string.license_plate_has_been_taken
                )
            }
        })
        collectFlow(viewModel.state) { state ->
            when (state) {
                is SaveVehicleState.ChargerNotFound -> {
                    // Only the text after the chargerNumber query key is kept; if the key is
                    // absent, the whole string is used.
                    binding.fifthEditText.setText(state.forCharger.substringAfter("?chargerNumber="))
                }
                is SaveVehicleState.Content -> {
                    binding.result = state.brandModel.getResultText(this)

                    binding.firstEditText.apply {
                        text = state.make
                        isEnabled = state.isEnabled
                    }

                    binding.secondEditText.text = state.model

                    state.licensePlate?.let {
                        binding.thirdEditText.setText(it)
                    }

                    state.colour?.let {
                        binding.fourthEditText.text = it.translatedName
                    }

                    state.nickname?.let {
                        binding.fifthEditText.setText(it)
                    }

                    // isPrimary is non-null, so the toggle is always updated, unlike the nullable
                    // fields above.
                    state.isPrimary.let {
                        binding.isPrimaryVehicleToggle.isChecked = it
                    }

                    state.licensePlate?.let {
                        binding.thirdEditText.setText(it)
                    }

                    state.chargingBayNumber?.let {
                        binding.chargingBayNumber.setText(it)
                    }

                    binding.sixthEditText.setText(state.chargingCard.orEmpty())

                    with(binding) {
                        firstTextInputLayout.toggleError(state.makeError)
                        secondTextInputLayout.toggleError(state.modelError)
                        thirdTextInputLayout.toggleError(state.licensePlateError)
                        fifthTextInputLayout.toggleError(state.nicknameError)
                        sixthTextInputLayout.toggleError(state.chargingCardError)
                        chargingBayNumberTextInputLayout.toggleError(state.chargingBayNumberError)
                    }
                    if (state.saveCompleted) {
                        // The 150 ms delay runs onContentSubmit after the field updates in this
                        // state pass have been applied to the views.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                onContentSubmit(state)
                            },
                            150,
                        )
                    }
                }
                is SaveVehicleState.Error -> {
                    binding.sixthTextInputLayout.toggleError(state.error)
                }
                is SaveVehicleState.Success -> {
                    binding.sixthTextInputLayout.toggleError(null)
                    if (state.message.isNotEmpty()) {
                        toastHandler.showToastMessage(state.message)
                    }
                    moduleNavigator.proceedToConfirmationFragment(
                        context,
                        LicensePlateConfirmationFragmentArgs(false).toBundle(),
                    )
                }
                else -> Unit
            }
        }

        collectFlow(viewModel.vehicleType) { setSearchText(it, this) }
        collectFlow(viewModel.makeModelTypeChanged) {
            scrollToTypeAction(it, this)
            if (it == VehicleType.EV) analyticsHandler.track(Event("Vehicle EV Make Details Submit"))
        }
        collectFlow(viewModel.vehiclePlate, binding.vehicleViewContainer.firstEditText::setText)
        collectFlow(viewModel.merchantCode, binding.chargingBayNumber::setText)
        collectFlow(viewModel.vehiclePlateEdit, binding.vehicleViewContainer.firstTextInputLayout::collapse)

        collectFlow(viewModel.nickname, binding.fifthEditText::setText)
        collectFlow(viewModel.isPrimaryVehicle, binding.isPrimaryVehicleToggle::setChecked)
        collectFlow(viewModel.isChargingBayNumber, binding.chargingBayNumber::setEnabled)
        collectFlow(viewModel.chargingBayNumber, binding.chargingBayNumber::setText)
        collectFlow(viewModel.chargingBayNumberError, binding.sixthTextInputLayout::toggleError)
        collectFlow(viewModel.isZapChargeApplePay, binding.personalCardButton::setVisible)
        collectFlow(viewModel.chargingQrData, binding.fifthEditText::setText)
        collectFlow(viewModel.chargingCard, binding.vehicleViewContainer.sixthEditText::setText)

        collectFlow(viewModel.vehiclePlateError) {
            // The plate stays editable only when adding, and the suffix is removed whenever the
            // plate error changes.
            binding.thirdEditText.isEnabled = !viewModel.isEdit
            binding.thirdTextInputLayout.apply {
                toggleError(it)
                suffixText = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsHandler.track(Event("View Enter - Vehicle Add"))
    }

    /**
     * Configure type of vehicle and proceed to fill in Vehicle Details
     */
    override fun onVehicleTypeChanged(type: VehicleType) {
        super.onVehicleTypeChanged(type)
        analyticsHandler.track(Event("Vehicle Brand/Make Select") {
            "type" to type.name
        })
        if (FeatureFlags.VEHICLE_MULTIPLE_FOR_SETELMART) {
            viewModel.setVehicleOption(type)
        } else {
            moduleNavigator.proceedToVehicleMakeTypes(requireContext())
            // This analytics event name is only the word followed by a space.
            analyticsHandler.track(Event("Vehicle "))
        }
    }

    /**
     * Updates the view model's action from the primary vehicle toggle
     */
    override fun configureAnalytics() {
        when {
            // The two branches cover every case, so exactly one update action is always sent.
            binding.isPrimaryVehicleToggle.isChecked -> viewModel.updateAction(UpdateAction.Primary)
            binding.isPrimaryVehicleToggle.isChecked.not() -> viewModel.updateAction(UpdateAction.NotPrimary)
        }
    }

    /**
     * Retrieve components and update view model
     */
    override fun onContentSubmit(content: SaveVehicleState.Content) {
        viewModel.apply {
            nickname = content.nickname
            isPrimaryVehicle = content.isPrimary
            makeModelType = content.brandModel
            makeType = content.make
            modelType = content.model
            type = content.type
            // Throws NullPointerException when a completed save arrives without a colour;
            // onVehicleTypeChanged sets selectedColor to null whenever the type changes.
            selectedColor = content.colour!!
            vehicleImageIcon = content.imageUrl.orEmpty()
        }

        // Skips onContentChange while a request is loading or after it has ended in Error or
        // Success, so the same content is not submitted again.
        when (viewModel.state.value) {
            is SaveVehicleState.Loading, is SaveVehicleState.Error, is SaveVehicleState.Success -> Unit
            else -> viewModel.onContentChange(
                content.type,
                content.make,
                content.model,
                content.licensePlate,
                content.colour?.translatedName,
                content.nickname,
                content.isPrimary,
                content.chargingBayNumber,
            )
        }
    }

    companion object {
        private fun scrollRecyclerTo(fragment: Fragment, recyclerView: RecyclerView, index: Int) {
            CenteringSmoothScroller(fragment.requireContext())
                .apply { targetPosition = index }
                .let { recyclerView.layoutManager?.startSmoothScroll(it) }
        }

        private fun onVehicleTypeChanged(fragment: SaveVehicleFragment, selectedItem: VehicleType) {
            with(fragment.viewModel) {
                // Make, model and colour are cleared only when the type really changes;
                // reselecting the current type keeps them. The fields below are always cleared.
                if (type != selectedItem) {
                    type = selectedItem
                    makeModelType = null
                    makeType = null
                    modelType = null
                    selectedColor = null
                }
                // This calls the view model's onVehicleTypeChanged, because the with block makes
                // it the receiver; it is not the fragment override.
                onVehicleTypeChanged(selectedItem)
            }
            with(fragment.binding) {
                firstEditText.text = null
                secondEditText.text = null
                thirdEditText.text = null
                fourthEditText.text = null
                result.setVisible(isSelected)
                isPrimaryVehicleToggle.setChecked(false)
                // The charging bay input also requires SOFT_POS_AVAILABLE in the build config.
                isChargingBayNumber.isVisible = isSelected && BuildConfig.SOFT_POS_AVAILABLE
                chargingBayNumber.setText("")
                sixthTextInputLayout.isVisible =
                    isSelected && FeatureFlags.ZAP_CHARGE_APPLE_PAY.not()
                sixthEditText.text = null
                personalizeButton.isVisible =
                    isSelected && (FeatureFlags.ZAP_CHARGE_THEMES_DISABLED.not())
            }

            fragment.analyticsHandler.track(Event("View Enter - Vehicle Add") {
                "type" to selectedItem.name
                "fromEdit" to false
            })
        }

        internal val _DefaultFormScreenLayout = object : FormScreenLayout {
            override fun MaterialCardView.getResultText(fragment: Fragment): String? {
                // The default result text hides the card and returns null.
                isVisible = false
                return null
            }

            override fun updateBrandLogo(icon: Drawable) = Unit
        }

        internal fun updateBrandLogo(fragment: SaveVehicleFragment, icon: Drawable) = with(fragment.binding) {
            // When the same drawable is already shown, the cross-fade is skipped.
            if (icon == firstImageView.drawable) return@with
            else firstImageView.isInvisible = true

            val fadeIn = ObjectAnimator.ofFloat(
                secondImageView, View.ALPHA, 0f, 1f
            ).apply { duration = 2000 }
            val fadeOut = ObjectAnimator.ofFloat(
                firstImageView, View.ALPHA, 1f, 0f
            ).apply {
                duration = 2000
                // Once the fade-out ends, the first image takes the new icon at full alpha and the
                // second image is hidden. The pair is then back in its resting state for the next
                // swap.
                doOnEnd {
                    firstImageView.alpha = 1f
                    firstImageView.setImageDrawable(icon)
                    firstImageView.isVisible = true
                    secondImageView.isInvisible = true
                }
                // start() is called here and again by fadeOut.start() below; ObjectAnimator
                // cancels a running instance before it restarts.
                start()
            }

            fadeIn.start()
            fadeOut.start()
        }

        internal fun scrollToTypeAction(type: VehicleType, fragment: SaveVehicleFragment) {
            // Returns -1 if the type is not in entries, and that becomes the smooth-scroll target
            // position.
            val index = VehicleType.entries.indexOf(type)
            val recyclerView = fragment.binding.recyclerVehicleType
            scrollRecyclerTo(fragment, recyclerView, index)
        }

        internal fun setSearchText(searchText: String?, fragment: SaveVehicleFragment) {
            // A null search text clears the make field rather than writing the text "null" into
            // it.
            if (searchText == null) {
                fragment.binding.firstEditText.text?.clear()
            } else {
                fragment.binding.firstEditText.setText(searchText)
            }
        }
    }

    internal class ActionClickListener(id: Long, private val fragment: SaveVehicleFragment) : DebouncedClickListener(id) {
        override fun onDebouncedClick(view: View) = fragment.viewModel.onActionClick()
    }

    internal class PersonaliseClickListener(id: Long, private val fragment: SaveVehicleFragment) : DebouncedClickListener(id) {
        override fun onDebouncedClick(view: View) {
            VehicleEnginePersonaliseBottomSheetDialogFragment.newInstance()
                .show(fragment.childFragmentManager, null)
        }
    }

    internal inner class VehicleImageTarget(private val fragment: SaveVehicleFragment) :
        CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            updateBrandLogo(fragment, resource)
        }

        override fun onLoadCleared(logo: Drawable?) = Unit
    }

    private inner class ScrollToColorRunnable(
        private val view: View,
        private val list: List<VehicleColor>,
        private val fragment: SaveVehicleFragment,
    ) : Runnable {
        override fun run() {
            // The view is the one passed to setOnViewVisible, so it is the colour RecyclerView; a
            // different view here would throw ClassCastException.
            val recyclerView = view as RecyclerView
            with(fragment.viewModel) {
                // Falls back to the selected colour itself when its value is null.
                val focusedColour = selectedColor.value ?: selectedColor
                // indexOf returns -1 when the focused colour is absent or null, so max clamps that
                // to 0 and the scroll starts at the first colour instead of an invalid position.
                val position = max(list.indexOf(focusedColour), 0)
                // Caps the position at the adapter's item count; with no adapter the count is 0,
                // so the scroll target becomes 0.
                val index = min(position, recyclerView.adapter?.itemCount ?: 0)
                scrollRecyclerTo(fragment, recyclerView, index)
            }
        }
    }

    private class VehicleTypeClickListener(
        id: Long,
        private val fragment: SaveVehicleFragment,
        private val type: VehicleType,
    ) : DebouncedClickListener(id) {
        override fun onDebouncedClick(view: View) {
            onVehicleTypeChanged(fragment, type)
        }
    }

    private class CenteringSmoothScroller(
        context: Context,
    ) : LinearSmoothScroller(context) {
        /**
         * SNAP_TO_ANY hands alignment to calculateDtToFit below, so it no longer depends on the
         * scroll direction.
         */
        override fun getHorizontalSnapPreference(): Int = SNAP_TO_ANY

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int,
        ): Int {
            // Positive when the child starts before the box, meaning it sits off the leading edge;
            // the whole offset is returned so it scrolls fully into view.
            var dt = boxStart - viewStart
            if (dt > 0) return dt
            // Trailing-edge case: a negative result means the child runs past the box end, and the
            // extra 10 dp keeps a gap after it. For example, with boxEnd 300, viewEnd 320 and 10
            // dp at 30 px, dt is -50.
            dt = boxEnd - viewEnd - dpToPx(10)
            if (dt < 0) return dt
            // A child already inside the box on both sides needs no scroll.
            return 0
        }
    }

    private val dashboardViewModel: DashboardViewModel by activityViewModels()

    private val engineTypesAdapter = VehicleEngineTypesAdapter {
        viewModel.selectEngineType(it)
    }
    private var vehicleId: String? by nullableArgument()
    private var source: Source by argument()

    enum class Source {
        PARKING,
        VEHICLES,
        SELECT_PRIMARY_VEHICLE,
        SHOP_IN_CAR,
        AUTOMATED_DEEPLINK,
        TOLL_MINI_APP,
    }

    sealed class VehicleSaveState : Parcelable {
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

        @Parcelize
        data object Cancel : VehicleSaveState()
    }

    private val deleteItem =
        BottomSheetMenuContent.Resource(R.string.remove, isNegativeAction = true)
    private val secondaryItem =
        BottomSheetMenuContent.Resource(R.string.string_edit)

    private val menuItems = listOf(deleteItem, secondaryItem)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The confirm button of the delete sheet sends this request key. The deletion uses
        // whatever vehicle is selected at confirm time, and nothing happens when none is selected.
        setDialogResultListener(
            "request_key_delete_vehicle",
        ) { _ ->
            viewModel.selectedVehicle?.let { vehicle ->
                viewModel.deleteVehicle(source, vehicle)
            }
        }
        // Only the delete entry is handled here. Choosing the edit entry returns without action.
        setMenuResultListener { content, _ ->
            if (content == deleteItem) {
                showDeleteDialog()
            }
        }
    }

    private fun onColorSelected(vehicleColor: VehicleColor, position: Int) {
        viewModel.setColor(vehicleColor)
        binding.recyclerVehicleColour.smoothScrollToItem(position)
        hideKeyboardAndClearFocus()
    }

    private fun onVehicleTypeSelected(
        selectedType: VehicleType,
        position: Int,
    ) {
        viewModel.setVehicleType(selectedType)
        // Changing the vehicle type resets brand and model, since they are chosen per type.
        clearBrandModelSelection()
        binding.recyclerVehicleType.smoothScrollToItem(position)
        hideKeyboardAndClearFocus()
    }

    private fun clearBrandModelSelection() {
        viewModel.setBrand(null)
        viewModel.setModel(null)
    }

    private fun setupPlateField() {
        binding.textInputEditText.apply {
            // AllCaps is added before the alphanumeric filter, so the upper-cased text is what
            // filterAlphanumeric checks. Both filters are appended to any filters already set in
            // the layout.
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
                    // An empty string is passed when no vehicleId argument was given, for example
                    // when adding a new vehicle.
                    viewModel.validateVehicleNumber(editable.toString(), vehicleId.orEmpty())
                }
            })
            setOnEditorActionListener(::onEditorAction)
            // Setting the text triggers afterTextChanged, which validates the pre-filled plate at
            // once.
            setText(viewModel.selectedVehicle?.vehicleNumber)
        }

        // Clears focus after the programmatic setText so the keyboard does not open on entry.
        hideKeyboardAndClearFocus()
    }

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
        // A single disallowed character in the inserted text rejects the whole insertion, so a
        // paste of "AB-12" inserts nothing rather than "AB12". Spaces pass through
        // Character.isSpaceChar.
        for (i in start until end) {
            val char = source[i]
            if (!char.isLetterOrDigit() && !Character.isSpaceChar(char)) {
                // Returning "" replaces the inserted range with nothing. Returning null at the end
                // keeps the input unchanged.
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
        // Done only consumes the action when the submit button is enabled. Otherwise returning
        // false lets the default IME handling run.
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.button.isEnabled) {
            hideKeyboardAndClearFocus()
            return true
        }
        return false
    }

    private fun onBackPressedCallback(callback: OnBackPressedCallback) {
        when (source) {
            // Only PARKING reports an explicit Cancel result to the caller before popping. Every
            // other source falls through to normal back navigation and sends no result.
            Source.PARKING -> {
                setFragmentResult(
                    "VEHICLE_ADDED_OR_UPDATED_SUCCESS",
                    bundleOf("VEHICLE_SAVE_STATE" to VehicleSaveState.Cancel),
                )
                requireActivity().supportFragmentManager.popBackStack()
            }
            else -> {
                // The callback removes itself before re-dispatching. While it stays registered,
                // the dispatcher would call it again and loop instead of reaching the default back
                // handling.
                callback.remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun observeSaveEnabled() {
        viewModel.canSubmit
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.button.isEnabled = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The selection is evaluated once when the view is created. A vehicle loaded through
        // vehicleId shows Update, otherwise Save.
        if (viewModel.selectedVehicle != null) {
            setupUpdateButton()
        } else {
            setupSaveButton()
        }
    }

    private fun observeVehicleTypes() {
        val selectedVehicleType = viewModel.vehicleType.value

        binding.recyclerVehicleType.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = VehicleTypeAdapter(
                selectedType = selectedVehicleType,
                items = VehicleType.entries,
                onVehicleTypeSelected = { selectedVehicleType, position ->
                    onVehicleTypeSelected(selectedVehicleType, position)
                },
            )
        }

        viewModel.vehicleType
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { selectedType ->
                val isVisible = selectedType != null && selectedType != VehicleType.OTHERS
                binding.textBrandModel.isVisible = isVisible
                binding.editBrandModel.isVisible = isVisible
                // The click listener is replaced on every emission, so it always opens the picker
                // filtered by the latest type.
                binding.editBrandModel.setOnClickListener {
                    setMenuResultListenerFor(vehicleType = selectedType)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The scroll is posted so it runs after the horizontal list has been laid out. A null type
        // leaves the list at its start.
        selectedVehicleType?.let {
            binding.recyclerVehicleType.post {
                restoreVehicleType(it)
            }
        }
    }

    private fun observeColors() {
        viewModel.colorOptions
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { list ->
                if (!list.isNullOrEmpty()) {
                    binding.recyclerVehicleColour.apply {
                        visibility = View.VISIBLE
                        layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                        adapter = VehicleColorAdapter(
                            selectedColor = viewModel.vehicleColor.value,
                            onVehicleColorSelected = { selectedColor, position ->
                                onColorSelected(selectedColor, position)
                            },
                            items = list,
                        )
                        post {
                            // indexOf returns -1 when the current color is not in the list, and
                            // that value is then given to the scroller as the target.
                            val currentColorPosition = list.indexOf(viewModel.vehicleColor.value)
                            smoothScrollToItem(currentColorPosition)
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupSaveButton() {
        binding.button.text = getString(
            if (viewModel.hasShopInCarAccess()) R.string.button_ok_car else R.string.btn_save,
        )
        binding.button.setOnDebouncedClickListener { onSaveClick(it) }
    }

    private fun setupUpdateButton() {
        binding.button.text = getString(
            if (viewModel.hasShopInCarAccess()) R.string.button_ok_car else R.string.update,
        )
        binding.button.setOnDebouncedClickListener { onUpdateClick(it) }
    }

    private fun onSaveClick(view: View) {
        viewModel.addVehicle(source)
    }

    private fun onUpdateClick(view: View) {
        // Relies on a selected vehicle existing. This is only wired up when selectedVehicle was
        // non-null in observeSaveEnabled.
        viewModel.editVehicle(source, viewModel.selectedVehicle!!.vehicleId)
    }

    private fun onCloseClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onMenuClick(view: View) {
        showMenu()
    }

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
        binding.root.showSnackbar(errorMessage, SnackbarType.ERROR)
    }

    private fun RecyclerView.smoothScrollToItem(position: Int) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            // SNAP_TO_START aligns the chosen item with the start edge of the horizontal list
            // rather than just bringing it into view.
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun bindVehicle(vehicleId: String) {
        // The second argument is true only for the PARKING source.
        val vehicle = viewModel.findVehicle(vehicleId, source == Source.PARKING)
        // loadVehicle is called even when no vehicle was found, and only then does the screen
        // navigate back. The view model receives the null as well.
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
        // The menu icon is attached whether or not the vehicle was found. If the drawable cannot
        // be resolved, the header keeps its icon button disabled.
        binding.setelToolBarLayout.apply {
            val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_header_menu, null)
            icon ?: return@apply
            setIconButtonEnabled(true)
            setIconButtonDrawable(icon)
            setIconButtonClickListener {
                onMenuClick(it)
            }
        }
    }

    private fun handleSaveState(vehicleSaveState: VehicleSaveState) {
        when (source) {
            Source.SELECT_PRIMARY_VEHICLE ->
                dashboardViewModel.handleVehicleSaveState(vehicleSaveState)

            else -> setFragmentResult(
                "VEHICLE_ADDED_OR_UPDATED_SUCCESS",
                bundleOf("VEHICLE_SAVE_STATE" to vehicleSaveState),
            )
        }
        // The pop happens after the result is set, so the listener receives the state before this
        // fragment leaves the back stack.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun restoreVehicleType(type: VehicleType) {
        launchInView {
            binding.recyclerVehicleType.smoothScrollToItem(VehicleType.entries.indexOf(type))
        }
    }

    // Brand / Model related

    private fun setMenuResultListenerFor(
        vehicleType: VehicleType?,
    ) {
        // The listeners are registered on the activity's fragment manager with this fragment as
        // lifecycle owner, because the brand and model pickers deliver results there. Registering
        // again for the same key replaces the earlier listener.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_selected_vehicle_brand",
            this,
        ) { key, bundle -> onBrandSelected(key, bundle) }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_selected_vehicle_model",
            this,
        ) { key, bundle -> onModelSelected(key, bundle) }

        // A MiniAppActivity host opens the brand picker itself. Any other host goes through the
        // navigator.
        when (val activity = requireActivity()) {
            is MiniAppActivity -> {
                activity.showSelectVehicleBrand(vehicleType)
            }
            else -> {
                hostActivity().navigator().openSelectVehicleBrand(vehicleType)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBrandSelected(key: String, bundle: Bundle) {
        val brand = try {
            // API 33 added the type-safe getParcelable overload. Older versions use the deprecated
            // reified form.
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
        brand?.let { viewModel.setBrand(it) }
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

    private fun updateBrandLogo(drawable: Drawable?) {
        // launchInView ties the update to the view scope. A Glide callback that arrives after the
        // view is gone then does not touch the binding.
        launchInView {
            setBrandLogo(drawable)
        }
    }

    private fun setBrandLogo(drawable: Drawable?) {
        // The right-hand arrow is re-applied on every update because this call replaces all four
        // compound drawables.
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
         * Both values are written as fragment arguments, so they survive recreation. source is
         * required, while vehicleId may be null when adding a vehicle.
         */
        fun newInstance(vehicleId: String? = null, source: Source) =
            SaveVehicleFragment().also { fragment ->
                fragment.vehicleId = vehicleId
                fragment.source = source
            }
    }
}
