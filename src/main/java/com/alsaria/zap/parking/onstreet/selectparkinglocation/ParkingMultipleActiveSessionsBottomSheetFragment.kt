/*
 * Shows a two-button bottom sheet naming the location of an existing parking session and the
 * council, and lets the user carry on with either the council's street parking data or the
 * existing session. Each button pops this sheet off the navigation back stack and then posts a
 * fragment result on the activity's supportFragmentManager. The request key comes from the
 * navigation arguments, so a listener registered there for that key receives the chosen data.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation

import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetParkingMultipleSessionsBinding
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData

class ParkingMultipleActiveSessionsBottomSheetFragment :
    BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetParkingMultipleSessionsBinding::bind) { contentView }

    override val contentLayoutId: Int = R.layout.layout_two_button

    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    private val navArgs: ParkingMultipleActiveSessionsBottomSheetFragmentArgs by navArgs()

    private val streetParkingData: StreetParkingData by lazy {
        navArgs.streetParkingData
    }

    private val parkingUserSession: ParkingUserSession by lazy {
        navArgs.parkingUserSession
    }

    /**
     * Result key for the second button, taken from extendSessionRequestKey; the first button uses
     * streetParkingResultKey, taken from addNewSessionRequestKey.
     */
    private val sessionResultKey by lazy {
        navArgs.extendSessionRequestKey
    }

    private val streetParkingResultKey by lazy {
        navArgs.addNewSessionRequestKey
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = parkingUserSession.parkingLocationName.orEmpty()
        // Prefer the council's PBT code, otherwise its capitalized name
        val subtitle = streetParkingData.council?.pbtCode.takeUnless {
            it.isNullOrEmpty()
        } ?: streetParkingData.council?.name?.capitalizeWords().orEmpty()
        binding.subtitleView.text = getString(R.string.on_street_available_multiple_active_sessions_subtitle, title, subtitle)
        binding.firstButton.setOnDebouncedClickListener {
            this.findNavController().popBackStack()
            // The listener must read bundle_key_street_parking_data to get the full
            // StreetParkingData.
            requireActivity().supportFragmentManager.setFragmentResult(
                streetParkingResultKey,
                bundleOf("bundle_key_street_parking_data" to streetParkingData)
            )
        }
        binding.secondButton.setOnDebouncedClickListener {
            this.findNavController().popBackStack()
            // Posts the ParkingUserSession under bundle_key_parking_user_session, so the receiver
            // can tell the two outcomes apart by request key and by bundle key.
            requireActivity().supportFragmentManager.setFragmentResult(
                sessionResultKey,
                bundleOf("bundle_key_parking_user_session" to parkingUserSession)
            )
        }
    }

    companion object
}
