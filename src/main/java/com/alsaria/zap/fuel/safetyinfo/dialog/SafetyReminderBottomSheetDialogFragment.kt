/*
 * Bottom sheet that lists fixed safety reminders with a got-it button, logging a view event whose
 * source label depends on fromOneTapFuel. Pressing the button calls startSetup on the view model.
 * Each emission of its setupDone flow then ends the sheet in one of two ways. The one-tap path
 * posts a fragment result and dismisses. The other path navigates to fuel purchase for the station
 * argument. Both arguments are set through newInstance before the fragment is shown.
 */
package com.alsaria.zap.fuel.safetyinfo.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.booleanArgument
import com.alsaria.zap.utils.stringArgument
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetSafetyReminderBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class SafetyReminderBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Binds to the base class's contentView rather than to the fragment's root view.
     */
    private val binding by viewBinding(BottomSheetSafetyReminderBinding::bind) { contentView }

    override val contentLayoutId: Int = R.layout.layout_scroll

    private val adapter: SafetyReminderAdapter = SafetyReminderAdapter()

    val viewModel: SafetyInfoViewModel by viewModels()

    private var stationId: String? by stringArgument()

    private var fromOneTapFuel: Boolean by booleanArgument()

    private var expanded = false
    override val isScrollable: Boolean get() = expanded
    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two label strings let analytics tell the one-tap setup entry apart from the regular
        // fuel flow.
        if (fromOneTapFuel) {
            analyticManager.trackEventModel(FuelEvent.ViewSafetyInfo("one_tap_refuel_set_up"))
        } else {
            analyticManager.trackEventModel(FuelEvent.ViewSafetyInfo("fuel_flow"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        adapter.submitList(buildReminders())

        binding.buttonGotIt.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    viewModel.startSetup()
                }
            }
        )

        val root = binding.root
        // Once measured, pad the content bottom by the header height when content and scroll view heights differ
        root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout can run before the view has a real size, so the listener stays
                    // registered until both dimensions are positive.
                    if (root.measuredWidth <= 0 || root.measuredHeight <= 0) return

                    // Removing the listener here means the padding check runs only once, on the
                    // first measured layout.
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (binding.layoutContent.height != binding.scrollView.height) {
                        binding.layoutContent.apply {
                            // Only the bottom padding changes; the existing left, top and right
                            // padding are kept.
                            setPadding(
                                paddingLeft,
                                paddingTop,
                                paddingRight,
                                binding.headerLayout.height,
                            )
                        }
                    }
                }
            }
        )

        // Collection happens only while the view lifecycle is at least STARTED and stops when the
        // view is destroyed.
        viewModel.setupDone
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                if (fromOneTapFuel) {
                    // Bundle.EMPTY carries no data, so the result works only as a signal to
                    // whatever listens on this request key.
                    setFragmentResult("request_key_show_passcode_input", Bundle.EMPTY)
                    dismiss()
                } else {
                    // A null stationId makes this branch do nothing, leaving the sheet open.
                    stationId?.let { stationIdArg ->
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.fuelFragmentX, inclusive = true)
                            .build()

                        val action = NavGraphHomeDirections
                            .actionGlobalFuelPurchase(stationIdArg)
                        findNavController().navigate(action, navOptions)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Built after the view exists because the strings come from resources. The order is fixed:
     * park, then measure, then running.
     */
    private fun buildReminders(): List<SafetyReminder> {
        val safetyReminderPark = SafetyReminder(
            resources.getString(R.string.safety_reminder_description_park),
            R.drawable.ic_safety_info_park,
        )
        val safetyReminderMeasure = SafetyReminder(
            resources.getString(R.string.safety_reminder_description_measure),
            R.drawable.ic_safety_info_measure,
        )
        val safetyReminderRunning = SafetyReminder(
            resources.getString(R.string.safety_reminder_description_running),
            R.drawable.ic_safety_info_running,
        )
        return listOf(
            safetyReminderPark,
            safetyReminderMeasure,
            safetyReminderRunning,
        )
    }

    companion object {
        /**
         * fromOneTapFuel defaults to false, which selects the fuel-flow analytics label and the
         * navigation path.
         */
        fun newInstance(stationId: String?, fromOneTapFuel: Boolean = false): SafetyReminderBottomSheetDialogFragment =
            SafetyReminderBottomSheetDialogFragment().apply {
                this.stationId = stationId
                this.fromOneTapFuel = fromOneTapFuel
            }
    }
}
