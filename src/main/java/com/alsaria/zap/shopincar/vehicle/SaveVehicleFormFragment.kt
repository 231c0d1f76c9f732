// Second copy of SaveVehicleFragment: the form-screen piece that the first commit held beside the
// screen (SaveVehicleFragment.kt, which the tree's callers, layout and view model read); it stays
// out of the build.
package com.alsaria.zap.shopincar.vehicle

import android.animation.ObjectAnimator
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
import com.alsaria.zap.databinding.FragmentSaveVehicleBinding
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.vehicle.vehicle.VehicleEnginePersonaliseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.vehicle.VehicleColor

/**
 * Save Vehicle
 */
@AndroidEntryPoint
class SaveVehicleFragment :
    BaseFragment(R.layout.fragment_save_vehicle),
    FormScreenConfiguration,
    FormScreenLayout by _DefaultFormScreenLayout {

    override val binding: FragmentSaveVehicleBinding by viewBinding(FragmentSaveVehicleBinding::bind)
    override val viewModel: SaveVehicleViewModel by viewModels()

    @Inject
    lateinit var moduleNavigator: ModuleNavigator

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    @Inject
    lateinit var toastHandler: ToastHandler

    private val scrollHandler = Handler(Looper.getMainLooper())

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
        binding.thirdEditText.setOnFocusChangeListener { _, focused ->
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
                scrollHandler.postDelayed(ScrollToColorRunnable(it, colors, this), 500)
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
                scrollHandler.postDelayed({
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
        collectFlow(viewModel.chargingBayNumberError, binding.chargingBayNumberTextInputLayout::toggleError)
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

    override fun onDestroyView() {
        scrollHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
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
            // The colour may be null after a type change; onVehicleTypeChanged sets
            // selectedColor to null whenever the type changes.
            selectedColor = content.colour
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
            secondImageView.setImageDrawable(icon)
            secondImageView.isVisible = true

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
}
