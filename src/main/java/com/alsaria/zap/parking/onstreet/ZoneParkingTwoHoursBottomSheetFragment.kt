/*
 * Shows a bottom sheet that explains the parking rules of a street parking zone. The title and
 * description come from parkingEvents on a ParkingDetailViewModel, which may be shared with the
 * navigation host's primary fragment. The rule sections come from the streetParkingData nav
 * argument. Each NORMAL_PARKING or TWO_JAM_PARKING rule makes its hidden layout visible and fills
 * it with text from formatRuleDescription. The "got it" button closes the sheet, and onDismiss
 * stores false for the two-hours sheet preference.
 */
package com.alsaria.zap.parking.onstreet

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.DebouncedClickListener
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetZoneParkingTwoHourBinding
import com.alsaria.zap.parking.onstreet.parkingdetail.ParkingDetailViewModel
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.parking.streetparking.Rule
import my.setel.client.model.parking.streetparking.ZoneTimeParking

class ZoneParkingTwoHoursBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val contentLayoutId = R.layout.bottom_sheet_zone_parking_two_hour

    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    /**
     * The binding is made from the base class's contentView rather than directly from the
     * fragment's root view.
     */
    private val binding: BottomSheetZoneParkingTwoHourBinding by viewBinding(BottomSheetZoneParkingTwoHourBinding::bind) { contentView }

    private val args: ZoneParkingTwoHoursBottomSheetFragmentArgs by navArgs()

    /**
     * Lazy, so the nav args are first read when onViewCreated uses them, not when the fragment is
     * constructed.
     */
    private val streetParkingData by lazy {
        args.streetParkingData
    }

    /**
     * Scoped to the parent manager's primary navigation fragment when one exists, so this sheet
     * receives that fragment's parkingEvents; otherwise the sheet owns its own instance.
     */
    private val viewModel: ParkingDetailViewModel by viewModels(
        ownerProducer = { parentFragmentManager.primaryNavigationFragment ?: this }
    )

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling, so the preference is written each time this
        // sheet's dialog is dismissed.
        appSharedPreference.setDisplayTwoHoursBottomSheet(false)
    }

    private fun formatRuleDescription(timeZoneParking: ZoneTimeParking): String {
        // When feeRate is null, price stays null and is still passed as a format argument below.
        val price: String? = timeZoneParking.feeRate?.let {
            it.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace)
        }

        // The minimum duration picks a unit: 30 gives the minute plural for 30, 60 passes an empty
        // string to the hours placeholder, and 150 passes "2" because integer division drops the
        // extra 30 minutes.
        val durationInHours = when {
            timeZoneParking.minParkingDurationInMinutes < 60 -> {
                resources.getQuantityString(
                    R.plurals.minute,
                    timeZoneParking.minParkingDurationInMinutes,
                    timeZoneParking.minParkingDurationInMinutes
                )
            }

            timeZoneParking.minParkingDurationInMinutes == 60 -> {
                resources.getString(
                    R.string.hours_parenthesis_placeholder,
                    ""
                )
            }

            else -> {
                resources.getString(
                    R.string.hours_parenthesis_placeholder,
                    "${timeZoneParking.minParkingDurationInMinutes / 60}"
                )
            }
        }

        val parkingTimeSubText = resources.getString(
            R.string.n_hours_place_holder,
            price,
            durationInHours
        )

        // A maximum of 0 means no cap, so the base text is returned as is; otherwise 240 wraps it
        // with "4" and 90 wraps it with "1".
        return if (timeZoneParking.maxParkingDurationInMinutes == 0) {
            parkingTimeSubText
        } else {
            resources.getString(
                R.string.maximum_parking_place_holder,
                "${timeZoneParking.maxParkingDurationInMinutes / 60}",
                parkingTimeSubText
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonGotIt.setOnClickListener(object : DebouncedClickListener(
            interval = 800
        ) {
            override fun onDebouncedClick(view: View) {
                // dismissAllowingStateLoss lets the tap close the sheet even after the fragment's
                // state has been saved.
                dismissAllowingStateLoss()
            }
        })

        // Null events are skipped, collection pauses whenever the view lifecycle drops below
        // STARTED, and it is cancelled together with the view's lifecycle scope.
        viewModel.parkingEvents.filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.apply {
                    textTitle.text = it.title?.localizeText()
                    textDescription.text = it.description?.localizeText()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // map is used only for its side effects. A null rule list leaves both sections hidden, and
        // a later rule of the same type overwrites the earlier text.
        streetParkingData.associatedParkingRules?.map {
            when (it.type) {
                Rule.ZoneTypeParking.NORMAL_PARKING -> {
                    binding.layoutZoneNormal.visibility = View.VISIBLE
                    binding.textZoneNormal.text = formatRuleDescription(it)
                }

                Rule.ZoneTypeParking.TWO_JAM_PARKING -> {
                    binding.layoutZoneTwoJam.visibility = View.VISIBLE
                    binding.textZoneTwoJam.text = formatRuleDescription(it)
                }

                else -> {
                    // other zone types have no section in this sheet
                }
            }
        }
    }
}
