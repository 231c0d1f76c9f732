package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData
import com.alsaria.zap.parking.onstreet.parkingdetail.ParkingDetailViewModel
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.tryNavigate
import com.google.gson.Gson
import java.math.BigDecimal
import my.setel.client.model.parking.streetparking.StreetParkingData

/**
 * Monthly pass detail screen. It shares ParkingDetailViewModel with the parking detail screen:
 * both argument sets carry the same street parking keys that the view model reads.
 * Holds only the members that the click listeners and coroutines of this package call.
 */
class ParkingMonthlyPassDetailFragment : BaseScreenFragment(R.layout.fragment_add_parking_monthly_pass_detail) {

    public override val viewModel: ParkingDetailViewModel by viewModels()

    private val navArgs by navArgs<ParkingMonthlyPassDetailFragmentArgs>()

    /**
     * The JSON argument takes precedence; the parcelable argument is the fallback.
     */
    private val streetParkingData: StreetParkingData by lazy {
        navArgs.streetParkingDataString
            ?.let { Gson().fromJson(it, StreetParkingData::class.java) }
            ?: navArgs.streetParkingData!!
    }

    internal fun getStreetParkingDataOf(): StreetParkingData = streetParkingData

    internal fun getNavArgsFor(): ParkingMonthlyPassDetailFragmentArgs = navArgs

    internal fun refresh() {
        viewModel.fetchVehicles()
    }

    /**
     * Opens the top-up screen for the shortfall, with the data handed back on cancel.
     */
    internal fun handleInsufficientBalance(insufficientBalanceData: InsufficientBalanceData) {
        findNavController().tryNavigate(
            NavGraphHomeDirections.actionGlobalTopupFragment(
                insufficientBalanceData.inputAmount,
                BigDecimal.ZERO,
                TopupSource.PARKING_INSUFFICIENT_BALANCE,
                insufficientBalanceData,
                "REQUEST_KEY_CANCEL_TOP_UPParkingMonthlyPassDetailFragment"
            )
        )
    }
}
